package kyc.sdk.internal.core

import android.content.Context
import th.co.bribeza.kyc_lib.config.LogDebug
import th.co.bribeza.kyc_lib.utils.ValueTemp

/**
 * Records a screen event of the KYC flow: the screen becomes ValueTemp.currentScreen, which the
 * status reports carry, and the event is written to the debug log.
 */
class EventTracker {
    fun track(context: Context, screen: String, action: String) {
        // The screen is set before logging, so it changes even while debug logging is off.
        ValueTemp.currentScreen = screen
        LogDebug.log("EventTracker", context.javaClass.simpleName + " " + screen + " " + action)
    }
}
