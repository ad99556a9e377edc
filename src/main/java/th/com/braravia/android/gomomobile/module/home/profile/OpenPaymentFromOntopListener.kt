/*
 * When the alert is confirmed, opens ProfilePaymentActivity for request code 96 with
 * KEY_FROM_MY_PACKAGE set to true, the same extra as the my-package listener.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.os.Bundle
import th.com.braravia.android.common.dialog.AlertListener

class OpenPaymentFromOntopListener(
    private val fragment: ProfileMyPackageFragment
): AlertListener {
    override fun onConfirm() {
        fragment.openActivity(
            ProfilePaymentActivity::class.java,
            96,
            Bundle().apply { putBoolean("KEY_FROM_MY_PACKAGE", true) }
        )
    }
}
