/*
 * Inflates the mobile-number login layout and binds its toolbar, two text inputs (one
 * AppFormatEditText and one plain EditText), a CardView and a policy text view to final fields.
 * inflate resolves the five children in that order against a detached tree. It returns a binding
 * only when all exist and otherwise throws with the first missing view's resource name. getRoot
 * returns the LinearLayout root.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppFormatEditText;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_login_mobile_no.
 */
public final class ActivityLoginMobileNoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final AppFormatEditText edtMobileNo;

  @NonNull
  public final EditText mobileNoEditText;

  /**
   * Typed as CardView, so the view with this id must be a CardView or subclass for inflate to
   * succeed.
   */
  @NonNull
  public final CardView btnGetLogin;

  @NonNull
  public final TextView tvPolicy;

  public ActivityLoginMobileNoBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull AppFormatEditText edtMobileNo, @NonNull EditText mobileNoEditText, @NonNull CardView btnGetLogin, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.edtMobileNo = edtMobileNo;
    this.mobileNoEditText = mobileNoEditText;
    this.btnGetLogin = btnGetLogin;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMobileNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must attach getRoot().
    View root = inflater.inflate(R.layout.activity_login_mobile_no, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // The first null lookup breaks out. With mobileNoEditText missing, appToolbar and edtMobileNo
    // are found, id is R.id.mobileNoEditText, and btnGetLogin and tvPolicy are never searched for.
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.edtMobileNo;
      AppFormatEditText edtMobileNo = ViewBindings.findChildViewById(root, id);
      if (edtMobileNo == null) {
        break missingId;
      }

      id = R.id.mobileNoEditText;
      EditText mobileNoEditText = ViewBindings.findChildViewById(root, id);
      if (mobileNoEditText == null) {
        break missingId;
      }

      id = R.id.btnGetLogin;
      CardView btnGetLogin = ViewBindings.findChildViewById(root, id);
      if (btnGetLogin == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(root, id);
      if (tvPolicy == null) {
        break missingId;
      }

      return new ActivityLoginMobileNoBinding((LinearLayout) root, appToolbar, edtMobileNo, mobileNoEditText, btnGetLogin, tvPolicy);
    }
    // Only reachable through a break, so id names the failed lookup, rendered as package:id/name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
