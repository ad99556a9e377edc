/*
 * On the first confirm, opens a second confirm dialog with the payment title, description and card
 * image, with isWarning false. Payment starts only when that dialog is also confirmed.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import kotlin.jvm.internal.Ref

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.widget.AppButton

class BuyNowListener111(private val i: Ref.IntRef, private val button: AppButton, private val activity: ShopPackageDetailActivity) : AlertListener {
    override fun onConfirm() {
        val title = button.resources.getString(R.string.text_payment_confirm)
        val describe = button.resources.getString(R.string.text_payment_confirm_describe)
        DialogManager.showConfirmDialog(activity, title, describe, R.drawable.image_popup_confirm_card, object: AlertListener {
            override fun onConfirm() {
                // Reads the shared IntRef when the second confirm is pressed, so a later change to
                // it picks another card; an index outside creditCards throws.
                activity.handleSelectedPayment(activity.creditCards[i.element])
            }
        }, isWarning = false)
    }
}
