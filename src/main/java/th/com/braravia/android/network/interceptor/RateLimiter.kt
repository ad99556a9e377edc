package th.com.braravia.android.network.interceptor

import android.os.SystemClock

/**
 * Decides whether data for a key should be fetched again: yes when it was never fetched or the
 * last fetch is older than timeout milliseconds.
 */
open class RateLimiter<KEY> {

    /**
     * Must be assigned before the first shouldFetch call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timestamps: MutableMap<KEY, Long>
    var timeout: Long = 0

    /**
     * Makes the read-then-stamp on timestamps one step per instance, so two callers cannot both
     * get true for one key.
     */
    @Synchronized
    fun shouldFetch(key: KEY): Boolean {
        val lastFetched = timestamps[key]
        val now = SystemClock.uptimeMillis()
        // The comparison is strict: with timeout 1000, a call exactly 1000 ms later still returns
        // false. With timeout 0, any later millisecond refetches.
        if (lastFetched == null || now - lastFetched > timeout) {
            timestamps[key] = now
            return true
        }
        return false
    }
}
