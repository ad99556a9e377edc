// Stand-in for the Tencent HuiYan face-liveness SDK (not served on Maven Central): only the members
// the app calls, so that the code compiles and runs. No face matching is done.
package com.tencent.could.huiyansdk.fragments

import com.tencent.could.huiyansdk.enums.HuiYanAuthTipsEvent

/** The SDK's tip view part; b shows a tip event with its text. */
class f_2 {
    var lastEvent: HuiYanAuthTipsEvent? = null
    var lastTip: String? = null

    companion object {
        @JvmStatic
        fun b(target: f_2, event: HuiYanAuthTipsEvent?, tip: String?) {
            target.lastEvent = event
            target.lastTip = tip
        }
    }
}
