/*
 * Builds and caches the Retrofit service interfaces for the package, payment, login and profile
 * endpoints, each with its own OkHttp client that stamps common headers on every request. A get
 * call returns the cached instance, or builds one under the companion's lock and stores it, and
 * clearApis drops every cache so the next call rebuilds. Two client styles exist:
 * createPackageHttpClient and createPaymentHttpClient read header values once and hand a fixed map
 * to buildHttpClient, while provideOkHttpClient and provideOkHttpClientLoginService read them
 * inside the interceptor on each request. After a token or language change, clients of the first
 * style keep sending old values until clearApis runs and they are rebuilt.
 */
package th.com.braravia.android.common.module

import th.com.braravia.android.common.BaseURL
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import th.com.braravia.android.common.module.login.api.LoginApi
import th.com.braravia.android.common.module.login.api.LoginApiService
import th.com.braravia.android.common.module.packages.api.PackageApi
import th.com.braravia.android.common.module.packages.api.PackageApiService
import th.com.braravia.android.common.module.payment.api.PaymentApi
import th.com.braravia.android.common.module.payment.api.PaymentApiService
import th.com.braravia.android.common.module.profile.api.ProfileApi
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.network.interceptor.DefaultHttpLoggerInterceptor
import th.com.braravia.android.network.remote.LiveDataCallAdapterFactory
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * All state lives in the companion object, so the cached services are shared across the process
 * and the class is used through its companion.
 */
class ApiServiceFactory {
    companion object {
        /**
         * Cached service instances. Null means the service has not been built yet or was reset by
         * clearApis.
         */
        private var loginApiInstance: LoginApi? = null
        private var loginApiSecondary: LoginApi? = null
        private var packageApi: PackageApi? = null
        private var paymentApi: PaymentApi? = null
        private var profileApi: ProfileApi? = null

        fun getPackageApi(): PackageApi {
            // The Elvis operator returns the cached instance without locking. Only on null is the
            // service built inside synchronized(this), which locks the companion, and the apply
            // block stores it so later calls skip the build.
            return packageApi ?: synchronized(this) {
                // HTML escaping is disabled so characters such as <, > and & are serialized as
                // written instead of as unicode escapes.
                val gsonBuilder = GsonBuilder().disableHtmlEscaping().create()

                Retrofit.Builder()
                    .baseUrl(BaseURL.of("https://mobile-api.example"))
                    .client(createPackageHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gsonBuilder))
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .build()
                    .create(PackageApi::class.java).apply {
                        packageApi = this
                    }
            }
        }

        /**
         * Same lazy build as getPackageApi, with the fixed header set from
         * createPaymentHttpClient.
         */
        fun getPaymentApi(): PaymentApi {
            return paymentApi ?: synchronized(this) {
                val gsonBuilder = GsonBuilder().disableHtmlEscaping().create()

                Retrofit.Builder()
                    .baseUrl(BaseURL.of("https://mobile-api.example"))
                    .client(createPaymentHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gsonBuilder))
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .build()
                    .create(PaymentApi::class.java).apply {
                        paymentApi = this
                    }
            }
        }

        /**
         * Login uses provideOkHttpClientLoginService, whose headers are read on each request and
         * whose Authorization comes from secondaryValue rather than token.
         */
        fun getLoginApi(): LoginApi {
            return loginApiInstance ?: synchronized(this) {
                val gsonBuilder = GsonBuilder().disableHtmlEscaping().create()

                Retrofit.Builder()
                    .baseUrl(BaseURL.of("https://mobile-api.example"))
                    .client(provideOkHttpClientLoginService())
                    .addConverterFactory(GsonConverterFactory.create(gsonBuilder))
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .build()
                    .create(LoginApi::class.java).apply {
                        loginApiInstance = this
                    }
            }
        }

        /**
         * Resetting the caches makes the next get call build a new service and client. This is how
         * header values captured at build time, such as the token in the package and payment
         * clients, get refreshed.
         */
        fun clearApis() {
            loginApiInstance = null
            loginApiSecondary = null
            packageApi = null
            paymentApi = null
            profileApi = null
        }

        /**
         * Profile uses provideOkHttpClient, so its token and language are read fresh on every
         * request without needing clearApis.
         */
        fun getProfileApi(): ProfileApi {
            return profileApi ?: synchronized(this) {
                val gsonBuilder = GsonBuilder().disableHtmlEscaping().create()

                Retrofit.Builder()
                    .baseUrl(BaseURL.of("https://mobile-api.example"))
                    .client(provideOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(gsonBuilder))
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .build()
                    .create(ProfileApi::class.java).apply {
                        profileApi = this
                    }
            }
        }

        @JvmStatic
        fun createPackageHttpClient(): OkHttpClient {
            // Header values are read here, once, and buildHttpClient's interceptor keeps the
            // resulting map. For example, a token changed after getPackageApi has run is not sent
            // until clearApis and a rebuild.
            val options = LinkedHashMap<String, String>()
            options.putAll(
                PackageApiService.packageCache.apply {
                    put("language", AppLanguage.getInstance().currentLanguageCode)
                    put("network", "GOMO")
                    // Connection: close asks the server to drop the connection after each
                    // response, so requests do not reuse pooled connections.
                    put("Connection", "close")
                    put("channel", "ANDROID")
                    put(
                        "Authorization",
                        GomoStringDatabase.getInstance().token
                    )
                    // The version header is put only when versionCode is non-null.
                    GomoStringDatabase.getInstance().versionCode?.also {
                        put("version", it)
                    }
                }
            )

            return buildHttpClient(options)
        }

        @JvmStatic
        fun createPaymentHttpClient(): OkHttpClient {
            // Same construction as createPackageHttpClient, starting from
            // PaymentApiService.serviceMap instead.
            val options = LinkedHashMap<String, String>()
            options.putAll(
                PaymentApiService.serviceMap.apply {
                    put("language", AppLanguage.getInstance().currentLanguageCode)
                    put("network", "GOMO")
                    put("Connection", "close")
                    put("channel", "ANDROID")
                    put(
                        "Authorization",
                        GomoStringDatabase.getInstance().token
                    )
                    GomoStringDatabase.getInstance().versionCode?.also {
                        put("version", it)
                    }
                }
            )

            return buildHttpClient(options)
        }

        @JvmStatic
        fun createLoginHttpClient(): OkHttpClient {
            // Builds a fixed-header client like the package one. Here version is always put, as
            // versionCode's string form, and Authorization comes from
            // LoginApiService.stringDatabase.secondaryValue.
            val options = LinkedHashMap<String, String>()
            options.putAll(
                LoginApiService.cache.apply {
                    put("language", AppLanguage.getInstance().currentLanguageCode)
                    put("network", "GOMO")
                    put("Connection", "close")
                    put("channel", "ANDROID")
                    put(
                        "version",
                        LoginApiService.stringDatabase.versionCode.toString()
                    )
                    put(
                        "Authorization",
                        LoginApiService.stringDatabase.secondaryValue
                    )
                }
            )
            val x_msisdn = ""
            if (!x_msisdn.isBlank()) {
                options["x-msisdn"] = x_msisdn
            }

            return buildHttpClient(options)
        }

        /**
         * Header values are gathered inside the interceptor, so each request carries the language,
         * token and version current at send time.
         */
        fun provideOkHttpClient(): OkHttpClient {
            val okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
                val original = chain.request()
                var request = original.newBuilder()

                val headersMap = LinkedHashMap<String, String>()
                with(headersMap) {
                    this["language"] = AppLanguage.getInstance().currentLanguageCode
                    this["network"] = "GOMO"
                    this["Connection"] = "close"
                    this["channel"] = "ANDROID"
                    this["authorization"] = GomoStringDatabase.getInstance().token
                    GomoStringDatabase.getInstance().versionCode?.also {
                        this["version"] = it
                    }
                }
                // header() replaces any value of the same name already on the request, so these
                // entries override headers set by the service method.
                headersMap.forEach { (key, value) ->
                    request = request.header(key, value)
                }
                chain.proceed(request.build())
            }

            // The logger is added after the header interceptor, and application interceptors run
            // in the order added, so the logged request already includes these headers.
            val logging = HttpLoggingInterceptor()
            // Logging at HEADERS level writes request lines and headers, never bodies; the
            // Authorization header is redacted.
            logging.level = HttpLoggingInterceptor.Level.HEADERS
            logging.redactHeader("Authorization")
            okHttpClient.addInterceptor(logging)

            // Each timeout is 60 seconds. With retryOnConnectionFailure off, a failed connection
            // reaches the caller as an error instead of being retried quietly.
            okHttpClient
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
            return okHttpClient.build()
        }

        /**
         * Returns a client that adds every entry of the given map to each request. The map is read
         * at request time, and the factory methods above pass a new LinkedHashMap that they do not
         * touch afterwards.
         */
        fun buildHttpClient(headers: LinkedHashMap<String, String>): OkHttpClient {
            val okHttpClient = OkHttpClient.Builder()
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY

            // Interceptors run in the order added, so DefaultHttpLoggerInterceptor, added after
            // the header interceptor, sees the finished headers.
            okHttpClient.writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS).addInterceptor(Interceptor { chain ->
                    // Adds the given headers to every request
                    val request = chain.request().newBuilder()
                    // header() replaces a same-named header that the call already carries, so map
                    // values win.
                    headers.forEach { (key, value) ->
                        request.header(key, value)
                    }
                    chain.proceed(request.build())
                })
                .addInterceptor(DefaultHttpLoggerInterceptor.create())
                .retryOnConnectionFailure(false)

            return okHttpClient.build()
        }

        /**
         * Same shape as provideOkHttpClient, except that Authorization comes from secondaryValue
         * and version is always put, as versionCode's string form, instead of being skipped when
         * versionCode is null.
         */
        fun provideOkHttpClientLoginService(): OkHttpClient {
            val okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
                val original = chain.request()
                var request = original.newBuilder()

                val headersMap = LinkedHashMap<String, String>()
                with(headersMap) {
                    this["language"] = AppLanguage.getInstance().currentLanguageCode
                    this["network"] = "GOMO"
                    this["Connection"] = "close"
                    this["channel"] = "ANDROID"

                    this["version"] =
                        GomoStringDatabase.getInstance().versionCode.toString()
                    this["Authorization"] =
                        GomoStringDatabase.getInstance().secondaryValue
                }
                headersMap.forEach { (key, value) ->
                    request = request.header(key, value)
                }
                chain.proceed(request.build())
            }

            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.HEADERS
            // Authorization is masked in the HEADERS-level log, since this client sends
            // secondaryValue in that header.
            logging.redactHeader("Authorization")
            okHttpClient.addInterceptor(logging)

            okHttpClient
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
            return okHttpClient.build()
        }
    }
}
