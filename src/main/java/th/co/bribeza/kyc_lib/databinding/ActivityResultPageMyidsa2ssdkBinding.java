package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the root of activity_result_page_myidsa2ssdk, the result page of the MYIDSA2S SDK flow.
 */
public final class ActivityResultPageMyidsa2ssdkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityResultPageMyidsa2ssdkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultPageMyidsa2ssdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultPageMyidsa2ssdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_result_page_myidsa2ssdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultPageMyidsa2ssdkBinding bind(@NonNull View rootView) {
    return new ActivityResultPageMyidsa2ssdkBinding((LinearLayout) rootView);
  }
}
