/*
 * Keeps the agreement dialog's confirm button in step with its checkbox. On each click it reads
 * the checkbox, then either enables the button with a pink gradient and a
 * CoinShopDialogClickListener, or disables it with a gray border and a DialogDismissClickListener.
 * The button's click listener is replaced on every click, so its action follows the last state
 * read here.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin;

import android.view.View;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dynatrace.android.callback.Callback;

import app.garmelio.DialogDismissClickListener;
import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;

public final class CoinShopAgreementClickListener implements View.OnClickListener {
    public final CheckBox agreeCb;
    public final AppButton agreeDialogButton;
    public final CoinShopActivity binding;
    public final MaterialDialog coinAgreementDialog;

    public CoinShopAgreementClickListener(CheckBox agreeCb, AppButton agreeDialogButton, CoinShopActivity coinShopActivity, MaterialDialog materialDialog) {
        this.agreeCb = agreeCb;
        this.agreeDialogButton = agreeDialogButton;
        this.binding = coinShopActivity;
        this.coinAgreementDialog = materialDialog;
    }

    @Override
    public final void onClick(View view) {
        Callback.j(view);
        try {
            boolean checked = this.agreeCb.isChecked();
            AppButton appButton = this.agreeDialogButton;
            MaterialDialog materialDialog = this.coinAgreementDialog;
            if (checked) {
                appButton.setEnabled(true);
                appButton.setBackgroundResource(R.drawable.round_gradient_pink);
                // A new listener object is built on each click, and it gets the activity and this
                // same dialog so the confirm action works on the dialog that is showing.
                appButton.setOnClickListener(new CoinShopDialogClickListener(this.binding, materialDialog));
            } else {
                appButton.setEnabled(false);
                appButton.setBackgroundResource(R.drawable.shape_border_round_gray);
                // 11 is the case value given to DialogDismissClickListener for the same dialog.
                // The button is disabled on this path.
                appButton.setOnClickListener(new DialogDismissClickListener(materialDialog, 11));
            }
            Callback.k();
        } catch (Throwable e) {
            Callback.k();
            throw e;
        }
    }
}
