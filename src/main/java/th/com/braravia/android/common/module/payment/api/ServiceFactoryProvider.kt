/*
 * Everything is built once in init: one OkHttpClient with the auth interceptor, optional logging
 * and 60 second connect, read and write timeouts, then one Retrofit on that client whose Gson
 * converter writes characters such as < and & unescaped, wrapped in ServiceFactory so callers get
 * service interfaces without touching Retrofit.
 */
package th.com.braravia.android.common.module.payment.api

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit service factory of PaymentApiService.Builder: the given base URL, the token
 * of tokenProvider as Authorization on every request, and body logging when loggingEnabled.
 */
class ServiceFactoryProvider(
    loggingEnabled: Boolean,
    baseUrl: String,
    tokenProvider: TokenProvider
) {

    val serviceFactory: ServiceFactory

    init {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", tokenProvider.getToken()).build())
            }
            .apply {
                // Added after the auth interceptor, so the logged request already carries
                // Authorization, whose value redactHeader hides in the log output.
                if (loggingEnabled) {
                    addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                        redactHeader("Authorization")
                    })
                }
            }
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
        serviceFactory = ServiceFactory(
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().disableHtmlEscaping().create()))
                .build()
        )
    }

    class ServiceFactory(@PublishedApi internal val retrofit: Retrofit) {
        inline fun <reified T : Any> create(): T = retrofit.create(T::class.java)
    }
}
