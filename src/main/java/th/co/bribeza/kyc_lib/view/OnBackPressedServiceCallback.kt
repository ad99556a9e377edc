package th.co.bribeza.kyc_lib.view

import android.app.Activity
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus

/**
 * Answer to the cancel status sent on back: whatever the reply, the screen ends with RESULT_OK
 * and its own intent.
 */
class OnBackPressedServiceCallback(private val activity: Activity) : ServiceCallback {
    override fun onResult(dataResponse: ResponseSendVideoCallStatus?, resultCode: Int) {
        // The reply and its HTTP code are both ignored, so a failed cancel report still closes the
        // screen as OK.
        activity.setResult(Activity.RESULT_OK, activity.intent)
        activity.finish()
    }
}
