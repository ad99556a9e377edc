/*
 * Shows a crash screen that logs the crash stack trace and offers a restart button, which
 * relaunches the app from its launcher entry in a fresh task.
 */
package th.com.braravia.android.gomomobile.module.crash

import android.content.Intent
import android.view.View

import com.mti.pushdown_ext_onclick_single.PushDownAnim

import th.com.braravia.android.gomomobile.MainService
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityCrashBinding

import timber.log.Timber

class CrashActivity : AppRevampActivity<ActivityCrashBinding>() {

    override fun createBinding(): ActivityCrashBinding {
        return ActivityCrashBinding.inflate(layoutInflater)
    }

    override fun prepareInstance() {
        // The extra is absent when the screen opens without a crash report, and then nothing is
        // logged.
        intent.getStringExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE")?.let {
            Timber.tag("CrashActivity").e(it)
        }
    }

    override fun initListeners() {
        // Stops the shared serviceTimer, if one exists.
        MainService.serviceTimer?.cancel()

        // The click listener goes on the view held by the animation's weak reference, so if that
        // reference is already cleared the button gets no listener.
        val anim = PushDownAnim.setPushDownAnimTo((binding as ActivityCrashBinding).btnRestart)
        anim.mode = PushDownAnim.MODE_STATIC_DP
        (anim.weakView.get() as View?)?.setOnClickListener {
            // Relaunch the app from its launcher activity
            packageManager.getLaunchIntentForPackage(packageName)?.let { restartIntent ->
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(restartIntent)
            }
            // Finishes the crash screen even when no launch intent is found.
            finish()
        }
    }
}
