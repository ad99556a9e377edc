/*
 * Launches activities on behalf of either an activity or a fragment, holding whichever it was
 * built with only weakly. openActivity packs its arguments into an OpenActivityTransaction from
 * newTransaction and hands it to startTransaction. startTransaction builds the Intent, starts it
 * with or without a result, and then may finish the host and override its transition. After
 * destroyView clears both references, startTransaction does nothing.
 */
package th.com.braravia.android.common.base.mvvm.delegate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference
import th.com.braravia.android.common.base.mvvm.activity.AppCrashlyticsHelperActivity
import th.com.braravia.android.common.base.mvvm.fragment.ErrorHandlingMvvmFragment

internal class ActivityHelperDelegate
private constructor() : ActivityHelper {

    // Only one of the two references is ever set, by whichever constructor ran, and the weak hold
    // lets the host be collected while this delegate lives.
    private var activityRef: WeakReference<Activity>? = null
    private var fragmentRef: WeakReference<Fragment>? = null

    constructor(activity: AppCrashlyticsHelperActivity) : this() {
        this.activityRef = WeakReference(activity)
    }

    constructor(fragment: ErrorHandlingMvvmFragment) : this() {
        this.fragmentRef = WeakReference(fragment)
    }

    companion object {
        /**
         * Uses -1 as the "unset" value for requestCode, noAnim and both animations, overriding the
         * class defaults of 0 for requestCode and noAnim.
         */
        fun newTransaction(): OpenActivityTransaction {
            val transaction = OpenActivityTransaction()
            transaction.finishActivity = false
            transaction.args = null
            transaction.requestCode = -1
            transaction.noAnim = -1
            transaction.clearTop = false
            transaction.enterAnim = -1
            transaction.exitAnim = -1
            return transaction
        }
    }

    // The activity host is checked first and the fragment host only when no activity is held; both
    // branches apply the same steps in the same order.
    fun startTransaction(
        openActivityTransaction: OpenActivityTransaction,
        clazz: Class<*>
    ) {
        val exitAnim = openActivityTransaction.exitAnim
        val enterAnim = openActivityTransaction.enterAnim
        var intent: Intent?

        if (null != activityRef?.get()) {
            activityRef?.get()?.let { activity ->
                intent = Intent(activity, clazz)
                openActivityTransaction.args?.let { args ->
                    intent!!.putExtras(args)
                }
                // The key_finish extra is written only when a custom animation is set, and is true
                // if the host will finish or the launch clears the top.
                if (enterAnim != -1 || exitAnim != -1) {
                    intent!!.putExtra("key_finish", openActivityTransaction.finishActivity || openActivityTransaction.clearTop)
                }
                // noAnim carries raw Intent flags; openActivity puts its flags argument here, so
                // the default -1 adds none.
                openActivityTransaction.noAnim.takeIf { it != -1 }?.let {
                    intent!!.addFlags(it)
                }

                if (openActivityTransaction.clearTop) {
                    intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                // Example: requestCode 5 goes to startActivityForResult with 5, while the default
                // -1 uses plain startActivity.
                when (openActivityTransaction.requestCode) {
                    -1 -> activity.startActivity(intent, null)
                    else -> activity.startActivityForResult(
                        intent,
                        openActivityTransaction.requestCode,
                        null
                    )
                }
                // A clearTop launch does not finish the host here; its removal is left to
                // FLAG_ACTIVITY_CLEAR_TOP when the target already sits below it in the task.
                if (openActivityTransaction.finishActivity && !openActivityTransaction.clearTop) {
                    activity.finish()
                }
                // overridePendingTransition comes after startActivity and finish so it applies to
                // that transition; with both animations at -1 it is skipped, which is always the
                // case through openActivity.
                if (enterAnim != -1 || exitAnim != -1) {
                    activity.overridePendingTransition(enterAnim, exitAnim)
                }
                // Clearing args keeps a reused transaction from passing the same extras to a later
                // launch.
                openActivityTransaction.args = null
            }
        } else if (null != fragmentRef?.get()) {
            fragmentRef?.get()?.let { fragment ->
                intent = Intent(fragment.context, clazz)
                openActivityTransaction.args?.let { args ->
                    intent!!.putExtras(args)
                }
                if (enterAnim != -1 || exitAnim != -1) {
                    intent!!.putExtra("key_finish", openActivityTransaction.finishActivity || openActivityTransaction.clearTop)
                }
                openActivityTransaction.noAnim.takeIf { it != -1 }?.let {
                    intent!!.addFlags(it)
                }

                if (openActivityTransaction.clearTop) {
                    intent!!.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                when {
                    // Starting from the fragment routes a requested result back to the fragment
                    // rather than to its activity.
                    openActivityTransaction.requestCode == -1 -> fragment.startActivity(intent, null)
                    else -> fragment.startActivityForResult(
                        intent,
                        openActivityTransaction.requestCode,
                        null
                    )
                }
                if (openActivityTransaction.finishActivity && !openActivityTransaction.clearTop) {
                    // The fragment branch finishes and animates its hosting activity; if the
                    // fragment has no activity, both steps are skipped.
                    fragment.activity?.finish()
                }
                if (enterAnim != -1 || exitAnim != -1) {
                    fragment.activity?.overridePendingTransition(enterAnim, exitAnim)
                }
                openActivityTransaction.args = null
            }
        }
    }

    // Only args, requestCode and flags vary here; finishActivity, clearTop and the animations keep
    // their newTransaction values, so this path never finishes the host or sets key_finish.
    override fun openActivity(clazz: Class<*>, requestCode: Int, bundle: Bundle?, flags: Int) {
        val transaction = newTransaction().apply {
            this.args = bundle
            this.requestCode = requestCode
            this.noAnim = flags
        }
        startTransaction(transaction, clazz)
    }

    // Dropping both references makes any later startTransaction a no-op for this delegate.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroyView() {
        activityRef = null
        fragmentRef = null
    }
}
