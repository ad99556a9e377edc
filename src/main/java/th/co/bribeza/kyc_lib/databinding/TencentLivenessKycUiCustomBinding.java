package th.co.bribeza.kyc_lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of tencent_liveness_kyc_ui_custom; the code that inflates tencent_liveness_kyc_ui_custom looks its views up by id.
 */
public final class TencentLivenessKycUiCustomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public TencentLivenessKycUiCustomBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
