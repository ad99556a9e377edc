/*
 * Binds activity_select_card, whose LinearLayout root contains a RecyclerView, an
 * AppCompatTextView and a KycCustomToolbar. bind looks up those three children in order and throws
 * NullPointerException naming the first missing ID. The inflate overloads create the hierarchy and
 * pass it to bind. rootLayout is never looked up; it is set to the root itself.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.co.bribeza.kyc_lib.wedget.KycCustomToolbar;

/**
 * Holds typed references to the views of activity_select_card.
 */
public final class ActivitySelectCardBinding implements ViewBinding {
  /**
   * Root of the hierarchy, returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView cardTypeRecyclerView;

  /**
   * Not found by ID: bind passes the root here as well, so this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView selectCardDescription;

  @NonNull
  public final KycCustomToolbar vgToolbar;

  public ActivitySelectCardBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView cardTypeRecyclerView, @NonNull LinearLayout rootLayout, @NonNull AppCompatTextView selectCardDescription, @NonNull KycCustomToolbar vgToolbar) {
    this.rootView = rootView;
    this.cardTypeRecyclerView = cardTypeRecyclerView;
    this.rootLayout = rootLayout;
    this.selectCardDescription = selectCardDescription;
    this.vgToolbar = vgToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent. The caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which bind expects to be a
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_select_card, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCardBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.cardTypeRecyclerView;
      RecyclerView cardTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectCardDescription;
      AppCompatTextView selectCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (selectCardDescription == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      KycCustomToolbar vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootLayout. Both casts throw
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySelectCardBinding((LinearLayout) rootView, cardTypeRecyclerView, (LinearLayout) rootView, selectCardDescription, vgToolbar);
    }
    // For example, a layout without vgToolbar gives a message ending in id/vgToolbar. Because of
    // the order, this is reported only after the RecyclerView and the text view were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
