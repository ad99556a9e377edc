/*
 * Inflates fragment_barcode_number, optionally adds it to a parent, and returns a binding holding
 * its ConstraintLayout root, the edtNumberBarcode AppFormatEditText and the btnConfirmBarcode
 * AppButton. inflate checks the edit field first and the button second, and throws with the
 * resource name of the first one absent.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppFormatEditText;

/**
 * Holds the views of fragment_barcode_number that the code uses; every field is set once by the constructor.
 */
public final class FragmentBarcodeNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppFormatEditText edtNumberBarcode;

  @NonNull
  public final AppButton btnConfirmBarcode;

  public FragmentBarcodeNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppFormatEditText edtNumberBarcode, @NonNull AppButton btnConfirmBarcode) {
    this.rootView = rootView;
    this.edtNumberBarcode = edtNumberBarcode;
    this.btnConfirmBarcode = btnConfirmBarcode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for root while false keeps inflate from adding it; the
    // addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_barcode_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    missingId: {
      id = R.id.edtNumberBarcode;
      // The assignment casts to AppFormatEditText, so a view of another class under this id throws
      // ClassCastException before the null check.
      AppFormatEditText edtNumberBarcode = ViewBindings.findChildViewById(root, id);
      if (edtNumberBarcode == null) {
        break missingId;
      }

      id = R.id.btnConfirmBarcode;
      AppButton btnConfirmBarcode = ViewBindings.findChildViewById(root, id);
      if (btnConfirmBarcode == null) {
        break missingId;
      }

      return new FragmentBarcodeNumberBinding((ConstraintLayout) root, edtNumberBarcode,
          btnConfirmBarcode);
    }
    // Reached only through a break; for example, if edtNumberBarcode is present and
    // btnConfirmBarcode is absent, id equals R.id.btnConfirmBarcode and the message names that id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
