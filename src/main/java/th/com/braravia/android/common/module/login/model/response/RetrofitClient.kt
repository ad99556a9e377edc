/*
 * Builds one shared Retrofit ApiService whose OkHttp client adds a fixed set of headers to every
 * outgoing request. The service is created on first access and reused after that. Each request
 * goes through the header interceptor first and then the logging interceptor, so the logged
 * request line reflects the final request. Header values are rebuilt for each request from the
 * current language and from values stored in Hawk.
 */
package th.com.braravia.android.common.module.login.model.response

import th.com.braravia.android.common.BaseURL
import android.util.Log

import com.orhanobut.hawk.Hawk

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.network.databaes.GomoStringDatabase

object RetrofitClient {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses still produce only one
     * Retrofit instance and one OkHttp client.
     */
    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BaseURL.of("https://service.example"))
            .client(provideOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Runs once per request, so a token or transaction ID saved to Hawk takes effect on the next
     * call. A missing Hawk key sends the header with an empty value instead of leaving it out.
     */
    private fun getDefaultHeader()= mutableMapOf<String, String>().apply {
        put("language",AppLanguage.getInstance().getCurrentLanguageCode())
        put("network", "CARRIER")
        put("Connection","close")
        put("channel", "ANDROID")
        put("transactionid",Hawk.get<String>("${GomoStringDatabase.getInstance().keyPrefix}:TRANSACTION_ID") ?: "")
        val token = Hawk.get<String>("${GomoStringDatabase.getInstance().keyPrefix}:STATUS_TOKEN") ?: ""
        put("authorization", token)
        // Logs only whether the token is empty, never the token itself.
        Log.d("rocketToken ch", if (token.isEmpty()) "empty" else "present")
    }


    private fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                val requestBuilder = chain.request().newBuilder()

                // เพิ่ม default headers ทุก request
                getDefaultHeader().forEach { (key, value) ->
                    requestBuilder.header(key, value)
                }

                // requestBuilder.header replaces any header with the same name that the caller
                // set, so these default values always override per-request ones.
                chain.proceed(requestBuilder.build())
            }
            .addInterceptor(HttpLoggingInterceptor().apply {
                // BASIC level logs only request lines and response codes, never headers or
                // bodies. The authorization header stays redacted should the level be raised.
                level = HttpLoggingInterceptor.Level.BASIC
                redactHeader("authorization")
            })
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .build()
    }
}
