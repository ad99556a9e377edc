package th.co.bribeza.kyc_lib.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns null; this holds no views at all.
 */
public final class KycItemCardtypeBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
