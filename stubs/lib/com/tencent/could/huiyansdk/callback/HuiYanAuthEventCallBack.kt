// Stand-in for the Tencent HuiYan face-liveness SDK (not served on Maven Central): only the members
// the app calls, so that the code compiles and runs. No face matching is done.
package com.tencent.could.huiyansdk.callback

import android.view.View
import com.tencent.could.huiyansdk.enums.HuiYanAuthTipsEvent

/** Events during a liveness run. */
interface HuiYanAuthEventCallBack {
    fun onAuthTipsEvent(event: HuiYanAuthTipsEvent?)
    fun onMainViewCreate(authView: View?)
    fun onMainViewDestroy()
}
