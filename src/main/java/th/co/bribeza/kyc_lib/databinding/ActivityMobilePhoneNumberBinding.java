/*
 * Binds the mobile phone number layout: an edit text, a LinearLayout with a text view under the
 * confirm names, and four more text views. bind looks up seven children of the root LinearLayout
 * in field order and reuses the root itself as mainLayout. The class therefore exposes nine
 * references to eight distinct views. inflate feeds bind, and a binding is produced only when all
 * seven lookups succeed.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds typed references to the views of activity_mobile_phone_number.
 */
public final class ActivityMobilePhoneNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout confirmLinearLayout;

  @NonNull
  public final AppCompatTextView confirmTextView;

  /**
   * Same LinearLayout as rootView; bind passes the root in both places and does not look
   * mainLayout up.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatEditText mobilePhoneNoEditText;

  @NonNull
  public final AppCompatTextView updateMobileContact;

  @NonNull
  public final AppCompatTextView updateMobileTitle;

  @NonNull
  public final AppCompatTextView updateMobileTitle2;

  @NonNull
  public final AppCompatTextView updateMobileTitle3;

  /**
   * Parameter order matters: mainLayout is fourth, between confirmTextView and
   * mobilePhoneNoEditText, and bind passes rootView in that slot.
   */
  public ActivityMobilePhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout confirmLinearLayout, @NonNull AppCompatTextView confirmTextView, @NonNull LinearLayout mainLayout, @NonNull AppCompatEditText mobilePhoneNoEditText, @NonNull AppCompatTextView updateMobileContact, @NonNull AppCompatTextView updateMobileTitle, @NonNull AppCompatTextView updateMobileTitle2, @NonNull AppCompatTextView updateMobileTitle3) {
    this.rootView = rootView;
    this.confirmLinearLayout = confirmLinearLayout;
    this.confirmTextView = confirmTextView;
    this.mainLayout = mainLayout;
    this.mobilePhoneNoEditText = mobilePhoneNoEditText;
    this.updateMobileContact = updateMobileContact;
    this.updateMobileTitle = updateMobileTitle;
    this.updateMobileTitle2 = updateMobileTitle2;
    this.updateMobileTitle3 = updateMobileTitle3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobilePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobilePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mobile_phone_number, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobilePhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any null lookup breaks to the error path with id
    // set to the view that was sought. E.g. if only updateMobileTitle2 is absent, the first five
    // lookups succeed and the thrown message names updateMobileTitle2.
    missingId: {
      id = R.id.confirmLinearLayout;
      LinearLayout confirmLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLinearLayout == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      AppCompatTextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.mobilePhoneNoEditText;
      AppCompatEditText mobilePhoneNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneNoEditText == null) {
        break missingId;
      }

      id = R.id.updateMobileContact;
      AppCompatTextView updateMobileContact = ViewBindings.findChildViewById(rootView, id);
      if (updateMobileContact == null) {
        break missingId;
      }

      id = R.id.updateMobileTitle;
      AppCompatTextView updateMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateMobileTitle == null) {
        break missingId;
      }

      id = R.id.updateMobileTitle2;
      AppCompatTextView updateMobileTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (updateMobileTitle2 == null) {
        break missingId;
      }

      id = R.id.updateMobileTitle3;
      AppCompatTextView updateMobileTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (updateMobileTitle3 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, once for rootView and once for mainLayout. A
      // different root type throws ClassCastException here.
      return new ActivityMobilePhoneNumberBinding((LinearLayout) rootView, confirmLinearLayout, confirmTextView, (LinearLayout) rootView, mobilePhoneNoEditText, updateMobileContact, updateMobileTitle, updateMobileTitle2, updateMobileTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with the resource name appended, not as a
    // null return, so callers never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
