package th.co.bribeza.kyc_lib.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns null; there is no root or child view.
 */
public final class KycItemSelectCardTypeBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
