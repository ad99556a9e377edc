/*
 * Inflates the login layout and binds six views to final fields, all beneath a LinearLayout root:
 * two AppButtons, two ImageViews, a LinearLayout and a TextView. inflate looks the six up in field
 * order on a detached tree. It returns a full binding or throws with the first missing view's
 * resource name. getRoot returns the root.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;

/**
 * Holds typed references to the views of activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppButton btnLoginByUsername;

  @NonNull
  public final ImageView btnBuySimGomo;

  @NonNull
  public final ImageView btnOpenSimGomo;

  @NonNull
  public final AppButton btnLoginPassword;

  /**
   * Declared as LinearLayout, so inflate requires the view with this id to be a LinearLayout or
   * subclass, and a mismatch throws ClassCastException during inflate.
   */
  @NonNull
  public final LinearLayout btnLoginPin;

  @NonNull
  public final TextView tvLoginPin;

  /**
   * Assigns the six views and the root unchecked; the nullability annotations document intent but
   * perform no runtime check.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnLoginByUsername,
      @NonNull ImageView btnBuySimGomo, @NonNull ImageView btnOpenSimGomo, @NonNull AppButton btnLoginPassword,
      @NonNull LinearLayout btnLoginPin, @NonNull TextView tvLoginPin) {
    this.rootView = rootView;
    this.btnLoginByUsername = btnLoginByUsername;
    this.btnBuySimGomo = btnBuySimGomo;
    this.btnOpenSimGomo = btnOpenSimGomo;
    this.btnLoginPassword = btnLoginPassword;
    this.btnLoginPin = btnLoginPin;
    this.tvLoginPin = tvLoginPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_login, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // A null lookup breaks to the throw. For example, with btnLoginPassword missing, the first
    // three views are found, id holds R.id.btnLoginPassword, and btnLoginPin and tvLoginPin are
    // never searched for.
    missingId: {
      id = R.id.btnLoginByUsername;
      AppButton btnLoginByUsername = ViewBindings.findChildViewById(root, id);
      if (btnLoginByUsername == null) {
        break missingId;
      }

      id = R.id.btnBuySimGomo;
      ImageView btnBuySimGomo = ViewBindings.findChildViewById(root, id);
      if (btnBuySimGomo == null) {
        break missingId;
      }

      id = R.id.btnOpenSimGomo;
      ImageView btnOpenSimGomo = ViewBindings.findChildViewById(root, id);
      if (btnOpenSimGomo == null) {
        break missingId;
      }

      id = R.id.btnLoginPassword;
      AppButton btnLoginPassword = ViewBindings.findChildViewById(root, id);
      if (btnLoginPassword == null) {
        break missingId;
      }

      id = R.id.btnLoginPin;
      LinearLayout btnLoginPin = ViewBindings.findChildViewById(root, id);
      if (btnLoginPin == null) {
        break missingId;
      }

      id = R.id.tvLoginPin;
      TextView tvLoginPin = ViewBindings.findChildViewById(root, id);
      if (tvLoginPin == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all six lookups pass, so a different outer
      // element in the layout surfaces as ClassCastException.
      return new ActivityLoginBinding((LinearLayout) root, btnLoginByUsername, btnBuySimGomo, btnOpenSimGomo,
          btnLoginPassword, btnLoginPin, tvLoginPin);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
