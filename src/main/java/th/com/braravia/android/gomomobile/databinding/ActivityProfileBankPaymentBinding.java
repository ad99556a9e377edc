/*
 * Inflates activity_profile_bank_payment and binds three required views under its LinearLayout
 * root. Work is split into three steps: the one-argument inflate forwards to the three-argument
 * form, which inflates and may attach to a parent, and bind performs the id lookups. Because bind
 * accepts any view, it can also wrap a root that was inflated elsewhere. A missing id ends in a
 * NullPointerException that names the first id not found.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_profile_bank_payment.
 */
public final class ActivityProfileBankPaymentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final RecyclerView rvBankingPayment;

  @NonNull
  public final AppButton btnConfirmBankPayment;

  public ActivityProfileBankPaymentBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull RecyclerView rvBankingPayment, @NonNull AppButton btnConfirmBankPayment) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.rvBankingPayment = rvBankingPayment;
    this.btnConfirmBankPayment = btnConfirmBankPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBankPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attaching, so the result is detached and the root's layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBankPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout_* attributes become LayoutParams for that
    // parent. Attach is always false here, so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_profile_bank_payment, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added only after
    // inflation, and before the lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind only searches for ids and inflates nothing. The root it receives must be a LinearLayout
   * that contains appToolbar, rvBankingPayment and btnConfirmBankPayment.
   */
  @NonNull
  public static ActivityProfileBankPaymentBinding bind(@NonNull View root) {
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.rvBankingPayment;
      RecyclerView rvBankingPayment = ViewBindings.findChildViewById(root, id);
      if (rvBankingPayment == null) {
        break missingId;
      }

      id = R.id.btnConfirmBankPayment;
      AppButton btnConfirmBankPayment = ViewBindings.findChildViewById(root, id);
      if (btnConfirmBankPayment == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException.
      return new ActivityProfileBankPaymentBinding((LinearLayout) root, appToolbar, rvBankingPayment, btnConfirmBankPayment);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
