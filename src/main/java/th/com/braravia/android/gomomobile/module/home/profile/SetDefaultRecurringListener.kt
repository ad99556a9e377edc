/*
 * Dialog callback for the recurring-payment confirmation shown when the screen was opened from the
 * package flow. On confirm it sends the same set-default request as the channel listener, reading
 * the switch and card name from the binding at that moment.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.module.payment.api.request.SetDefaultCardBody
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.gomomobile.databinding.ActivityProfilePaymentDetailBinding

class SetDefaultRecurringListener(
    private val cardData: CreditCardData,
    private val binding: ActivityProfilePaymentDetailBinding,
    private val activity: ProfilePaymentDetailActivity
) : AlertListener {
    override fun onConfirm() {
        activity.viewModel.requestSetDefaultCardData(
            SetDefaultCardBody(
                cardData.id,
                "0",
                binding.switchDefaultCard.isChecked(),
                binding.edtCardName.textNoFormat.toString()
            )
        )
    }
}
