package th.co.bribeza.kyc_lib.view.tencent

import com.tencent.could.huiyansdk.callback.HuiYanOsAuthCallBack
import com.tencent.could.huiyansdk.overseas.HuiYanOsAuthResult
import th.co.bribeza.kyc_lib.utils.ValueTemp

/**
 * End of the liveness run: a passed run is sent for the face comparison, a failed one is recorded
 * (liveness code and message) and handed to the screen.
 */
class HuiYanAuthResultCallback(val activity: PrepareSelfieTencentLivenessActivity) : HuiYanOsAuthCallBack {

    override fun onSuccess(result: HuiYanOsAuthResult) {
        // These are recorded before the submit, because submitVerifyResult sends livenessCode and
        // livenessMessage.
        ValueTemp.livenessCode = "0"
        ValueTemp.livenessMessage = "Success"
        // Posted to the UI thread because the next step changes views.
        activity.runOnUiThread { activity.submitVerifyResult() }
    }

    override fun onFail(errorCode: Int, errorMsg: String?, token: String?) {
        // The failure is kept as text, e.g. error 3 becomes "3".
        ValueTemp.livenessCode = "" + errorCode
        ValueTemp.livenessMessage = errorMsg ?: ""
        activity.runOnUiThread { activity.onLivenessFailed(errorCode, errorMsg ?: "") }
    }
}
