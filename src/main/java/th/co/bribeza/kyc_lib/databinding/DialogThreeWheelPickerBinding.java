package th.co.bribeza.kyc_lib.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns null; nothing is bound here.
 */
public final class DialogThreeWheelPickerBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
