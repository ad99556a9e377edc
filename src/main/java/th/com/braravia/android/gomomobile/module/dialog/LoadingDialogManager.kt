/*
 * Keeps one shared loading dialog. showDialog adds it unless it is already added, and
 * dismissDialog dismisses it and clears the reference.
 */
package th.com.braravia.android.gomomobile.module.dialog

import androidx.fragment.app.FragmentActivity

object LoadingDialogManager {
    var dialog: FullScreenLoadingDialog? = null

    fun showDialog(activity: FragmentActivity) {
        if (dialog != null && dialog!!.isAdded) {
            return
        }

        dialog = FullScreenLoadingDialog()

        val ft = activity.supportFragmentManager.beginTransaction()
        ft.add(0, dialog!!, "FullScreenLoadingDialog")
        ft.commit()
        // Runs the add at once, so isAdded is already true for an immediate repeat call.
        activity.supportFragmentManager.executePendingTransactions()
    }

    @JvmStatic
    fun dismiss(activity: FragmentActivity) = dismissDialog(activity)

    fun dismissDialog(activity: FragmentActivity) {
        dialog?.dismiss()
        dialog = null
    }
}
