// Stand-in for the Tencent HuiYan face-liveness SDK (not served on Maven Central): only the members
// the app calls, so that the code compiles and runs. No face matching is done.
package com.tencent.could.huiyansdk.helper

import android.util.Log

/** The SDK's log helper. */
class b {
    companion object {
        @JvmStatic
        fun a(tag: String?, msg: String?) {
            Log.d(tag ?: "HuiYan", msg ?: "")
        }
    }
}
