/*
 * Inflates item_reward_list and returns an ItemRewardListBinding holding the root and four text
 * views. inflate keeps inflation and attachment separate and resolves the four texts by id in
 * field order. If any text is missing, it throws a NullPointerException naming the first id it
 * cannot find instead of returning a partial binding.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the views of item_reward_list that the code uses; every field is set once by the constructor.
 */
public final class ItemRewardListBinding implements ViewBinding {
  /**
   * This is the same view getRoot returns, and the one added to parent when attachToParent is
   * true.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRewardDetail;

  @NonNull
  public final AppCompatTextView tvRewardDuration;

  @NonNull
  public final AppCompatTextView tvReceivedDate;

  @NonNull
  public final AppCompatTextView tvStatusRedeem;

  public ItemRewardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRewardDetail, @NonNull AppCompatTextView tvRewardDuration,
      @NonNull AppCompatTextView tvReceivedDate, @NonNull AppCompatTextView tvStatusRedeem) {
    this.rootView = rootView;
    this.tvRewardDetail = tvRewardDetail;
    this.tvRewardDuration = tvRewardDuration;
    this.tvReceivedDate = tvReceivedDate;
    this.tvStatusRedeem = tvStatusRedeem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from returning parent, so root is always the item's own top view.
    View root = inflater.inflate(R.layout.item_reward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // A failed lookup breaks out with id still set to that lookup. For example, if tvReceivedDate
    // is missing, id stays R.id.tvReceivedDate and tvStatusRedeem is never checked.
    missingId: {
      id = R.id.tvRewardDetail;
      AppCompatTextView tvRewardDetail = ViewBindings.findChildViewById(root, id);
      if (tvRewardDetail == null) {
        break missingId;
      }

      id = R.id.tvRewardDuration;
      AppCompatTextView tvRewardDuration = ViewBindings.findChildViewById(root, id);
      if (tvRewardDuration == null) {
        break missingId;
      }

      id = R.id.tvReceivedDate;
      AppCompatTextView tvReceivedDate = ViewBindings.findChildViewById(root, id);
      if (tvReceivedDate == null) {
        break missingId;
      }

      id = R.id.tvStatusRedeem;
      AppCompatTextView tvStatusRedeem = ViewBindings.findChildViewById(root, id);
      if (tvStatusRedeem == null) {
        break missingId;
      }

      // Every constructor argument is non-null at this point. The cast requires a ConstraintLayout
      // root.
      return new ItemRewardListBinding((ConstraintLayout) root, tvRewardDetail, tvRewardDuration,
          tvReceivedDate, tvStatusRedeem);
    }
    // This runs only after a break, turning the failed id into its resource name for the error
    // text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
