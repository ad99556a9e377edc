/*
 * Handles clicks on the register summary screen. Case 0 submits the activity's profileUpdateBody
 * through its viewModel and does nothing when that body is null. Any other case returns
 * RESULT_CANCELED with the activity's intent and finishes it.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import android.app.Activity
import android.view.View

class RegisterSummaryClickListener(private val registerSummaryActivity: RegisterSummaryActivity, private val handlerCase: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (handlerCase) {
            0 -> {
                registerSummaryActivity.apply {

                    profileUpdateBody?.run {
                        viewModel.requestUpdateProfileInfoDataSuccess(this)
                    }
                }
            }
            else -> {
                registerSummaryActivity.apply {
                    setResult(Activity.RESULT_CANCELED, intent)
                    finish()
                }
            }
        }
    }
}
