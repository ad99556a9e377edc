/*
 * Alert listener whose confirm action restarts the given fragment's barcode scanner.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import th.com.braravia.android.common.dialog.AlertListener

class RestartScannerAlert(private val fragment: BarcodeScanFragment) : AlertListener {
    override fun onConfirm() { fragment.restartScanner() }
}
