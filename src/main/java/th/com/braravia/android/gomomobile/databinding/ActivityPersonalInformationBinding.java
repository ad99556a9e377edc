/*
 * Inflates activity_personal_information and gathers thirteen required child views into final
 * typed fields next to its LinearLayout root: the toolbar, seven text views, two cards, a switch
 * and two LinearLayout containers. inflate looks each id up in declaration order and stops at the
 * first one not found, turning that id into a resource name for the NullPointerException it
 * throws. Otherwise it passes all the views to the constructor in the same order.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_personal_information.
 */
public final class ActivityPersonalInformationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound through R.id.toolbar, whereas the package screens use R.id.appToolbar. Code that reaches
   * the toolbar cannot move between these bindings without renaming the field access.
   */
  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDuringDay;

  @NonNull
  public final TextView tvEmergencyCall;

  @NonNull
  public final TextView tvSmsName;

  @NonNull
  public final CardView cvChangeBillingInfo;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final CardView cvChangeEmail;

  /**
   * Nothing here sets the switch or listens to it, so its checked state right after inflate is
   * whatever the layout declares until the caller changes it.
   */
  @NonNull
  public final SwitchCompat swtEmail;

  @NonNull
  public final LinearLayout otpContainer;

  /**
   * Typed LinearLayout rather than a button class, so only View and LinearLayout methods can be
   * used on it without a cast.
   */
  @NonNull
  public final LinearLayout btnPortOut;

  /**
   * Stores the root and thirteen views without checks. Seven of them are TextView and two are
   * CardView, so transposed arguments among those still compile, and the order here must match the
   * field list and the call in inflate.
   */
  public ActivityPersonalInformationBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar toolbar, @NonNull TextView tvName, @NonNull TextView tvId, @NonNull TextView tvAddress, @NonNull TextView tvDuringDay, @NonNull TextView tvEmergencyCall, @NonNull TextView tvSmsName, @NonNull CardView cvChangeBillingInfo, @NonNull TextView tvUserEmail, @NonNull CardView cvChangeEmail, @NonNull SwitchCompat swtEmail, @NonNull LinearLayout otpContainer, @NonNull LinearLayout btnPortOut) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvId = tvId;
    this.tvAddress = tvAddress;
    this.tvDuringDay = tvDuringDay;
    this.tvEmergencyCall = tvEmergencyCall;
    this.tvSmsName = tvSmsName;
    this.cvChangeBillingInfo = cvChangeBillingInfo;
    this.tvUserEmail = tvUserEmail;
    this.cvChangeEmail = cvChangeEmail;
    this.swtEmail = swtEmail;
    this.otpContainer = otpContainer;
    this.btnPortOut = btnPortOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_personal_information, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // Breaking out skips the return and reaches the throw, with id still naming the failed lookup.
    // For example, if swtEmail is absent, ten lookups succeed and id stays R.id.swtEmail, while
    // otpContainer and btnPortOut are never searched.
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(root, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(root, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(root, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDuringDay;
      TextView tvDuringDay = ViewBindings.findChildViewById(root, id);
      if (tvDuringDay == null) {
        break missingId;
      }

      id = R.id.tvEmergencyCall;
      TextView tvEmergencyCall = ViewBindings.findChildViewById(root, id);
      if (tvEmergencyCall == null) {
        break missingId;
      }

      id = R.id.tvSmsName;
      TextView tvSmsName = ViewBindings.findChildViewById(root, id);
      if (tvSmsName == null) {
        break missingId;
      }

      id = R.id.cvChangeBillingInfo;
      CardView cvChangeBillingInfo = ViewBindings.findChildViewById(root, id);
      if (cvChangeBillingInfo == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(root, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.cvChangeEmail;
      CardView cvChangeEmail = ViewBindings.findChildViewById(root, id);
      if (cvChangeEmail == null) {
        break missingId;
      }

      id = R.id.swtEmail;
      SwitchCompat swtEmail = ViewBindings.findChildViewById(root, id);
      if (swtEmail == null) {
        break missingId;
      }

      id = R.id.otpContainer;
      LinearLayout otpContainer = ViewBindings.findChildViewById(root, id);
      if (otpContainer == null) {
        break missingId;
      }

      id = R.id.btnPortOut;
      LinearLayout btnPortOut = ViewBindings.findChildViewById(root, id);
      if (btnPortOut == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all thirteen lookups pass, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new ActivityPersonalInformationBinding((LinearLayout) root, toolbar, tvName, tvId, tvAddress, tvDuringDay, tvEmergencyCall, tvSmsName, cvChangeBillingInfo, tvUserEmail, cvChangeEmail, swtEmail, otpContainer, btnPortOut);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
