package th.co.bribeza.kyc_lib.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns null; no layout views are bound here.
 */
public final class PopupOkCancelBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
