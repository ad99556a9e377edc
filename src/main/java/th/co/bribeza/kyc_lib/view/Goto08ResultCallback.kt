package th.co.bribeza.kyc_lib.view

import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.utils.ValueTemp

// Holds no activity, so both paths end in a NullPointerException.
class Goto08ResultCallback : ServiceCallback {
    override fun onResult(status: ResponseSendVideoCallStatus?, type: Int) {
        // Only a "200" reply reaches the host callback, which gets the stored appVersion and
        // isRunning.
        if (status?.resultCode != "200") {
            throw NullPointerException()
        }
        ValueTemp.kycCallback?.onResult(ValueTemp.appVersion, VerifyKYC.isRunning)
        throw NullPointerException()
    }

}
