/*
 * Alert listener that, when confirmed, closes the fragment's activity along with the activities
 * below it that share its affinity.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import th.com.braravia.android.common.dialog.AlertListener

class CameraPermissionAlertListener(private val fragment: BarcodeNumberFragment) : AlertListener {
    override fun onConfirm() {
        fragment.requireActivity().finishAffinity()
    }
}
