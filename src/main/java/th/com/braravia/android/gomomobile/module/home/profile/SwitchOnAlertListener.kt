/*
 * Turns the default switch back on once the user acknowledges that the current default card cannot
 * be unset.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.gomomobile.databinding.ActivityProfilePaymentDetailBinding

class SwitchOnAlertListener(
    private val binding: ActivityProfilePaymentDetailBinding
) : AlertListener {
    override fun onConfirm() {
        binding.switchDefaultCard.setChecked(true)
    }
}
