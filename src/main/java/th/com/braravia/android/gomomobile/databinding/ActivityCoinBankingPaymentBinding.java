/*
 * Inflates the coin bank-payment layout and binds its toolbar, a RecyclerView and a confirm button
 * to final fields. inflate checks the three children in that order and builds the binding only if
 * all exist. Otherwise it throws with the resource name of the first missing one. getRoot returns
 * the outer LinearLayout.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_coin_banking_payment.
 */
public final class ActivityCoinBankingPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final RecyclerView rvBankingPayment;

  @NonNull
  public final AppButton btnConfirmPayment;

  public ActivityCoinBankingPaymentBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull RecyclerView rvBankingPayment, @NonNull AppButton btnConfirmPayment) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.rvBankingPayment = rvBankingPayment;
    this.btnConfirmPayment = btnConfirmPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinBankingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_coin_banking_payment, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.appToolbar;
      // The lookup's type comes from the assignment, so a view with this id whose class is not
      // AppToolbar or a subclass fails with ClassCastException rather than the missing-view
      // message.
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.rvBankingPayment;
      RecyclerView rvBankingPayment = ViewBindings.findChildViewById(root, id);
      if (rvBankingPayment == null) {
        break missingId;
      }

      id = R.id.btnConfirmPayment;
      AppButton btnConfirmPayment = ViewBindings.findChildViewById(root, id);
      if (btnConfirmPayment == null) {
        break missingId;
      }

      return new ActivityCoinBankingPaymentBinding((LinearLayout) root, appToolbar, rvBankingPayment, btnConfirmPayment);
    }
    // Reached only through a break, so id is the failed lookup; getResourceName renders it as
    // package:id/name, for example ending in id/rvBankingPayment when the list is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
