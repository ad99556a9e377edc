/*
 * Bundles a SendOTPResponse and a MsisdnResponse into one mutable holder.
 */
package th.com.braravia.android.common.module.login.model.response

data class AllResponse(
    var sentOTPResponse: SendOTPResponse,
    var msisdnResponse: MsisdnResponse
)
