package th.com.braravia.android.gomomobile.module.home.profile

import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.module.payment.api.request.ConfigOntopRecurringBody

/**
 * Switches the on-top renewal of the package mobilePackageId; recurringValue is the state asked
 * for ("true" here), the server toggles the package's renewal.
 */
class OntopRecurringFirstConfirmListener(
    private val fragment: ProfileMyPackageFragment,
    val recurringValue: String,
    private val mobilePackageId: String,
): AlertListener {
    override fun onConfirm() {
        fragment.paymentViewModel.requestConfigOntopRecurringData(
            call = ConfigOntopRecurringBody(
                mobilePackageId = mobilePackageId,
            )
        )
    }
}
