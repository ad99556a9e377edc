// Stand-in for the Tencent HuiYan face-liveness SDK (not served on Maven Central): only the members
// the app calls, so that the code compiles and runs. No face matching is done.
package com.tencent.could.huiyansdk.overseas

import com.tencent.could.huiyansdk.callback.HuiYanAuthEventCallBack
import com.tencent.could.huiyansdk.callback.HuiYanOsAuthCallBack

/**
 * Entry of the liveness SDK. The stand-in has no camera check: a run ends at once as cancelled by
 * the user (the SDK's code for that), which the caller handles like a real cancel. A test may set
 * [nextResult] to end the next run otherwise.
 */
object HuiYanOsApi {
    const val USER_CANCEL_CODE = 212

    /** Result of the next run: null ends it cancelled; otherwise onSuccess with this result. */
    @JvmStatic
    var nextResult: HuiYanOsAuthResult? = null

    private var eventCallBack: HuiYanAuthEventCallBack? = null

    @JvmStatic
    fun setAuthEventCallBack(callBack: HuiYanAuthEventCallBack?) {
        eventCallBack = callBack
    }

    @JvmStatic
    fun startHuiYanAuth(token: String?, config: HuiYanOsConfig?, callBack: HuiYanOsAuthCallBack?) {
        val result = nextResult
        nextResult = null
        if (result != null) {
            callBack?.onSuccess(result)
        } else {
            callBack?.onFail(USER_CANCEL_CODE, "user cancel", token)
        }
    }
}

/** What a finished run returns. */
class HuiYanOsAuthResult(var token: String? = null)
