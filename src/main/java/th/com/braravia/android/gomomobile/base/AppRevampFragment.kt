/*
 * Base fragment that inflates a view binding through the function given to its constructor, runs
 * subclass setup hooks in a fixed order and reacts to ended sessions. onCreateView stores the
 * binding that the binding property later returns. onViewCreated restores the saved orientation,
 * calls setupViewModel and then setupView, and registers an unauthorized listener on EventPipe
 * that onDestroy unregisters. Both that listener and _onForceLogout show the same tagged session
 * dialog, and confirming it clears the stored session values and restarts at the splash screen.
 * The orientation is written to the saved state and read back when the fragment is recreated.
 */
package th.com.braravia.android.gomomobile.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import androidx.viewbinding.ViewBinding
import th.com.braravia.android.common.base.mvvm.delegate.ActivityHelper
import th.com.braravia.android.common.base.mvvm.delegate.ActivityHelperDelegate
import th.com.braravia.android.common.base.mvvm.delegate.ScreenOrientationHelper
import th.com.braravia.android.common.base.mvvm.fragment.ErrorHandlingMvvmFragment
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.PositiveClickListener
import th.com.braravia.android.common.dialog.hideFragmentLoading
import th.com.braravia.android.common.dialog.showChildDialog
import th.com.braravia.android.common.dialog.showFragmentLoading
import th.com.braravia.android.common.extension.showTaggedDialog
import th.com.braravia.android.gomomobile.MainService
import th.com.braravia.android.gomomobile.module.splashscreen.SplashScreenActivity
import th.com.braravia.android.network.interceptor.EventPipe
import th.com.braravia.android.network.interceptor.PipeData
import timber.log.Timber

abstract class AppRevampFragment<VB : ViewBinding>(val inflate: (inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> VB)
    : ErrorHandlingMvvmFragment(), ActivityHelper, ScreenOrientationHelper.ScreenOrientationChangeListener {
    /**
     * Starts undefined; onViewCreated overwrites it only when the fragment is recreated with saved
     * state, and onSaveInstanceState writes it back out.
     */
    private val orientationHelper = ScreenOrientationHelper().apply { orientation = Configuration.ORIENTATION_UNDEFINED }

    /**
     * Set in onCreate, so calling openActivity before onCreate throws, because this lateinit
     * property is still unset.
     */
    private lateinit var activityOpener: ActivityHelperDelegate
    private var _binding: ViewBinding? = null
    /**
     * Handle of the pipe listener this fragment has registered, kept so it can be unregistered
     * later; it is null until the first onViewCreated.
     */
    private var unAuthorizeListener: PipeData<*>? = null
    /**
     * Public alias for the inherited database property.
     */
    val gomoStringDatabase get() = database

    override fun openActivity(clazz: Class<*>, requestCode: Int, bundle: Bundle?, flags: Int) {
        activityOpener.openActivity(clazz, requestCode, bundle, flags)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate: savedInstanceState=$savedInstanceState")
        // Created before super.onCreate, so the delegate already exists while the superclass's
        // onCreate runs.
        activityOpener = ActivityHelperDelegate(this)
        super.onCreate(savedInstanceState)

        arguments?.let {
            Timber.d("onArguments: arguments=$it")
            Timber.d("onIntentExtras: bundle=${it}")
        }

        savedInstanceState?.let {
            Timber.d("onRestoreInstanceStates: savedInstanceState=$it")
            Timber.d("onRestoreInstanceStates: savedInstanceState=$it")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView: savedInstanceState=$savedInstanceState")
        // attachToRoot is false because the fragment framework attaches the returned root to the
        // container itself.
        val view = inflate(inflater, container, false)
        _binding = view
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated: savedInstanceState=$savedInstanceState")
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onBindView")

        // Restore the last known orientation and take the current one if it changed meanwhile
        activity?.let { fragmentActivity ->
            savedInstanceState?.let { bundle ->
                orientationHelper.activity = fragmentActivity
                // A bundle without the key yields 0 (ORIENTATION_UNDEFINED), and a null
                // orientation was saved as -1, so a real current orientation differs and replaces
                // either value. For example, saved 1 (portrait) with the device now at 2
                // (landscape) gives 2.
                orientationHelper.orientation = bundle.getInt("last_orientation")
                val newOrientation = orientationHelper.activity!!.resources.configuration.orientation
                if (orientationHelper.orientation == null || newOrientation != orientationHelper.orientation)
                    orientationHelper.orientation = newOrientation
            }
        }
        Timber.d("onInitialize")
        savedInstanceState ?: run {
            Timber.d("onPrepareInstance")
        }

        Timber.d("onSetupViewModel")
        // setupViewModel runs before setupView here, so subclass view setup can rely on what its
        // view model setup prepared.
        setupViewModel()
        Timber.d("onSetupView")
        setupView()

        requireActivity().run {
            // Registered on every view creation in place of this fragment's earlier listener;
            // onDestroy unregisters only this fragment's.
            EventPipe.unregister(unAuthorizeListener)
            unAuthorizeListener = EventPipe.registerUnAuthorizeListener {
                val positiveClickListener = sessionEndedListener()
                val fragmentManager = childFragmentManager
                // The fixed tag lets showTaggedDialog recognise an existing session dialog when
                // several unauthorized events arrive.
                showTaggedDialog("tag_session_dialog") {
                    DialogManager.showSessionTimeoutDialog(fragmentManager, positiveClickListener)
                }
            }
        }

        savedInstanceState?.let {
            Timber.d("onRestoreInstanceStatesToView: savedInstanceState=$it")
            Timber.d("onRestoreInstanceStatesToView: savedInstanceState=$it")
        }
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy: ")
        // Unregistering here rather than when the view is destroyed keeps the listener active
        // until the fragment itself is destroyed.
        EventPipe.unregister(unAuthorizeListener)

    }

    override fun onPause() {
        Timber.d("onPause: ")
        super.onPause()
    }

    override fun onResume() {
        Timber.d("onResume: ")
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.d("saveInstanceState: oustState=$outState")
        super.onSaveInstanceState(outState)
        // A null orientation is stored as -1, which onViewCreated then replaces with the current
        // orientation.
        outState.putInt("last_orientation", orientationHelper.orientation ?: -1)
    }

    override fun onStart() {
        Timber.d("onStart: ")
        super.onStart()
    }

    override fun onStop() {
        Timber.d("onStop: ")
        super.onStop()
    }

    /**
     * Confirming the session dialog ends the session: the stored token and values are cleared,
     * the refresh timer stops and the app starts again from the splash screen.
     */
    private fun sessionEndedListener(): PositiveClickListener {
        val positiveClickListener = object : PositiveClickListener {
            override fun onPositiveClick() {
                database.token = ""
                database.secondaryValue = ""
                database.setSecondaryValues("","")
                MainService.serviceTimer?.cancel()
                // Read at click time; requireContext throws if the fragment is no longer attached
                // when the dialog is confirmed.
                val context = requireContext()
                val intent = Intent(context, SplashScreenActivity::class.java)
                // CLEAR_TASK combined with NEW_TASK removes the activities of the existing task,
                // so back navigation cannot return to screens of the ended session.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
        return positiveClickListener
    }

    /**
     * The loading dialog of this fragment, in its childFragmentManager.
     */
    val _loadingDialog by lazy { FragmentLoadingDialog(this) }

    /**
     * Short error messages at the bottom of this fragment's view.
     */
    val _snackBar by lazy { FragmentSnackBar(this) }

    /**
     * The server ended the session (message as it sent it): the session dialog is shown, and
     * confirming it starts again from the splash screen.
     */
    fun _onForceLogout(message: String?) {
        Timber.d("onForceLogout: message=$message")
        val positiveClickListener = sessionEndedListener()
        val fragmentManager = childFragmentManager
        // Uses the same tag as the EventPipe listener, so showTaggedDialog treats both paths as
        // the one session dialog.
        showTaggedDialog("tag_session_dialog") {
            DialogManager.showSessionTimeoutDialog(fragmentManager, positiveClickListener)
        }
    }

    /**
     * A failed request shows the common error dialog.
     */
    fun handleError() = showChildDialog()

    /**
     * Thin wrapper so callers show and hide the fragment loading indicator through _loadingDialog.
     */
    class FragmentLoadingDialog(private val fragment: Fragment) {
        fun show() = fragment.showFragmentLoading()
        fun dismiss() = fragment.hideFragmentLoading()
    }

    class FragmentSnackBar(private val fragment: Fragment) {
        fun showSnackBarError(message: String?) {
            // Nothing is shown when the fragment has no view yet or no longer has one; a null
            // message becomes empty text.
            val view = fragment.view ?: return
            Snackbar.make(view, message.orEmpty(), Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Hook called from onViewCreated before setupView; overrides must call super.
     */
    @CallSuper
    protected open fun setupViewModel() {
    }

    /**
     * Hook called after setupViewModel and the orientation restore, and before the unauthorized
     * listener is registered; overrides must call super.
     */
    @CallSuper
    protected open fun setupView() {
    }

    fun showDefaultDialog() {
        DialogManager.show(childFragmentManager, null, null)
    }

    /**
     * Returns the binding stored by onCreateView through an unchecked cast to VB.
     */
    val binding: VB
        get() = _binding as VB


}
