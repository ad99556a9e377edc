/*
 * Declares one callback receiving a nullable status response and an Int result code.
 */
package th.co.bribeza.kyc_lib.callback

import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus

interface ServiceCallback {
    fun onResult(
        dataResponse: ResponseSendVideoCallStatus?,
        resultCode: Int
    )
}
