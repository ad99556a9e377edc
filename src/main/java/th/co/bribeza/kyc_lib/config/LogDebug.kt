package th.co.bribeza.kyc_lib.config

import android.util.Log
import th.co.bribeza.kyc_lib.utils.ValueTemp

/**
 * Debug log of the library; writes only while logging is on for the run.
 */
object LogDebug {
    fun log(tag: String, message: String) {
        // Either flag alone turns logging on.
        if (ValueTemp.isLogEnabled || ValueTemp.debugEnabled) {
            Log.d(tag, message)
        }
    }
}
