package th.com.braravia.android.gomomobile.module.dialog

import th.com.braravia.android.common.dialog.LoadingDialog

/**
 * The progress dialog LoadingDialogManager shows over the whole window: the common loading layout
 * on a transparent, full-size window that cannot be cancelled by the user.
 */
class FullScreenLoadingDialog : LoadingDialog() {
    init {
        // Set in init, so every instance is already non-cancellable when it is shown.
        isCancelable = false
    }
}
