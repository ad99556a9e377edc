/*
 * Positive-button listener that restarts the fragment's scanner, used by handleResult's
 * failed-scan dialog.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import th.com.braravia.android.common.dialog.PositiveClickListener

class RestartScannerConfirm(private val fragment: BarcodeScanFragment) : PositiveClickListener {
    override fun onPositiveClick() { fragment.restartScanner() }
}
