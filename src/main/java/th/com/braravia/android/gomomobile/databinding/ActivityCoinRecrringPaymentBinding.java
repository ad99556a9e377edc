/*
 * Inflates the recurring coin-payment layout and holds nine of its views plus the LinearLayout
 * root in final fields. They are the toolbar, total-price text, a card-list container with a radio
 * option, a payment-method list and add-card button, an empty-card container with its create
 * button, and a confirm button. inflate checks the nine children in field order on a detached
 * tree. It returns a full binding or throws with the first missing view's resource name, and
 * getRoot returns that root.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_coin_recrring_payment.
 */
public final class ActivityCoinRecrringPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * This container and layoutEmptyCard are both required lookups in inflate, so removing either
   * from the layout makes inflate throw.
   */
  @NonNull
  public final LinearLayout layoutCardList;

  @NonNull
  public final RadioButton creditCardOption;

  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final AppButton btnAddCard;

  @NonNull
  public final LinearLayout layoutEmptyCard;

  @NonNull
  public final AppButton btnCreateCard;

  @NonNull
  public final AppButton btnConfirmPayment;

  /**
   * Assigns the ten references as passed; nothing here checks them, so this constructor offers
   * none of the missing-view reporting that inflate does.
   */
  public ActivityCoinRecrringPaymentBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull TextView tvTotalPrice, @NonNull LinearLayout layoutCardList, @NonNull RadioButton creditCardOption, @NonNull RecyclerView rvPaymentMethod, @NonNull AppButton btnAddCard, @NonNull LinearLayout layoutEmptyCard, @NonNull AppButton btnCreateCard, @NonNull AppButton btnConfirmPayment) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.tvTotalPrice = tvTotalPrice;
    this.layoutCardList = layoutCardList;
    this.creditCardOption = creditCardOption;
    this.rvPaymentMethod = rvPaymentMethod;
    this.btnAddCard = btnAddCard;
    this.layoutEmptyCard = layoutEmptyCard;
    this.btnCreateCard = btnCreateCard;
    this.btnConfirmPayment = btnConfirmPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecrringPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the returned tree is not attached anywhere; the caller
    // attaches getRoot(), and the XML root's layout params are not generated against a parent
    // here.
    View root = inflater.inflate(R.layout.activity_coin_recrring_payment, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // A miss anywhere skips straight past the return. For instance, if btnCreateCard is missing,
    // the first seven lookups succeed, id holds R.id.btnCreateCard, and btnConfirmPayment is never
    // searched for.
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(root, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.layoutCardList;
      LinearLayout layoutCardList = ViewBindings.findChildViewById(root, id);
      if (layoutCardList == null) {
        break missingId;
      }

      id = R.id.creditCardOption;
      // The assignment fixes the expected type, so a view with this id that is not a RadioButton
      // fails with ClassCastException instead of the missing-view error.
      RadioButton creditCardOption = ViewBindings.findChildViewById(root, id);
      if (creditCardOption == null) {
        break missingId;
      }

      id = R.id.rvPaymentMethod;
      RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(root, id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.btnAddCard;
      AppButton btnAddCard = ViewBindings.findChildViewById(root, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.layoutEmptyCard;
      LinearLayout layoutEmptyCard = ViewBindings.findChildViewById(root, id);
      if (layoutEmptyCard == null) {
        break missingId;
      }

      id = R.id.btnCreateCard;
      AppButton btnCreateCard = ViewBindings.findChildViewById(root, id);
      if (btnCreateCard == null) {
        break missingId;
      }

      id = R.id.btnConfirmPayment;
      AppButton btnConfirmPayment = ViewBindings.findChildViewById(root, id);
      if (btnConfirmPayment == null) {
        break missingId;
      }

      return new ActivityCoinRecrringPaymentBinding((LinearLayout) root, appToolbar, tvTotalPrice, layoutCardList, creditCardOption, rvPaymentMethod, btnAddCard, layoutEmptyCard, btnCreateCard, btnConfirmPayment);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
