/*
 * When the alert is confirmed, asks the fragment's payment view model to turn auto recurring off
 * by sending a SetRecurringBody with isAutoRecurring false.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.module.payment.api.request.SetRecurringBody

class RecurringOffConfirmListener(
    private val fragment: ProfileMyPackageFragment
): AlertListener {
    override fun onConfirm() {
        fragment.paymentViewModel.requestSetRecurringData(call = SetRecurringBody(
            isAutoRecurring = false
        ))
    }
}
