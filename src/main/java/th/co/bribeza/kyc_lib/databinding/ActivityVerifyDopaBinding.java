/*
 * Binds activity_verify_dopa: a ConstraintLayout root containing a NestedScrollView, five
 * AppCompatEditText fields, seven AppCompatTextViews and a confirm LinearLayout. bind resolves
 * these fourteen children in a fixed order and throws NullPointerException naming the first
 * missing ID. The inflate overloads create the hierarchy and delegate to bind.
 * rootConstraintLayout is never looked up; it is set to the root itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds typed references to the views of activity_verify_dopa.
 */
public final class ActivityVerifyDopaBinding implements ViewBinding {
  /**
   * Root of the hierarchy, returned by getRoot. rootConstraintLayout refers to this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText birthDateEditText;

  @NonNull
  public final LinearLayout confirmLinearLayout;

  @NonNull
  public final AppCompatEditText firstNameEditText;

  @NonNull
  public final AppCompatEditText idCardNoEditText;

  /**
   * Separate from idCardNoEditText: each edit field has its own ID, and both must exist.
   */
  @NonNull
  public final AppCompatEditText idcardBackNoEditText;

  @NonNull
  public final AppCompatEditText lastNameEditText;

  @NonNull
  public final NestedScrollView nestedScrollViewBG;

  /**
   * Set from the root view in bind, not found by ID, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final AppCompatTextView tvBirthDate;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvFirstName;

  @NonNull
  public final AppCompatTextView tvIdCardBackNo;

  @NonNull
  public final AppCompatTextView tvIdCardNo;

  @NonNull
  public final AppCompatTextView tvLastName;

  @NonNull
  public final AppCompatTextView tvManualTitle;

  public ActivityVerifyDopaBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText birthDateEditText, @NonNull LinearLayout confirmLinearLayout, @NonNull AppCompatEditText firstNameEditText, @NonNull AppCompatEditText idCardNoEditText, @NonNull AppCompatEditText idcardBackNoEditText, @NonNull AppCompatEditText lastNameEditText, @NonNull NestedScrollView nestedScrollViewBG, @NonNull ConstraintLayout rootConstraintLayout, @NonNull AppCompatTextView tvBirthDate, @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvFirstName, @NonNull AppCompatTextView tvIdCardBackNo, @NonNull AppCompatTextView tvIdCardNo, @NonNull AppCompatTextView tvLastName, @NonNull AppCompatTextView tvManualTitle) {
    this.rootView = rootView;
    this.birthDateEditText = birthDateEditText;
    this.confirmLinearLayout = confirmLinearLayout;
    this.firstNameEditText = firstNameEditText;
    this.idCardNoEditText = idCardNoEditText;
    this.idcardBackNoEditText = idcardBackNoEditText;
    this.lastNameEditText = lastNameEditText;
    this.nestedScrollViewBG = nestedScrollViewBG;
    this.rootConstraintLayout = rootConstraintLayout;
    this.tvBirthDate = tvBirthDate;
    this.tvConfirm = tvConfirm;
    this.tvFirstName = tvFirstName;
    this.tvIdCardBackNo = tvIdCardBackNo;
    this.tvIdCardNo = tvIdCardNo;
    this.tvLastName = tvLastName;
    this.tvManualTitle = tvManualTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyDopaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent. The caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyDopaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached even when a parent is given, so the explicit addView below is
    // the only step that attaches it.
    View root = inflater.inflate(R.layout.activity_verify_dopa, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyDopaBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the ID is stored in id. A null result breaks out of this block, leaving
    // id on the failed view for the message after it.
    missingId: {
      // The lookups follow the ID names in sorted order, with uppercase before lowercase, so
      // idCardNoEditText is checked before idcardBackNoEditText. This order decides which ID is
      // reported when several are missing.
      id = R.id.birthDateEditText;
      AppCompatEditText birthDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (birthDateEditText == null) {
        break missingId;
      }

      id = R.id.confirmLinearLayout;
      LinearLayout confirmLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLinearLayout == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      AppCompatEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.idCardNoEditText;
      AppCompatEditText idCardNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (idCardNoEditText == null) {
        break missingId;
      }

      id = R.id.idcardBackNoEditText;
      AppCompatEditText idcardBackNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (idcardBackNoEditText == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      AppCompatEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      // The scroll container is itself a required child, so a layout without it fails here even if
      // every input exists.
      id = R.id.nestedScrollViewBG;
      NestedScrollView nestedScrollViewBG = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewBG == null) {
        break missingId;
      }

      id = R.id.tvBirthDate;
      AppCompatTextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      AppCompatTextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvIdCardBackNo;
      AppCompatTextView tvIdCardBackNo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardBackNo == null) {
        break missingId;
      }

      id = R.id.tvIdCardNo;
      AppCompatTextView tvIdCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardNo == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      AppCompatTextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tvManualTitle;
      AppCompatTextView tvManualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManualTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootConstraintLayout. Both casts throw
      // ClassCastException if it is not a ConstraintLayout.
      return new ActivityVerifyDopaBinding((ConstraintLayout) rootView, birthDateEditText, confirmLinearLayout, firstNameEditText, idCardNoEditText, idcardBackNoEditText, lastNameEditText, nestedScrollViewBG, (ConstraintLayout) rootView, tvBirthDate, tvConfirm, tvFirstName, tvIdCardBackNo, tvIdCardNo, tvLastName, tvManualTitle);
    }
    // For example, a layout missing tvIdCardNo gives a message ending in id/tvIdCardNo, and
    // tvLastName and tvManualTitle are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
