/*
 * Base fragment for view-binding screens. It forwards activity launches to an
 * ActivityHelperDelegate, keeps the screen orientation across state saves, and reacts to
 * unauthorized events from EventPipe. onCreate must run before openActivity, because the delegate
 * is a lateinit property set there. Each onViewCreated replaces this fragment's unauthorized
 * listener, and onDestroy removes the last one.
 */
package th.com.braravia.android.common.base.mvvm.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import th.com.braravia.android.common.base.mvvm.delegate.ActivityHelper
import th.com.braravia.android.common.base.mvvm.delegate.ActivityHelperDelegate
import th.com.braravia.android.common.base.mvvm.delegate.ScreenOrientationHelper
import th.com.braravia.android.common.dialog.PositiveClickListener
import th.com.braravia.android.common.dialog.SessionTimeoutDialog
import th.com.braravia.android.common.extension.showTaggedDialog
import th.com.braravia.android.network.interceptor.EventPipe
import th.com.braravia.android.network.interceptor.PipeData
import th.com.braravia.android.network.interceptor.event.ForceLoginEvent

abstract class AppMvvmFragment<VB : ViewBinding> : ErrorHandlingMvvmFragment(), ActivityHelper, ScreenOrientationHelper.ScreenOrientationChangeListener {

    /**
     * Set in onCreate before super.onCreate; calling openActivity earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityHelper: ActivityHelperDelegate
    private val orientationHelper = ScreenOrientationHelper()
    private var unAuthorizeListener: PipeData<*>? = null
    final override fun openActivity(clazz: Class<*>, requestCode: Int, bundle: Bundle?, flags: Int) {
        activityHelper.openActivity(clazz, requestCode, bundle, flags)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        activityHelper = ActivityHelperDelegate(this)
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        throw NullPointerException()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The orientation saved with the state is restored; the current one wins where it differs.
        if (activity != null && savedInstanceState != null) {
            orientationHelper.activity = activity
            // getInt gives 0 when the key is missing, and onSaveInstanceState writes -1 when no
            // orientation was known; either gives way to the current orientation whenever they
            // differ, e.g. saved 1 with current 2 leaves 2.
            orientationHelper.orientation = savedInstanceState.getInt("last_orientation")
            val newOrientation = activity!!.resources.configuration.orientation
            if (newOrientation != orientationHelper.orientation) orientationHelper.orientation = newOrientation
        }

        EventPipe.apply {
            // Unregistering the previous listener first keeps a recreated view from leaving an
            // earlier registration in place; on the first call the value passed is null.
            unregister(unAuthorizeListener)
            unAuthorizeListener = registerUnAuthorizeListener {
                val listener = object : PositiveClickListener {
                    override fun onPositiveClick() {
                        // Confirming the dialog blanks the stored token and secondary values
                        // first, so ForceLoginEvent goes out only after the stored session is
                        // cleared.
                        database.apply {
                            setToken(value = "")
                            setSecondaryValue(value = "")
                            setSecondaryValues(valueKey = "", secondaryKey = "")
                        }
                        send(event = ForceLoginEvent())
                    }
                }
                // The dialog is shown through the child fragment manager under the tag
                // tag_session_dialog.
                val fragmentManager = childFragmentManager
                showTaggedDialog("tag_session_dialog") {
                    SessionTimeoutDialog.show(fragmentManager, listener)
                }
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Only this fragment's listener is removed; the ones of other screens stay.
        EventPipe.unregister(unAuthorizeListener)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // -1 stands for no known orientation, which is the case when onViewCreated had no saved
        // state to restore from.
        outState.putInt("last_orientation", orientationHelper.orientation ?: -1)
    }

}
