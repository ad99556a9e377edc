/*
 * When confirmed, asks the fragment's LoginViewModel for a number token bypass built from
 * mobileNo. The reply comes back through numberTokenBypassData.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.module.login.model.response.TokenBypassBody

class TokenBypassAlertListener(private val fragment: BarcodeNumberFragment) : AlertListener {
    override fun onConfirm() {
        fragment.viewModel.requestNumberTokenBypassData(
            TokenBypassBody(fragment.mobileNo)
        )
    }
}
