/*
 * Base activity for view-binding screens. onCreate builds the binding, passes any intent extras to
 * handleIntentData, then calls initViews, initData and initListeners in that order, and calls
 * prepareInstance only on a fresh start. It also registers an EventPipe listener that, on an
 * unauthorized event, shows a session-expired dialog; confirming it clears the stored values,
 * cancels MainService's timer and restarts at the splash screen. onDestroy unregisters that
 * listener, and navigation goes through an ActivityHelperDelegate created in onCreate.
 */
package th.com.braravia.android.gomomobile.base

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import th.com.braravia.android.common.base.error.ErrorHandlingInterface
import th.com.braravia.android.common.base.mvvm.activity.AppCrashlyticsHelperActivity
import th.com.braravia.android.common.base.mvvm.delegate.ActivityHelper
import th.com.braravia.android.common.base.mvvm.delegate.ActivityHelperDelegate
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.PositiveClickListener
import th.com.braravia.android.common.extension.showTaggedDialog
import th.com.braravia.android.gomomobile.MainService
import th.com.braravia.android.gomomobile.module.splashscreen.SplashScreenActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.network.interceptor.EventPipe
import th.com.braravia.android.network.interceptor.PipeData

import timber.log.Timber

abstract class AppRevampActivity<VB : ViewBinding> : AppCrashlyticsHelperActivity(), ActivityHelper,
    ErrorHandlingInterface {
    /**
     * Set in onCreate; openActivity and openActivityClearingStack throw
     * UninitializedPropertyAccessException if called before then.
     */
    internal lateinit var activityOpener: ActivityHelperDelegate
    override fun openActivity(clazz: Class<*>, requestCode: Int, bundle: Bundle?, flags: Int) {
        activityOpener.openActivity(clazz, requestCode, bundle, flags)
    }

    val gomoStringDatabase: GomoStringDatabase = GomoStringDatabase.getInstance()
    /**
     * An alias for the same GomoStringDatabase singleton that MainService uses, so the token
     * cleared here is the one its interceptor reads.
     */
    val database get() = gomoStringDatabase

    // The getter's JVM name is "binding", so that getBinding below is the one accessor Java and
    // Kotlin callers share.
    @get:JvmName("binding")
    lateinit var binding: VB

    fun getBinding(): VB = binding

    private var unAuthorizeListener: PipeData<*>? = null

    abstract fun createBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityOpener = ActivityHelperDelegate(this)
        // createBinding runs before setContentView and before any hook, so it must inflate the
        // views without reading binding itself.
        binding = createBinding()
        setContentView(binding.root)
        // Extras reach handleIntentData after the binding exists but before initViews, so
        // overrides should not depend on views being initialized.
        intent?.extras?.run {
            Timber.d("onIntentData: extras=$this")
            handleIntentData(this)
        }
        initViews()
        initData()
        initListeners()

        // Registered per activity; onDestroy unregisters only this activity's listener.
        unAuthorizeListener = EventPipe.registerUnAuthorizeListener {
            // On session expiry: clear the stored values, stop the refresh timer and restart from the splash screen
            val positiveClickListener = object : PositiveClickListener {
                override fun onPositiveClick() {
                    database.run {
                        this.setToken("")
                        setSecondaryValue("")
                        setSecondaryValues("", "")
                    }
                    // The safe call does nothing if the service never started a countdown.
                    MainService.serviceTimer?.cancel()
                    val splashIntent = Intent(this@AppRevampActivity, SplashScreenActivity::class.java)
                    // NEW_TASK with CLEAR_TASK finishes every activity in the current task and
                    // makes the splash screen the new root, so Back cannot return to a screen of
                    // the expired session.
                    splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(splashIntent)
                }
            }
            val fragmentManager = supportFragmentManager
            // The tag groups the dialog under "tag_session_dialog", so unauthorized events arriving
            // together open one dialog.
            showTaggedDialog("tag_session_dialog") {
                DialogManager.showSessionExpiredDialog(fragmentManager, positiveClickListener)
            }
        }

        // savedInstanceState is null only on a fresh start, so after rotation or state restore
        // prepareInstance is skipped while the three init hooks still run.
        if (savedInstanceState == null) {
            Timber.d("onPrepareInstance")
            prepareInstance()
        }

        Timber.d("${javaClass.simpleName} of onCreate called.")
    }

    override fun onPause() {
        super.onPause()
        Timber.d("${javaClass.simpleName} of onPause called.")
    }

    override fun onStart() {
        super.onStart()
        Timber.d("${javaClass.simpleName} of onStart called.")
    }

    /**
     * Extras of an intent delivered to an existing instance are handled again, but the init hooks
     * and prepareInstance do not rerun.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.extras?.run {
            Timber.d("onIntentData: extras=$this")
            handleIntentData(this)
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("${javaClass.simpleName} of onResume called.")
    }

    open fun initViews() = Unit
    open fun handleIntentData(bundle: Bundle) {
        Timber.d("onIntentData: bundle=$bundle")
    }

    open fun prepareInstance() = Unit

    open fun initData() = Unit

    open fun initListeners() = Unit

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("${javaClass.simpleName} of onDestroy called.")
        EventPipe.unregister(unAuthorizeListener)
    }

    /**
     * Starts activityClazz through the delegate with no arguments and with finishActivity set on
     * the transaction.
     */
    fun openActivityClearingStack(activityClazz: Class<*>) {
        ActivityHelperDelegate.newTransaction().apply {
            this.args = null
            this.finishActivity = true
        }.run {
            this@AppRevampActivity.activityOpener.startTransaction(
                openActivityTransaction = this,
                clazz = activityClazz
            )
        }
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * Puts fragment into the container view, replacing what it held; allowed after the state is
     * saved, since results can arrive while the screen is in the background.
     */
    fun replaceFragment(containerViewId: Int, classFragment: Fragment, tag: String? = null) {
        // replace removes every fragment previously added to that container before adding the new
        // one with the given tag.
        supportFragmentManager.beginTransaction()
            .replace(containerViewId, classFragment, tag)
            .commitAllowingStateLoss()
    }

    /**
     * A failed request shows the common service-unavailable dialog.
     */
    fun handleError() = showDialog()

    fun showDialog() {
        DialogManager.showDialog(
            supportFragmentManager,
            null,
            null
        )
    }
}
