/*
 * Hands a KYC result back to a fragment on whatever thread runs it. It shows the loading dialog,
 * copies the text and flag into the fragment, then starts the fragment's KYC continuation in its
 * lifecycleScope.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.module.dialog.LoadingDialogManager

class KycStartRunnable(
    private val fragment: AppRevampFragment<*>,
    private val text: String?,
    private val flag: Boolean?,
    private val mode: Int
) : Runnable {
    override fun run() {
        // Mode 0 requires a BarcodeNumberFragment and any other mode a BarcodeScanFragment; any
        // other fragment type makes the cast throw ClassCastException.
        when (mode) {
            0 -> {
                (
                        fragment as BarcodeNumberFragment).apply {
                        LoadingDialogManager.showDialog(this.requireActivity())
                        resultCode = text.orEmpty()
                        // flag == true maps a null flag to false, just as text.orEmpty() maps null
                        // text to an empty string.
                        isRegistrationFlow = flag == true
                        fragment.lifecycleScope.launch {
                        stareKyc()
                    }
                }
            }
            else -> {
                (
                        fragment as BarcodeScanFragment
                        ).apply {
                        LoadingDialogManager.showDialog(this.requireActivity())
                        onPause()
                        statusCode = text.orEmpty()
                        isExistingUser = flag == true
                        fragment.lifecycleScope.launch {
                        StareKycCoroutine(this@apply)()
                    }
                }
            }
        }
    }
}
