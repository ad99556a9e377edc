/*
 * Dialog callback that, once the user confirms, asks the detail screen's view model to delete the
 * given card, passing its id as text.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData

class DeleteCardConfirmListener(
    private val cardData: CreditCardData,
    private val activity: ProfilePaymentDetailActivity
) : AlertListener {
    override fun onConfirm() {
        activity.viewModel.requestDeleteCreditCardData(cardData.id.toString())
    }
}
