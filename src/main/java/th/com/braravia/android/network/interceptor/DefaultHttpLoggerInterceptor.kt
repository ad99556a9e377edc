package th.com.braravia.android.network.interceptor

import okhttp3.logging.HttpLoggingInterceptor

object DefaultHttpLoggerInterceptor {

    fun create(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor(NetworkHttpLogger())
        // BODY logs headers and full request and response bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }
}
