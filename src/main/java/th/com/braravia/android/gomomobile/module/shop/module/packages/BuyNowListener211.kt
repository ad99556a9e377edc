/*
 * On the first confirm, shows a second confirm dialog with the payment title, description and card
 * image. When that dialog is also confirmed, it pays with the card at the fixed index, or, when
 * the index is -1, it searches creditCards for a default card.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.widget.AppButton

class BuyNowListener211(private val index: Int, private val button: AppButton, private val activity: ShopPackageDetailActivity) : AlertListener {
    override fun onConfirm() {
        val title = button.resources.getString(R.string.text_payment_confirm)
        val describe = button.resources.getString(R.string.text_payment_confirm_describe)
        DialogManager.showConfirmDialog(activity, title, describe, R.drawable.image_popup_confirm_card, object: AlertListener {
            override fun onConfirm() {
                // No card chosen: fall back to the last card marked as default
                if (index == -1) {
                    val cards = activity.creditCards
                    val loop = activity.creditCards
                    // Starts at 0, so with no default card the first card is paid with; an empty
                    // list makes loop[temp] throw.
                    var temp = 0
                    for (i in cards.indices) {
                        // A false or null isDefault is skipped; with defaults at 1 and 3, temp
                        // ends as 3.
                        if (loop[i].isDefault == true) {
                            temp = i
                        }
                    }
                    activity.handleSelectedPayment(loop[temp])
                } else {
                    activity.handleSelectedPayment(activity.creditCards[index])
                }
            }
        }, isWarning = false)
    }
}
