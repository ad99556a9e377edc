/*
 * For any action value, a click dismisses the dialog, posts a HidePayBillButton event through
 * BaseSharedViewModel, sets PaymentTemp.enabled, then returns RESULT_OK with the activity's own
 * intent and closes it.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.com.braravia.android.common.base.BaseSharedViewModel
import android.app.Activity
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import th.com.braravia.android.gomomobile.event.HidePayBillButton

class PaymentConfirmClickListener(private val dialog: MaterialDialog, private val activity: MyPackageDetailActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
                BaseSharedViewModel.post(HidePayBillButton())
                PaymentTemp.enabled = true
                // The result must be set before finish() so the calling screen receives RESULT_OK
                // along with the intent that started this activity.
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
            else -> {
                dialog.dismiss()
                BaseSharedViewModel.post(HidePayBillButton())
                PaymentTemp.enabled = true
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
        }
    }
}
