package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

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
  public final AppButton btnBuySimGomo;

  @NonNull
  public final AppButton btnOpenSimGomo;

  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull AppButton btnLoginByUsername, @NonNull AppButton btnBuySimGomo, @NonNull AppButton btnOpenSimGomo) {
    this.rootView = rootView;
    this.btnLoginByUsername = btnLoginByUsername;
    this.btnBuySimGomo = btnBuySimGomo;
    this.btnOpenSimGomo = btnOpenSimGomo;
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
    missingId: {
      id = R.id.btnLoginByUsername;
      AppButton btnLoginByUsername = ViewBindings.findChildViewById(root, id);
      if (btnLoginByUsername == null) {
        break missingId;
      }

      id = R.id.btnBuySimGomo;
      AppButton btnBuySimGomo = ViewBindings.findChildViewById(root, id);
      if (btnBuySimGomo == null) {
        break missingId;
      }

      id = R.id.btnOpenSimGomo;
      AppButton btnOpenSimGomo = ViewBindings.findChildViewById(root, id);
      if (btnOpenSimGomo == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) root, btnLoginByUsername, btnBuySimGomo, btnOpenSimGomo);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
