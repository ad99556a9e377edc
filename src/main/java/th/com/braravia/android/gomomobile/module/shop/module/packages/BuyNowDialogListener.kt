package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.widget.AppButton

/**
 * On confirm, opens a second confirm dialog instead of paying; the payment itself is left to
 * BuyNowListener212, which receives the same amount (the card index, -1 for the default card).
 */
class BuyNowDialogListener(val amount: Int, val button: AppButton, val activity: ShopPackageDetailActivity) : AlertListener {

    override fun onConfirm() {
        // Strings are read through the button's resources, so only the activity and button are
        // needed here.
        DialogManager.showConfirmDialog(activity,
                button.resources.getString(R.string.text_payment_confirm),
                button.resources.getString(R.string.text_payment_confirm_describe),
                R.drawable.image_popup_confirm_card,
                BuyNowListener212(amount, activity))
    }
}
