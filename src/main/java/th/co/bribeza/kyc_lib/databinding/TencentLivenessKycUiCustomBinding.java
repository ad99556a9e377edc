package th.co.bribeza.kyc_lib.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns null; nothing can be inflated or attached.
 */
public final class TencentLivenessKycUiCustomBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
