/*
 * Inflates activity_scan_barcode and keeps typed references to its AppToolbar and its ViewPager.
 * inflate looks both up in order and builds the holder only if both exist, otherwise it throws
 * with the missing id's resource name; getRoot returns the top LinearLayout.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_scan_barcode.
 */
public final class ActivityScanBarcodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final ViewPager viewPagerScan;

  public ActivityScanBarcodeBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull ViewPager viewPagerScan) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.viewPagerScan = viewPagerScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view is returned detached; no parent is passed and attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_scan_barcode, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.viewPagerScan;
      ViewPager viewPagerScan = ViewBindings.findChildViewById(root, id);
      if (viewPagerScan == null) {
        break missingId;
      }

      // Both lookups succeeded to get here; the top of the layout must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityScanBarcodeBinding((LinearLayout) root, appToolbar, viewPagerScan);
    }
    // If viewPagerScan is missing, id still equals R.id.viewPagerScan, so the message ends in
    // id/viewPagerScan.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
