/*
 * Binds the activity_settings_pin layout: inflate builds it detached and looks up its four
 * required children in turn. A missing child ends the labeled block early, and a
 * NullPointerException is thrown naming that child's id. Otherwise the binding wraps the root,
 * cast to LinearLayout, together with the found views.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppToolbar;
import th.com.braravia.android.common.widget.PinView;

/**
 * Holds typed references to the views of activity_settings_pin.
 */
public final class ActivitySettingsPinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final TextView tvTitlePin;

  @NonNull
  public final TextView tvPinDescription;

  @NonNull
  public final PinView pingView;

  /**
   * Keeps the references exactly as passed; only inflate checks that each one exists.
   */
  public ActivitySettingsPinBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull TextView tvTitlePin, @NonNull TextView tvPinDescription, @NonNull PinView pingView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.tvTitlePin = tvTitlePin;
    this.tvPinDescription = tvPinDescription;
    this.pingView = pingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPinBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_settings_pin, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // Each null check breaks here, so the constructor is reached only after all four lookups
    // succeed.
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitlePin;
      TextView tvTitlePin = ViewBindings.findChildViewById(root, id);
      if (tvTitlePin == null) {
        break missingId;
      }

      id = R.id.tvPinDescription;
      TextView tvPinDescription = ViewBindings.findChildViewById(root, id);
      if (tvPinDescription == null) {
        break missingId;
      }

      // The field and id are spelled pingView, and the layout must declare that exact id or
      // inflate throws.
      id = R.id.pingView;
      PinView pingView = ViewBindings.findChildViewById(root, id);
      if (pingView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise this line
      // throws ClassCastException.
      return new ActivitySettingsPinBinding((LinearLayout) root, appToolbar, tvTitlePin, tvPinDescription, pingView);
    }
    // id still holds the value of the lookup that failed, so the message names the first missing
    // view in lookup order.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
