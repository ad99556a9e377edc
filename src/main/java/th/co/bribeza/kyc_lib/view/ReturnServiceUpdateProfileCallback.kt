/*
 * Receives a service result for the mobile number screen and records a status pair in ValueTemp.
 * It then runs ServiceUtil.checkKycLog with the activity's scope and fullscreen loader.
 */
package th.co.bribeza.kyc_lib.view

import androidx.lifecycle.lifecycleScope

import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.utils.ValueTemp

class ReturnServiceUpdateProfileCallback(val activity: MobilePhoneNumberActivity) : ServiceCallback {
    override fun onResult(
        sendVideoCallStatusResponse: ResponseSendVideoCallStatus?,
        code: Int
    ) {
        // Both branches make the same checkKycLog call; only the stored code and message depend on
        // whether the code is 200.
        if (code == 200) {
            ValueTemp.statusCode = "97"
            ValueTemp.statusMessage = "UPDATE_MOBILE_CONTACT_FAILED"
            ServiceUtil.checkKycLog(activity.lifecycleScope, activity, activity.fullscreenLoading, "")
        } else {
            ValueTemp.statusCode = "99"
            ValueTemp.statusMessage = "UNKNOWN_CASE"
            ServiceUtil.checkKycLog(activity.lifecycleScope, activity, activity.fullscreenLoading, "")
        }
    }
}
