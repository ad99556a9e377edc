package th.com.braravia.android.common.base.mvvm.delegate

import android.os.Bundle

interface ActivityHelper {
    /**
     * A requestCode or noAnim of -1 means none: no result is expected and no extra flags are
     * added.
     */
    fun openActivity(clazz: Class<*>, requestCode: Int = -1, args: Bundle? = null, noAnim: Int = -1)
}
