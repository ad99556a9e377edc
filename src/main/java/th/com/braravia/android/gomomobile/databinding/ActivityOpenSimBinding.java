/*
 * Inflates activity_open_sim and resolves twenty-six required descendants of its LinearLayout root
 * (input fields, spinners, an icon, a toolbar and a button) into final fields. inflate checks each
 * id in a fixed order inside a labeled block; the first missing one is turned into its resource
 * name and thrown as a NullPointerException, and only a complete set reaches the constructor. The
 * binding reads no input and sets no adapters or listeners.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppFormatEditText;
import th.com.braravia.android.common.widget.AppMkpEdittext;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_open_sim.
 */
public final class ActivityOpenSimBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Must resolve to an AppToolbar or a subclass; a view of another class under R.id.appBarLayout
   * fails the cast in inflate rather than being reported as missing.
   */
  @NonNull
  public final AppToolbar appBarLayout;

  @NonNull
  public final AppMkpEdittext edtMobileNo;

  @NonNull
  public final AppMkpEdittext edtFirstName;

  @NonNull
  public final AppMkpEdittext edtLastName;

  @NonNull
  public final AppMkpEdittext edtIdCard;

  @NonNull
  public final AppMkpEdittext edtBirthday;

  @NonNull
  public final AppMkpEdittext edtPhone;

  @NonNull
  public final AppMkpEdittext edtEmail;

  @NonNull
  public final AppMkpEdittext edtHouseAddress;

  @NonNull
  public final AppMkpEdittext edtRoadAlley;

  /**
   * inflate gives none of the spinners an adapter or selection listener, so any link between
   * province, district and sub-district choices is not made here.
   */
  @NonNull
  public final Spinner spinnerProvince;

  @NonNull
  public final Spinner spinnerDistrict;

  @NonNull
  public final Spinner spinnerSubDistrict;

  /**
   * An AppFormatEditText, unlike the AppMkpEdittext inputs around it; changing the class in the
   * layout without changing this field makes inflate throw ClassCastException.
   */
  @NonNull
  public final AppFormatEditText edtPostalCode;

  @NonNull
  public final AppMkpEdittext first;

  @NonNull
  public final AppMkpEdittext last;

  @NonNull
  public final AppMkpEdittext email;

  @NonNull
  public final AppMkpEdittext idCard;

  @NonNull
  public final AppMkpEdittext dateOfBirth;

  /**
   * An image view, the only AppCompatImageView here; the binding registers no click handling on
   * it.
   */
  @NonNull
  public final AppCompatImageView icDateOfBirth;

  @NonNull
  public final AppMkpEdittext houseNumber;

  @NonNull
  public final AppMkpEdittext street;

  @NonNull
  public final AppFormatEditText postCode;

  @NonNull
  public final Spinner districtSpinner;

  @NonNull
  public final Spinner subDistrictSpinner;

  @NonNull
  public final AppButton btnRegisterNext;

  public ActivityOpenSimBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appBarLayout, @NonNull AppMkpEdittext edtMobileNo, @NonNull AppMkpEdittext edtFirstName, @NonNull AppMkpEdittext edtLastName, @NonNull AppMkpEdittext edtIdCard, @NonNull AppMkpEdittext edtBirthday, @NonNull AppMkpEdittext edtPhone, @NonNull AppMkpEdittext edtEmail, @NonNull AppMkpEdittext edtHouseAddress, @NonNull AppMkpEdittext edtRoadAlley, @NonNull Spinner spinnerProvince, @NonNull Spinner spinnerDistrict, @NonNull Spinner spinnerSubDistrict, @NonNull AppFormatEditText edtPostalCode, @NonNull AppMkpEdittext first, @NonNull AppMkpEdittext last, @NonNull AppMkpEdittext email, @NonNull AppMkpEdittext idCard, @NonNull AppMkpEdittext dateOfBirth, @NonNull AppCompatImageView icDateOfBirth, @NonNull AppMkpEdittext houseNumber, @NonNull AppMkpEdittext street, @NonNull AppFormatEditText postCode, @NonNull Spinner districtSpinner, @NonNull Spinner subDistrictSpinner, @NonNull AppButton btnRegisterNext) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.edtMobileNo = edtMobileNo;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtIdCard = edtIdCard;
    this.edtBirthday = edtBirthday;
    this.edtPhone = edtPhone;
    this.edtEmail = edtEmail;
    this.edtHouseAddress = edtHouseAddress;
    this.edtRoadAlley = edtRoadAlley;
    this.spinnerProvince = spinnerProvince;
    this.spinnerDistrict = spinnerDistrict;
    this.spinnerSubDistrict = spinnerSubDistrict;
    this.edtPostalCode = edtPostalCode;
    this.first = first;
    this.last = last;
    this.email = email;
    this.idCard = idCard;
    this.dateOfBirth = dateOfBirth;
    this.icDateOfBirth = icDateOfBirth;
    this.houseNumber = houseNumber;
    this.street = street;
    this.postCode = postCode;
    this.districtSpinner = districtSpinner;
    this.subDistrictSpinner = subDistrictSpinner;
    this.btnRegisterNext = btnRegisterNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenSimBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes go unused until the caller attaches getRoot(),
    // for example as an activity's content view.
    View root = inflater.inflate(R.layout.activity_open_sim, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // Only a break leaves this block without returning, so the code after it is reached just for a
    // missing view.
    missingId: {
      // Check order decides the report: if both edtEmail and street are missing, the message names
      // edtEmail, which is looked up first.
      id = R.id.appBarLayout;
      // The search covers all descendants of root; the type of the local fixes the expected class
      // through the library's unchecked generic cast.
      AppToolbar appBarLayout = ViewBindings.findChildViewById(root, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.edtMobileNo;
      AppMkpEdittext edtMobileNo = ViewBindings.findChildViewById(root, id);
      if (edtMobileNo == null) {
        break missingId;
      }

      id = R.id.edtFirstName;
      AppMkpEdittext edtFirstName = ViewBindings.findChildViewById(root, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      AppMkpEdittext edtLastName = ViewBindings.findChildViewById(root, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edtIdCard;
      AppMkpEdittext edtIdCard = ViewBindings.findChildViewById(root, id);
      if (edtIdCard == null) {
        break missingId;
      }

      id = R.id.edtBirthday;
      AppMkpEdittext edtBirthday = ViewBindings.findChildViewById(root, id);
      if (edtBirthday == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      AppMkpEdittext edtPhone = ViewBindings.findChildViewById(root, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      AppMkpEdittext edtEmail = ViewBindings.findChildViewById(root, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtHouseAddress;
      AppMkpEdittext edtHouseAddress = ViewBindings.findChildViewById(root, id);
      if (edtHouseAddress == null) {
        break missingId;
      }

      id = R.id.edtRoadAlley;
      AppMkpEdittext edtRoadAlley = ViewBindings.findChildViewById(root, id);
      if (edtRoadAlley == null) {
        break missingId;
      }

      // Spinner is the framework class, so any Spinner subclass under this id is accepted.
      id = R.id.spinnerProvince;
      Spinner spinnerProvince = ViewBindings.findChildViewById(root, id);
      if (spinnerProvince == null) {
        break missingId;
      }

      id = R.id.spinnerDistrict;
      Spinner spinnerDistrict = ViewBindings.findChildViewById(root, id);
      if (spinnerDistrict == null) {
        break missingId;
      }

      id = R.id.spinnerSubDistrict;
      Spinner spinnerSubDistrict = ViewBindings.findChildViewById(root, id);
      if (spinnerSubDistrict == null) {
        break missingId;
      }

      id = R.id.edtPostalCode;
      AppFormatEditText edtPostalCode = ViewBindings.findChildViewById(root, id);
      if (edtPostalCode == null) {
        break missingId;
      }

      // Ids such as first, last and email are distinct from edtFirstName, edtLastName and
      // edtEmail, so each pair names two separate required views.
      id = R.id.first;
      AppMkpEdittext first = ViewBindings.findChildViewById(root, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.last;
      AppMkpEdittext last = ViewBindings.findChildViewById(root, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.email;
      AppMkpEdittext email = ViewBindings.findChildViewById(root, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.idCard;
      AppMkpEdittext idCard = ViewBindings.findChildViewById(root, id);
      if (idCard == null) {
        break missingId;
      }

      id = R.id.dateOfBirth;
      AppMkpEdittext dateOfBirth = ViewBindings.findChildViewById(root, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      // A missing icon fails inflate just as a missing input would; there is no optional lookup in
      // this binding.
      id = R.id.icDateOfBirth;
      AppCompatImageView icDateOfBirth = ViewBindings.findChildViewById(root, id);
      if (icDateOfBirth == null) {
        break missingId;
      }

      id = R.id.houseNumber;
      AppMkpEdittext houseNumber = ViewBindings.findChildViewById(root, id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.street;
      AppMkpEdittext street = ViewBindings.findChildViewById(root, id);
      if (street == null) {
        break missingId;
      }

      id = R.id.postCode;
      AppFormatEditText postCode = ViewBindings.findChildViewById(root, id);
      if (postCode == null) {
        break missingId;
      }

      // districtSpinner and subDistrictSpinner use ids distinct from spinnerDistrict and
      // spinnerSubDistrict, so the layout must contain all four spinners for inflate to succeed.
      id = R.id.districtSpinner;
      Spinner districtSpinner = ViewBindings.findChildViewById(root, id);
      if (districtSpinner == null) {
        break missingId;
      }

      id = R.id.subDistrictSpinner;
      Spinner subDistrictSpinner = ViewBindings.findChildViewById(root, id);
      if (subDistrictSpinner == null) {
        break missingId;
      }

      // The last check; when adding a view, put its lookup before the return and keep the
      // constructor argument in the same position as its parameter.
      id = R.id.btnRegisterNext;
      AppButton btnRegisterNext = ViewBindings.findChildViewById(root, id);
      if (btnRegisterNext == null) {
        break missingId;
      }

      // The cast assumes the root element of activity_open_sim is a LinearLayout; otherwise this
      // throws ClassCastException after all lookups succeed.
      return new ActivityOpenSimBinding((LinearLayout) root, appBarLayout, edtMobileNo, edtFirstName, edtLastName, edtIdCard, edtBirthday, edtPhone, edtEmail, edtHouseAddress, edtRoadAlley, spinnerProvince, spinnerDistrict, spinnerSubDistrict, edtPostalCode, first, last, email, idCard, dateOfBirth, icDateOfBirth, houseNumber, street, postCode, districtSpinner, subDistrictSpinner, btnRegisterNext);
    }
    // getResourceName gives package:type/entry, so the message reads like Missing required view
    // with ID: <package>:id/edtEmail.
    String missingId = root.getResources().getResourceName(id);
    // The inflated tree is discarded with the exception; no binding is returned on failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
