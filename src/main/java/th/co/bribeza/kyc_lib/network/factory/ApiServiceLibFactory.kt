/*
 * Builds the Retrofit service for the check-KYC API. It uses an OkHttp client that adds fixed
 * headers and headers taken from ValueTemp to every request. create combines the base URL, Gson
 * conversion and that client, then keeps the result in networkApiService. Each create call builds
 * a new client, so the header values are whatever ValueTemp held at that moment.
 */
package th.co.bribeza.kyc_lib.network.factory

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import th.co.bribeza.kyc_lib.network.NetworkApiServiceLib
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.com.braravia.android.network.interceptor.NetworkHttpLogger
import java.util.concurrent.TimeUnit

internal class ApiServiceLibFactory {

    companion object {
        lateinit var networkApiService: NetworkApiServiceLib

        /** The check-KYC API at ValueTemp.baseUrl, sending the given Authorization header. */
        fun create(headers: String): NetworkApiServiceLib {
            // This is assigned on every create call, so reading networkApiService before the first
            // create throws UninitializedPropertyAccessException.
            networkApiService = Retrofit.Builder()
                .baseUrl(ValueTemp.baseUrl.trimEnd('/') + "/")
                .client(createHttpClient(headers))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(NetworkApiServiceLib::class.java)
            return networkApiService
        }

        /**
         * Set HTTP interceptor for log requests and responses
         */
        private fun createHttpClient(headers: String): OkHttpClient {
            val hashMap = LinkedHashMap<String, String>()
            hashMap.put("Authorization", headers)
            hashMap.put("channel", ValueTemp.channel)
            hashMap.put("language", ValueTemp.language)
            hashMap.put("platform", "android")
            hashMap.put("version", "2.4.11")
            hashMap.put("usecase", ValueTemp.useCase)
            hashMap.put("usecasestep", ValueTemp.useCaseStep)
            val builder = OkHttpClient.Builder()
            val loggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
            // Adds every entry of the map as a request header
            val headerInterceptor = Interceptor { chain ->
                val request = chain.request().newBuilder()
                // addHeader appends rather than replaces, so a header the request already carries
                // is sent twice.
                for ((key, value) in hashMap) {
                    request.addHeader(key, value)
                }
                chain.proceed(request.build())
            }
            val long = 300L
            val unit = TimeUnit.SECONDS
            builder.writeTimeout(long, unit)
            builder.readTimeout(long, unit)
            builder.connectTimeout(long, unit)
            // Added before the logger, so logged requests show these headers, with Authorization
            // redacted.
            builder.addInterceptor(headerInterceptor)
            val httpLoggingInterceptors =
                HttpLoggingInterceptor(NetworkHttpLogger()).apply {
                    level = HttpLoggingInterceptor.Level.BODY
                    redactHeader("Authorization")
                }
            builder.addInterceptor(httpLoggingInterceptors)
            // With retries off, a dropped connection goes straight to the callback's onFailure and
            // is not retried.
            builder.retryOnConnectionFailure(false)
            return builder.build()
        }


    }
}
