/*
 * Inflates item_usage_history and returns an ItemUsageHistoryBinding over the root and five text
 * views. inflate inflates detached, attaches to parent only on request, and resolves the five
 * texts by id in field order. A null lookup ends the search and produces a NullPointerException
 * naming that id, so no partial binding is ever returned.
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
 * Holds the views of item_usage_history that the code uses; every field is set once by the constructor.
 */
public final class ItemUsageHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvUsageDate;

  @NonNull
  public final AppCompatTextView tvUsageTime;

  @NonNull
  public final AppCompatTextView tvColumnSecond;

  /**
   * This is a separate required view from tvColumnSecond; both must exist in the layout for
   * inflate to succeed.
   */
  @NonNull
  public final AppCompatTextView tvColumnSecondDown;

  @NonNull
  public final AppCompatTextView tvColumnThird;

  public ItemUsageHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvUsageDate, @NonNull AppCompatTextView tvUsageTime,
      @NonNull AppCompatTextView tvColumnSecond, @NonNull AppCompatTextView tvColumnSecondDown,
      @NonNull AppCompatTextView tvColumnThird) {
    this.rootView = rootView;
    this.tvUsageDate = tvUsageDate;
    this.tvUsageTime = tvUsageTime;
    this.tvColumnSecond = tvColumnSecond;
    this.tvColumnSecondDown = tvColumnSecondDown;
    this.tvColumnThird = tvColumnThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's top view, which the child lookups and
    // the cast rely on.
    View root = inflater.inflate(R.layout.item_usage_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // For example, if only tvColumnThird is absent, four lookups succeed and the fifth breaks out
    // with id set to R.id.tvColumnThird. That name then appears in the message.
    missingId: {
      id = R.id.tvUsageDate;
      AppCompatTextView tvUsageDate = ViewBindings.findChildViewById(root, id);
      if (tvUsageDate == null) {
        break missingId;
      }

      id = R.id.tvUsageTime;
      AppCompatTextView tvUsageTime = ViewBindings.findChildViewById(root, id);
      if (tvUsageTime == null) {
        break missingId;
      }

      id = R.id.tvColumnSecond;
      AppCompatTextView tvColumnSecond = ViewBindings.findChildViewById(root, id);
      if (tvColumnSecond == null) {
        break missingId;
      }

      id = R.id.tvColumnSecondDown;
      AppCompatTextView tvColumnSecondDown = ViewBindings.findChildViewById(root, id);
      if (tvColumnSecondDown == null) {
        break missingId;
      }

      id = R.id.tvColumnThird;
      AppCompatTextView tvColumnThird = ViewBindings.findChildViewById(root, id);
      if (tvColumnThird == null) {
        break missingId;
      }

      // This needs all five views found and a ConstraintLayout as the layout's top element.
      return new ItemUsageHistoryBinding((ConstraintLayout) root, tvUsageDate, tvUsageTime,
          tvColumnSecond, tvColumnSecondDown, tvColumnThird);
    }
    // Resolves the failing id to its resource name, so the exception identifies which view is
    // absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
