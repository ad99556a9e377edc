/*
 * Mutable settings for one activity launch, read and partly reset by
 * ActivityHelperDelegate.startTransaction.
 */
package th.com.braravia.android.common.base.mvvm.delegate

import android.os.Bundle

internal class OpenActivityTransaction {
    var finishActivity = false
    var args: Bundle? = null
    /**
     * Zero here, but newTransaction sets -1, the no-result value.
     */
    var requestCode = 0
    var noAnim = 0
    var clearTop = false
    var enterAnim = -1
    var exitAnim = -1
}
