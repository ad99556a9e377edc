/*
 * Inflates fragment_barcode_scan, optionally adds it to a parent, and returns a binding holding
 * its ConstraintLayout root, the contentFrame FrameLayout and the btnBarcodeNumber
 * AppCompatTextView. inflate requires both children and throws, naming the first absent id, rather
 * than return a binding with a null field.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the views of fragment_barcode_scan that the code uses; every field is set once by the constructor.
 */
public final class FragmentBarcodeScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The binding adds nothing to contentFrame; any child views it should show have to be added by
   * the caller.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatTextView btnBarcodeNumber;

  public FragmentBarcodeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull AppCompatTextView btnBarcodeNumber) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.btnBarcodeNumber = btnBarcodeNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root LayoutParams from the parent's type;
    // attaching is left to the addView call below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_barcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(root, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.btnBarcodeNumber;
      AppCompatTextView btnBarcodeNumber = ViewBindings.findChildViewById(root, id);
      if (btnBarcodeNumber == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; another type fails
      // with ClassCastException.
      return new FragmentBarcodeScanBinding((ConstraintLayout) root, contentFrame,
          btnBarcodeNumber);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
