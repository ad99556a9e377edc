package th.co.bribeza.kyc_lib.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns null; there is no root view to attach.
 */
public final class KycCommonToolsBarBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
