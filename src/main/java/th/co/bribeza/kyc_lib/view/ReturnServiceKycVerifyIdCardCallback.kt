/*
 * Handles the reply to the back-button cancel request: whatever the response or status, it sets
 * RESULT_OK with the activity's intent and finishes it.
 */
package th.co.bribeza.kyc_lib.view

import android.app.Activity
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus

class ReturnServiceKycVerifyIdCardCallback( private val activity: CaptureIDCardActivity) : ServiceCallback {
    override fun onResult(responseJson: ResponseSendVideoCallStatus?, status: Int) {
        activity.setResult(Activity.RESULT_OK, activity.intent)
        activity.finish()
    }
}
