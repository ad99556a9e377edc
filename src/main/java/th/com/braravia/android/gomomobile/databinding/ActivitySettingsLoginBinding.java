/*
 * Binds the views of activity_settings_login to public final fields: a toolbar, an image, two
 * LinearLayouts, a CardView, an AppButton, three SwitchCompat and two SwitchMaterial switches.
 * inflate inflates the layout detached, checks all eleven ids in a fixed order, and either returns
 * a complete holder or throws naming the first absent view. getRoot returns the LinearLayout root
 * that the cast in inflate produced.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_settings_login.
 */
public final class ActivitySettingsLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final AppCompatImageView imvAdvice;

  @NonNull
  public final LinearLayout pinLayout;

  /**
   * Declared as SwitchCompat; because SwitchMaterial extends SwitchCompat, either widget class in
   * the layout satisfies this field.
   */
  @NonNull
  public final SwitchCompat swtPin;

  @NonNull
  public final CardView cardBiometric;

  @NonNull
  public final SwitchCompat swtFingerPrint;

  @NonNull
  public final LinearLayout btnSettingOtp;

  @NonNull
  public final AppButton btnBackToMain;

  /**
   * Also typed SwitchCompat, unlike the two switches after it, so the layout may use a plain or a
   * Material switch under biometricSwitch.
   */
  @NonNull
  public final SwitchCompat biometricSwitch;

  /**
   * Typed SwitchMaterial, so a plain SwitchCompat under this id would fail the lookup's cast with
   * ClassCastException.
   */
  @NonNull
  public final SwitchMaterial pinSwitchMaterial;

  @NonNull
  public final SwitchMaterial compatSwitchMaterial;

  public ActivitySettingsLoginBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull AppCompatImageView imvAdvice, @NonNull LinearLayout pinLayout, @NonNull SwitchCompat swtPin, @NonNull CardView cardBiometric, @NonNull SwitchCompat swtFingerPrint, @NonNull LinearLayout btnSettingOtp, @NonNull AppButton btnBackToMain, @NonNull SwitchCompat biometricSwitch, @NonNull SwitchMaterial pinSwitchMaterial, @NonNull SwitchMaterial compatSwitchMaterial) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.imvAdvice = imvAdvice;
    this.pinLayout = pinLayout;
    this.swtPin = swtPin;
    this.cardBiometric = cardBiometric;
    this.swtFingerPrint = swtFingerPrint;
    this.btnSettingOtp = btnSettingOtp;
    this.btnBackToMain = btnBackToMain;
    this.biometricSwitch = biometricSwitch;
    this.pinSwitchMaterial = pinSwitchMaterial;
    this.compatSwitchMaterial = compatSwitchMaterial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the returned root is not yet in any view hierarchy.
    View root = inflater.inflate(R.layout.activity_settings_login, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // A null from any lookup exits this block and goes to the throw, skipping every id after it.
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.imvAdvice;
      AppCompatImageView imvAdvice = ViewBindings.findChildViewById(root, id);
      if (imvAdvice == null) {
        break missingId;
      }

      id = R.id.pinLayout;
      LinearLayout pinLayout = ViewBindings.findChildViewById(root, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.swtPin;
      SwitchCompat swtPin = ViewBindings.findChildViewById(root, id);
      if (swtPin == null) {
        break missingId;
      }

      id = R.id.cardBiometric;
      CardView cardBiometric = ViewBindings.findChildViewById(root, id);
      if (cardBiometric == null) {
        break missingId;
      }

      id = R.id.swtFingerPrint;
      SwitchCompat swtFingerPrint = ViewBindings.findChildViewById(root, id);
      if (swtFingerPrint == null) {
        break missingId;
      }

      id = R.id.btnSettingOtp;
      LinearLayout btnSettingOtp = ViewBindings.findChildViewById(root, id);
      if (btnSettingOtp == null) {
        break missingId;
      }

      id = R.id.btnBackToMain;
      AppButton btnBackToMain = ViewBindings.findChildViewById(root, id);
      if (btnBackToMain == null) {
        break missingId;
      }

      id = R.id.biometricSwitch;
      SwitchCompat biometricSwitch = ViewBindings.findChildViewById(root, id);
      if (biometricSwitch == null) {
        break missingId;
      }

      id = R.id.pinSwitchMaterial;
      SwitchMaterial pinSwitchMaterial = ViewBindings.findChildViewById(root, id);
      if (pinSwitchMaterial == null) {
        break missingId;
      }

      id = R.id.compatSwitchMaterial;
      SwitchMaterial compatSwitchMaterial = ViewBindings.findChildViewById(root, id);
      if (compatSwitchMaterial == null) {
        break missingId;
      }

      // Runs only when all eleven views were found; the cast needs a LinearLayout as the layout's
      // top element.
      return new ActivitySettingsLoginBinding((LinearLayout) root, appToolbar, imvAdvice, pinLayout, swtPin, cardBiometric, swtFingerPrint, btnSettingOtp, btnBackToMain, biometricSwitch, pinSwitchMaterial, compatSwitchMaterial);
    }
    // id is the constant of the failed step, so a missing btnSettingOtp gives a message ending in
    // id/btnSettingOtp.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
