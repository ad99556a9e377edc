package th.co.bribeza.kyc_lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of activity_selfie_manual_tencent; the code that inflates activity_selfie_manual_tencent looks its views up by id.
 */
public final class ActivitySelfieManualTencentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivitySelfieManualTencentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
