/*
 * Positive-button handler that does nothing, for dialogs needing no follow-up action.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import th.com.braravia.android.common.dialog.PositiveClickListener

class EmptyPositiveListener : PositiveClickListener {
    override fun onPositiveClick() {
    }
}
