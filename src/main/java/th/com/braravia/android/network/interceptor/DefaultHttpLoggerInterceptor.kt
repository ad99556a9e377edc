package th.com.braravia.android.network.interceptor

import okhttp3.logging.HttpLoggingInterceptor

object DefaultHttpLoggerInterceptor {

    fun create(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor(NetworkHttpLogger())
        // HEADERS logs request lines and headers, never bodies; the Authorization header is redacted.
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        interceptor.redactHeader("Authorization")
        return interceptor
    }
}
