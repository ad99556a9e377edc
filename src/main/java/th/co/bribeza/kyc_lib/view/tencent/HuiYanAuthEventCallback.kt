package th.co.bribeza.kyc_lib.view.tencent

import android.util.Log
import android.view.View
import com.tencent.could.huiyansdk.callback.HuiYanAuthEventCallBack
import com.tencent.could.huiyansdk.enums.HuiYanAuthTipsEvent

/**
 * Events of a liveness run; they are only logged, the SDK draws its own screen.
 */
class HuiYanAuthEventCallback(val activity: PrepareSelfieTencentLivenessActivity) : HuiYanAuthEventCallBack {

    override fun onAuthTipsEvent(event: HuiYanAuthTipsEvent?) {
        // Events are only logged, because the SDK draws its own screen.
        Log.d(activity.logTag, "tips event: $event")
    }

    override fun onMainViewCreate(authView: View?) {
        // The loading view stays until the SDK's own view exists, then gives way to it.
        activity.binding.loadingView.visibility = View.GONE
    }

    override fun onMainViewDestroy() {
        Log.d(activity.logTag, "liveness view closed")
    }
}
