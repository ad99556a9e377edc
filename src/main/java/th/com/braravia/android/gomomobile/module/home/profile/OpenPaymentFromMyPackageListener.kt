/*
 * When the alert is confirmed, opens ProfilePaymentActivity for request code 96 with
 * KEY_FROM_MY_PACKAGE set to true; on RESULT_OK the fragment then reloads profile info.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.os.Bundle
import th.com.braravia.android.common.dialog.AlertListener

class OpenPaymentFromMyPackageListener(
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
