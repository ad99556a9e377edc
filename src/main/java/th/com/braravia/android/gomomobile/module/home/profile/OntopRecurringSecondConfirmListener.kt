package th.com.braravia.android.gomomobile.module.home.profile

import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.module.payment.api.request.ConfigOntopRecurringBody

/**
 * Sends the renewal flag as the string it was given; the fragment passes "false" here.
 */
class OntopRecurringSecondConfirmListener(
    private val fragment: ProfileMyPackageFragment,
    private val recurringValue: String,
): AlertListener {
    override fun onConfirm() {
        fragment.paymentViewModel.requestConfigOntopRecurringData(
            configOntopRecurringBody = ConfigOntopRecurringBody(
                paymentRenewalFlag = recurringValue,
            )
        )
    }
}
