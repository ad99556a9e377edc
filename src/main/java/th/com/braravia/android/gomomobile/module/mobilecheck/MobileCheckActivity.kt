/*
 * Shows the system-maintenance screen and logs a crash stack trace if one is passed in the intent.
 * Pressing back or the close button ends the whole task through finishAffinity.
 */
package th.com.braravia.android.gomomobile.module.mobilecheck

import android.content.Intent
import android.view.View
import com.mti.pushdown_ext_onclick_single.PushDownAnim
import java.lang.ref.Reference
import th.com.braravia.android.gomomobile.MainService
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivitySystemMaintenanceBinding
import timber.log.Timber

class MobileCheckActivity : AppRevampActivity<ActivitySystemMaintenanceBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun createBinding() = ActivitySystemMaintenanceBinding.inflate(layoutInflater)

    override fun onBackPressed() {
        super.onBackPressed()
        // Also finishes every activity below this one in the task that shares its affinity.
        finishAffinity()
    }

    override fun prepareInstance() {
        // The stack trace is logged only when this extra is present.
        intent.getStringExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE")?.run {
            Timber.tag(MobileCheckActivity::class.java.simpleName).e(this)
        }
    }

    override fun initListeners() {
        // The service timer is cancelled as soon as the listeners are set, before the user acts.
        MainService.serviceTimer?.cancel()

        val pushDownAnim = PushDownAnim.setPushDownAnimTo(binding.btnClose)
        pushDownAnim.mode = PushDownAnim.MODE_STATIC_DP
        val viewReference: Reference<*> = pushDownAnim.weakView
        // The view is held by a weak reference, so the click listener is attached only if the
        // button has not been collected. A click returns RESULT_OK with an empty intent and then
        // closes the task.
        if (viewReference.get() != null) {
            (viewReference.get() as View).setOnClickListener { setResult(RESULT_OK, Intent()); finishAffinity() }
        }
    }

}
