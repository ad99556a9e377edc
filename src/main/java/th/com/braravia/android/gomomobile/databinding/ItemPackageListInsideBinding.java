/*
 * Keeps typed references to one package row from item_package_list_inside: name and date texts, an
 * info icon, the recurring switch and its container, the payment method text, and pay and cancel
 * buttons. inflate(inflater) calls inflate(inflater, null, false), which inflates, optionally
 * attaches and then hands the root to bind. bind can also wrap a view tree inflated elsewhere. It
 * checks the eight required children in a fixed order and throws a NullPointerException naming the
 * first one absent.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * One package row inside a my-package group (item_package_list_inside), shown by
 * MyPackageInsideAdapter.
 */
public final class ItemPackageListInsideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPackageInsideName;

  @NonNull
  public final AppCompatTextView tvPackageInsideDate;

  @NonNull
  public final AppCompatImageView imgPackageInfo;

  @NonNull
  public final LinearLayoutCompat layoutRecurring;

  @NonNull
  public final SwitchCompat switchRecurring;

  @NonNull
  public final AppCompatTextView tvPaymentMethod;

  @NonNull
  public final AppCompatTextView btnPayNow;

  @NonNull
  public final AppCompatTextView btnCancelPackage;

  public ItemPackageListInsideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvPackageInsideName, @NonNull AppCompatTextView tvPackageInsideDate,
      @NonNull AppCompatImageView imgPackageInfo, @NonNull LinearLayoutCompat layoutRecurring,
      @NonNull SwitchCompat switchRecurring, @NonNull AppCompatTextView tvPaymentMethod,
      @NonNull AppCompatTextView btnPayNow, @NonNull AppCompatTextView btnCancelPackage) {
    this.rootView = rootView;
    this.tvPackageInsideName = tvPackageInsideName;
    this.tvPackageInsideDate = tvPackageInsideDate;
    this.imgPackageInfo = imgPackageInfo;
    this.layoutRecurring = layoutRecurring;
    this.switchRecurring = switchRecurring;
    this.tvPaymentMethod = tvPaymentMethod;
    this.btnPayNow = btnPayNow;
    this.btnCancelPackage = btnCancelPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageListInsideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no parent to generate layout params from, so its
    // XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageListInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_package_list_inside, parent, false);
    // Attaching happens before bind checks the children, so with attachToParent true a missing
    // view throws after root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids; the root itself must be a
   * ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ItemPackageListInsideBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    missingId: {
      id = R.id.tvPackageInsideName;
      // Passing id, rather than repeating the R.id constant, keeps the looked-up id and the
      // reported id identical.
      AppCompatTextView tvPackageInsideName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageInsideName == null) {
        break missingId;
      }

      id = R.id.tvPackageInsideDate;
      AppCompatTextView tvPackageInsideDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageInsideDate == null) {
        break missingId;
      }

      id = R.id.imgPackageInfo;
      AppCompatImageView imgPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgPackageInfo == null) {
        break missingId;
      }

      id = R.id.layoutRecurring;
      LinearLayoutCompat layoutRecurring = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecurring == null) {
        break missingId;
      }

      id = R.id.switchRecurring;
      SwitchCompat switchRecurring = ViewBindings.findChildViewById(rootView, id);
      if (switchRecurring == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      AppCompatTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      AppCompatTextView btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.btnCancelPackage;
      AppCompatTextView btnCancelPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPackage == null) {
        break missingId;
      }

      return new ItemPackageListInsideBinding((ConstraintLayout) rootView, tvPackageInsideName,
          tvPackageInsideDate, imgPackageInfo, layoutRecurring, switchRecurring, tvPaymentMethod,
          btnPayNow, btnCancelPackage);
    }
    // Example: if every view up to tvPaymentMethod exists but btnPayNow does not, id is
    // R.id.btnPayNow at the break. The message names btnPayNow, and btnCancelPackage is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
