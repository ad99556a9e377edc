/*
 * Reloads profile info through the given activity's view model when a dialog's positive button is
 * pressed.
 */
package th.com.braravia.android.gomomobile.module.settings

import th.com.braravia.android.common.dialog.PositiveClickListener

class OnSetupPositiveClickListener(private val activity: SpeedToggleActivity) : PositiveClickListener {

    override fun onPositiveClick() {
        activity.viewModel.requestProfileInfoData()
    }
}
