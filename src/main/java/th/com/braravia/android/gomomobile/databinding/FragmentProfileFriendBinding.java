/*
 * Binds the fragment_profile_friend layout to typed fields. inflate inflates the layout,
 * optionally attaches it to parent, and looks up eleven child views in declaration order. It
 * builds the binding only if every lookup succeeds; the first missing view ends the search with a
 * NullPointerException that names its resource id. Each call makes a new tree and binding, with
 * nothing shared.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the views of fragment_profile_friend that the code uses; every field is set once by the constructor.
 */
public final class FragmentProfileFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * d and j are bound under ids of the same short names and are the first two lookups inflate
   * makes.
   */
  @NonNull
  public final AppCompatImageView d;

  @NonNull
  public final AppCompatTextView j;

  @NonNull
  public final AppCompatTextView tvReferralCode;

  @NonNull
  public final AppCompatTextView btnCopyCode;

  @NonNull
  public final AppCompatTextView btnShareCode;

  @NonNull
  public final AppCompatTextView tvTitleRv;

  /**
   * Bound as a plain View, so any view class under this id passes the lookup; the same holds for
   * viewUnderReward.
   */
  @NonNull
  public final View viewUnderFriend;

  @NonNull
  public final AppCompatTextView tvRcReward;

  @NonNull
  public final View viewUnderReward;

  /**
   * The friend list; tvNotFound is a separate view, so showing one or the other is up to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final AppCompatTextView tvNotFound;

  /**
   * Stores the twelve views without checks; only inflate guarantees that none is null.
   */
  public FragmentProfileFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView d, @NonNull AppCompatTextView j,
      @NonNull AppCompatTextView tvReferralCode, @NonNull AppCompatTextView btnCopyCode,
      @NonNull AppCompatTextView btnShareCode, @NonNull AppCompatTextView tvTitleRv,
      @NonNull View viewUnderFriend, @NonNull AppCompatTextView tvRcReward,
      @NonNull View viewUnderReward, @NonNull RecyclerView rvFriendList,
      @NonNull AppCompatTextView tvNotFound) {
    this.rootView = rootView;
    this.d = d;
    this.j = j;
    this.tvReferralCode = tvReferralCode;
    this.btnCopyCode = btnCopyCode;
    this.btnShareCode = btnShareCode;
    this.tvTitleRv = tvTitleRv;
    this.viewUnderFriend = viewUnderFriend;
    this.tvRcReward = tvRcReward;
    this.viewUnderReward = viewUnderReward;
    this.rvFriendList = rvFriendList;
    this.tvNotFound = tvNotFound;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params; attaching is done next, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // Example: if tvRcReward is absent, the seven lookups from d to viewUnderFriend succeed, id
    // holds R.id.tvRcReward, and the message names it; viewUnderReward and the rest are skipped.
    missingId: {
      id = R.id.d;
      // The local's type sets the generic return type, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      AppCompatImageView d = ViewBindings.findChildViewById(root, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.j;
      AppCompatTextView j = ViewBindings.findChildViewById(root, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.tvReferralCode;
      AppCompatTextView tvReferralCode = ViewBindings.findChildViewById(root, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.btnCopyCode;
      AppCompatTextView btnCopyCode = ViewBindings.findChildViewById(root, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.btnShareCode;
      AppCompatTextView btnShareCode = ViewBindings.findChildViewById(root, id);
      if (btnShareCode == null) {
        break missingId;
      }

      id = R.id.tvTitleRv;
      AppCompatTextView tvTitleRv = ViewBindings.findChildViewById(root, id);
      if (tvTitleRv == null) {
        break missingId;
      }

      id = R.id.viewUnderFriend;
      View viewUnderFriend = ViewBindings.findChildViewById(root, id);
      if (viewUnderFriend == null) {
        break missingId;
      }

      id = R.id.tvRcReward;
      AppCompatTextView tvRcReward = ViewBindings.findChildViewById(root, id);
      if (tvRcReward == null) {
        break missingId;
      }

      id = R.id.viewUnderReward;
      View viewUnderReward = ViewBindings.findChildViewById(root, id);
      if (viewUnderReward == null) {
        break missingId;
      }

      id = R.id.rvFriendList;
      RecyclerView rvFriendList = ViewBindings.findChildViewById(root, id);
      if (rvFriendList == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      AppCompatTextView tvNotFound = ViewBindings.findChildViewById(root, id);
      if (tvNotFound == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and arguments must follow the constructor's
      // order.
      return new FragmentProfileFriendBinding((ConstraintLayout) root, d, j, tvReferralCode,
          btnCopyCode, btnShareCode, tvTitleRv, viewUnderFriend, tvRcReward, viewUnderReward,
          rvFriendList, tvNotFound);
    }
    // getResourceName gives the readable package:type/entry name of the failed id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
