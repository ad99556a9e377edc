/*
 * Turns a cancel-package tap on an inner package row into a recurring-cancel request on the host
 * fragment's payment view model. The request is keyed by that row's mobile package id.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import th.com.braravia.android.common.module.packages.PayPackData
import th.com.braravia.android.common.module.payment.api.request.PaymentMainRecurringCancelBody
import th.com.braravia.android.gomomobile.module.shop.module.packages.interface_callback.CancelPackageClickListener

class AdapterCancelPackageListener(private val adapter: MyPackageListAdapter) : CancelPackageClickListener {
    override fun onCancelPackage(data: PayPackData) {
        // With no cancel host attached, the tap does nothing.
        adapter.cancelPackageHost?.let {
            val paymentViewModel = it.fragment.paymentViewModel
            paymentViewModel.requestPaymentMainRecurringCancelData(
                PaymentMainRecurringCancelBody(data.mobilePackageId)
            )
        }
    }
}
