package th.co.bribeza.kyc_lib.view

import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.utils.ValueTemp

class Goto08ResultCallback : ServiceCallback {
    override fun onResult(status: ResponseSendVideoCallStatus?, type: Int) {
        // A non-"200" reply replaces the stored result with the unknown-error result before the
        // host callback gets it.
        if (status?.resultCode != "200") {
            ValueTemp.appVersion = "99"
            ValueTemp.requestNo = "UNKNOWN_CASE"
        }
        ValueTemp.kycCallback?.onResult(ValueTemp.appVersion, VerifyKYC.isRunning)
    }

}
