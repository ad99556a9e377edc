package th.com.braravia.android.common.dialog

/**
 * The positive button of a SimpleDialog or SessionTimeoutDialog.
 */
interface PositiveClickListener {
    /**
     * Runs on the OK press, before the dialog dismisses itself.
     */
    fun onPositiveClick()
}
