/*
 * Keeps the OTP confirm button in step with the entered code by checking the length on every text
 * change. Exactly four characters make the button clickable and pink, attach a new click listener
 * that carries the current text, and hide the keyboard. Any other length makes it unclickable and
 * gray. A fresh listener is attached on each complete entry, so the button carries the latest
 * four-character value.
 */
package th.com.braravia.android.gomomobile.module.login;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.extension.KeyboardKt;
import th.com.braravia.android.common.extension.view.ViewKt;
import th.com.braravia.android.common.widget.otp.OnOtpTextChangeListener;
import th.com.braravia.android.gomomobile.databinding.ActivityLoginOtpBinding;

public final class OtpTextChangeHandler implements OnOtpTextChangeListener {
    public final LoginOtpActivity activity;

    public OtpTextChangeHandler(LoginOtpActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onOtpTextChange(String text) {
         LoginOtpActivity activity = this.activity;


        // Example: typing the fourth digit gives length 4 and enables the button; deleting one
        // gives 3, which disables it again.
        if (text.length() == 4) {
            CardView confirmOtpButton = ((ActivityLoginOtpBinding) activity.getBinding()).confirmOtpButton;
            ViewKt.removePushDownAnim(confirmOtpButton);


            confirmOtpButton.setClickable(true);
            confirmOtpButton.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.base_pink));
            // The listener captures this exact text, so a later edit needs another complete entry
            // to attach an updated one.
            confirmOtpButton.setOnClickListener(new com.google.android.material.snackbar.ActionClickListener(11, activity, text));




            // The button view supplies the window used to hide the keyboard once the code is
            // complete.
            KeyboardKt.hideKeyboard(confirmOtpButton);
        } else {
            CardView confirmOtpButton = ((ActivityLoginOtpBinding) activity.getBinding()).confirmOtpButton;
            ViewKt.removePushDownAnim(confirmOtpButton);


            confirmOtpButton.setClickable(false);
            confirmOtpButton.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_gray_inactive_login));
        }

    }
}
