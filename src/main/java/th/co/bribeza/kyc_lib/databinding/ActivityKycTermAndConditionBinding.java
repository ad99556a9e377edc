package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.co.bribeza.kyc_lib.wedget.KycCustomToolbar;

public final class ActivityKycTermAndConditionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final AppCompatTextView tvYes;

  @NonNull
  public final LinearLayout vgNo;

  @NonNull
  public final LinearLayout vgYes;

  @NonNull
  public final KycCustomToolbar vgToolbar;

  @NonNull
  public final WebView webView;

  public ActivityKycTermAndConditionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvNo, @NonNull AppCompatTextView tvYes, @NonNull LinearLayout vgNo, @NonNull LinearLayout vgYes, @NonNull KycCustomToolbar vgToolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
    this.vgNo = vgNo;
    this.vgYes = vgYes;
    this.vgToolbar = vgToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycTermAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycTermAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kyc_term_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycTermAndConditionBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.tvNo;
      AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.vgNo;
      LinearLayout vgNo = ViewBindings.findChildViewById(rootView, id);
      if (vgNo == null) {
        break missingId;
      }

      id = R.id.vgYes;
      LinearLayout vgYes = ViewBindings.findChildViewById(rootView, id);
      if (vgYes == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      KycCustomToolbar vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityKycTermAndConditionBinding((LinearLayout) rootView, tvNo, tvYes, vgNo, vgYes, vgToolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
