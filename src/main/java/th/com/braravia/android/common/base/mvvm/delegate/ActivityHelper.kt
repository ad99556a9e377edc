package th.com.braravia.android.common.base.mvvm.delegate

import android.os.Bundle

interface ActivityHelper {
    /**
     * A requestCode or flags of -1 means none: no result is expected and no extra flags are
     * added.
     */
    fun openActivity(clazz: Class<*>, requestCode: Int = -1, bundle: Bundle? = null, flags: Int = -1)
}
