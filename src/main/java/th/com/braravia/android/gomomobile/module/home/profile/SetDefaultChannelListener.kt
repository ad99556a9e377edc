/*
 * Dialog callback for the channel-change confirmation: on confirm it sends a set-default request
 * for the card. The switch state and card name are read from the binding when the user confirms,
 * not when the dialog opens, so edits made before confirming are included.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.module.payment.api.request.SetDefaultCardBody
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.gomomobile.databinding.ActivityProfilePaymentDetailBinding

class SetDefaultChannelListener(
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
