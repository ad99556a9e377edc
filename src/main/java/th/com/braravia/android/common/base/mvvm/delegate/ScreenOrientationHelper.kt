/*
 * Holds the last known orientation and the owning activity, filled in and saved by
 * AppMvvmFragment.
 */
package th.com.braravia.android.common.base.mvvm.delegate

import androidx.fragment.app.FragmentActivity

class ScreenOrientationHelper {

    companion object

    var orientation: Int? = null
    var activity: FragmentActivity? = null

    interface ScreenOrientationChangeListener {

    }
}
