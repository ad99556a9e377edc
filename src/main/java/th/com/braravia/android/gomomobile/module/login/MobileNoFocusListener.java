/*
 * Clears the mobile-number field's hint while the field has focus and restores the digit-group
 * pattern when focus leaves, so the pattern shows only while the field is unfocused.
 */
package th.com.braravia.android.gomomobile.module.login;

import android.view.View;

import th.com.braravia.android.gomomobile.databinding.ActivityLoginMobileNoBinding;

public final class MobileNoFocusListener implements View.OnFocusChangeListener {
    public final ActivityLoginMobileNoBinding binding;

    public MobileNoFocusListener(ActivityLoginMobileNoBinding binding) {

        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        ActivityLoginMobileNoBinding binding = this.binding;

        if (hasFocus) {
            binding.mobileNoEditText.setHint("");
        } else {
            binding.mobileNoEditText.setHint("000-000-0000");
        }

    }
}
