package th.co.bribeza.kyc_lib.view

import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus

/**
 * Reply to the "97 UPDATE_MOBILE_CONTACT_FAILED" status that MobilePhoneNumberResponseHandler
 * sends (routed through TaggedCallback kind 11). The HTTP code and the reply's message are handed
 * to onStatusSent whatever the endpoint returned.
 */
class MobilePhoneUpdateProfileCallback(
    private val onStatusSent: (Int, String?) -> Unit,
) : ServiceCallback {
    override fun onResult(dataResponse: ResponseSendVideoCallStatus?, resultCode: Int) {
        // A null reply still reaches onStatusSent, with the message of a default-built status, so
        // the caller always hears back.
        val status = dataResponse ?: ResponseSendVideoCallStatus()
        val code = resultCode
        // No check is made here on the HTTP code or on the reply's resultCode.
        onStatusSent(code, status.resultMessage)
    }
}
