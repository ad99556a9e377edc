// Stand-in for the Tencent HuiYan face-liveness SDK (not served on Maven Central): only the members
// the app calls, so that the code compiles and runs. No face matching is done.
package com.tencent.could.huiyansdk.callback

import com.tencent.could.huiyansdk.overseas.HuiYanOsAuthResult

/** End of a liveness run. */
interface HuiYanOsAuthCallBack {
    fun onSuccess(result: HuiYanOsAuthResult)
    fun onFail(errorCode: Int, errorMsg: String?, token: String?)
}
