package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppMkpEdittext;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity verify idcard.
 */
public final class ActivityVerifyIdcardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvUsageHistory;

  @NonNull
  public final AppMkpEdittext idno;

  @NonNull
  public final AppButton btnVerify;

  @NonNull
  public final AppButton btnCreateServingNumber;

  public ActivityVerifyIdcardBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar toolbar, @NonNull TextView tvUsageHistory, @NonNull AppMkpEdittext idno, @NonNull AppButton btnVerify, @NonNull AppButton btnCreateServingNumber) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvUsageHistory = tvUsageHistory;
    this.idno = idno;
    this.btnVerify = btnVerify;
    this.btnCreateServingNumber = btnCreateServingNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_verify_idcard, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvUsageHistory;
      TextView tvUsageHistory = ViewBindings.findChildViewById(root, id);
      if (tvUsageHistory == null) {
        break missingId;
      }

      id = R.id.idno;
      AppMkpEdittext idno = ViewBindings.findChildViewById(root, id);
      if (idno == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      AppButton btnVerify = ViewBindings.findChildViewById(root, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.btnCreateServingNumber;
      AppButton btnCreateServingNumber = ViewBindings.findChildViewById(root, id);
      if (btnCreateServingNumber == null) {
        break missingId;
      }

      return new ActivityVerifyIdcardBinding((LinearLayout) root, toolbar, tvUsageHistory, idno, btnVerify, btnCreateServingNumber);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
