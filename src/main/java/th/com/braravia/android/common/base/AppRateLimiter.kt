/*
 * Holds one shared AppRateLimiter, built lazily through the Holder object with an empty ArrayMap
 * of timestamps and a timeout of five minutes (300000 ms).
 */
package th.com.braravia.android.common.base

import androidx.collection.ArrayMap
import java.util.concurrent.TimeUnit
import th.com.braravia.android.network.interceptor.RateLimiter

class AppRateLimiter : RateLimiter<String>() {

    companion object {
        private val instanceLazy = lazy { Holder.instance }

        @JvmStatic
        fun getInstance(): AppRateLimiter {
            return instanceLazy.value
        }
    }

    private object Holder {
        @JvmField
        val instance =
            AppRateLimiter().apply {
                timestamps = ArrayMap()
                timeout = TimeUnit.MINUTES.toMillis(5)
            }
    }

    /**
     * Sets the stored timestamp of every key already present to 0L, keeping the same keys.
     */
    fun resetTimestamps() {
        timestamps.entries.forEach {
            timestamps.put(it.key, 0L)
        }
    }
}
