package th.com.braravia.android.common.dialog

/**
 * The confirm (positive) button of the alert dialogs DialogManager shows.
 */
interface AlertListener {
    /**
     * Called on confirm; showSuccessCaseWarning calls it only after dismiss().
     */
    fun onConfirm()
}
