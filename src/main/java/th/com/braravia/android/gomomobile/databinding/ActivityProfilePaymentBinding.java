/*
 * Inflates activity_profile_payment and binds eight required descendants of its LinearLayout root,
 * including two nested LinearLayout containers and a RecyclerView. The static inflate method
 * inflates without a parent, then checks ids one after another. It builds the binding only when
 * every lookup succeeds. A failure throws a NullPointerException naming the first absent id.
 * Fields are final and set once by the constructor, so a binding keeps pointing at the same views
 * for as long as it is held.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_profile_payment.
 */
public final class ActivityProfilePaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  /**
   * containerPolicy and containerCreateCard are bound as LinearLayout. If the layout gives either
   * id a different view class, a ClassCastException is thrown during lookup rather than a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout containerPolicy;

  @NonNull
  public final AppCompatImageView imageFlagAlert;

  @NonNull
  public final TextView tvMessageAlert;

  @NonNull
  public final RecyclerView rvPaymentChannel;

  @NonNull
  public final AppButton btnAddCard;

  @NonNull
  public final LinearLayout containerCreateCard;

  @NonNull
  public final AppButton btnCreateCard;

  public ActivityProfilePaymentBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull LinearLayout containerPolicy, @NonNull AppCompatImageView imageFlagAlert, @NonNull TextView tvMessageAlert, @NonNull RecyclerView rvPaymentChannel, @NonNull AppButton btnAddCard, @NonNull LinearLayout containerCreateCard, @NonNull AppButton btnCreateCard) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.containerPolicy = containerPolicy;
    this.imageFlagAlert = imageFlagAlert;
    this.tvMessageAlert = tvMessageAlert;
    this.rvPaymentChannel = rvPaymentChannel;
    this.btnAddCard = btnAddCard;
    this.containerCreateCard = containerCreateCard;
    this.btnCreateCard = btnCreateCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes are not applied and the view is left
    // detached for the caller to add.
    View root = inflater.inflate(R.layout.activity_profile_payment, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      // Each step sets id before searching, so when a step breaks out of the block, id still holds
      // the id that was not found.
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.containerPolicy;
      LinearLayout containerPolicy = ViewBindings.findChildViewById(root, id);
      if (containerPolicy == null) {
        break missingId;
      }

      id = R.id.imageFlagAlert;
      AppCompatImageView imageFlagAlert = ViewBindings.findChildViewById(root, id);
      if (imageFlagAlert == null) {
        break missingId;
      }

      id = R.id.tvMessageAlert;
      TextView tvMessageAlert = ViewBindings.findChildViewById(root, id);
      if (tvMessageAlert == null) {
        break missingId;
      }

      id = R.id.rvPaymentChannel;
      RecyclerView rvPaymentChannel = ViewBindings.findChildViewById(root, id);
      if (rvPaymentChannel == null) {
        break missingId;
      }

      id = R.id.btnAddCard;
      AppButton btnAddCard = ViewBindings.findChildViewById(root, id);
      if (btnAddCard == null) {
        break missingId;
      }

      // Example: if containerCreateCard is absent while the six views before it exist, id is
      // R.id.containerCreateCard when the block is left. The message then ends with that id's
      // package:id/containerCreateCard name.
      id = R.id.containerCreateCard;
      LinearLayout containerCreateCard = ViewBindings.findChildViewById(root, id);
      if (containerCreateCard == null) {
        break missingId;
      }

      id = R.id.btnCreateCard;
      AppButton btnCreateCard = ViewBindings.findChildViewById(root, id);
      if (btnCreateCard == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed. A root element that is not a
      // LinearLayout throws ClassCastException.
      return new ActivityProfilePaymentBinding((LinearLayout) root, appToolbar, containerPolicy, imageFlagAlert, tvMessageAlert, rvPaymentChannel, btnAddCard, containerCreateCard, btnCreateCard);
    }
    // Resolving the name happens only on failure, so a successful inflate never calls
    // getResources.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
