package th.co.bribeza.kyc_lib.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns null, so callers must not use this as a real view binding.
 */
public final class ActivitySelfieManualTencentBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
