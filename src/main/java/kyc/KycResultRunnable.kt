package kyc

import android.app.Activity
import android.util.Log
import th.com.braravia.android.gomomobile.module.marketplace.PrepareKycActivity

/**
 * Runs on the UI thread with the result the KYC library reported to its KYCCallback. The screen
 * itself moves on in onActivityResult (request 880); this only records the outcome: mode 1
 * (PrepareKycActivity) keeps the mobile number the check was started for, so the next screen gets
 * the number that was verified. Other modes only log the result.
 */
class KycResultRunnable(
    private val isPassed: Boolean?,
    private val activity: Activity,
    private val resultCode: String?,
    private val mobileNo: String?,
    private val mode: Int,
) : Runnable {
    override fun run() {
        // Either value may be null and is then logged as "null".
        Log.d("KycResult", "resultCode=$resultCode passed=$isPassed")
        when (mode) {
            1 -> {
                // Mode 1 needs a PrepareKycActivity here, or the cast throws.
                val prepareKycActivity = activity as PrepareKycActivity
                // A null or empty number leaves the activity's earlier number in place.
                if (!mobileNo.isNullOrEmpty()) {
                    prepareKycActivity.mobileNo = mobileNo
                }
            }
        }
    }
}
