/*
 * Positive-button listener that requests a scan token bypass with the fragment's mobileNo, read at
 * click time rather than when the listener is created.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import th.com.braravia.android.common.dialog.PositiveClickListener
import th.com.braravia.android.common.module.login.model.response.TokenBypassBody

class ScanTokenBypassConfirm(private val fragment: BarcodeScanFragment) : PositiveClickListener {
    override fun onPositiveClick() {
        fragment.viewModel.requestScanTokenBypassData(TokenBypassBody(fragment.mobileNo))
    }
}
