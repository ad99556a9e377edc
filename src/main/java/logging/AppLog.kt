package logging

import android.util.Log

/**
 * Error log of the identity-check screens: the message, the action it happened in and the cause.
 */
object AppLog {
    private const val TAG = "KYC"

    @JvmStatic
    fun logError(error: Throwable?, message: String, cause: Throwable?, action: String) {
        // For example, action "submit", message "failed: " and error "timeout" log as "submit:
        // failed: timeout". A given cause is logged in place of the error.
        Log.e(TAG, "$action: $message${error?.message ?: ""}", cause ?: error)
    }
}
