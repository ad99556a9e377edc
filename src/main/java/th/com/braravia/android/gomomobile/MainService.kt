/*
 * Keeps the access token fresh in the background. onStartCommand starts a countdown, and when it
 * ends requestToken posts to the refresh endpoint with the stored token as the Authorization
 * header. A successful body stores the new token, calls ApiServiceFactory.clearApis and broadcasts
 * the token locally. Success and failure alike start another countdown, so the cycle continues
 * until the timer in the companion field is cancelled, which AppRevampActivity does when the
 * session expires.
 */
package th.com.braravia.android.gomomobile

import th.com.braravia.android.common.BaseURL
import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.login.model.response.RefreshResponse
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.network.interceptor.DefaultHttpLoggerInterceptor

import timber.log.Timber

/**
 * Schedules a token refresh 14 minutes after start, then repeats every 14 minutes after each
 * refresh attempt completes.
 */
internal class MainService : Service() {
    /**
     * Computed in Int as 840,000, far below the Int limit, before widening; the first countdown
     * and every rescheduled one use it.
     */
    val sessionTimeoutMillis: Long = (60 * 14 * 1000).toLong() // 14 minutes in milliseconds
    val database = GomoStringDatabase.getInstance()
    /**
     * Returning null makes the service start-only, so clients cannot bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The one-second interval only drives the empty onTick; the work happens once, when the
        // countdown reaches zero.
        serviceTimer = object : CountDownTimer(sessionTimeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                requestToken(this@MainService)
            }
        }.start()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Called when the user removes the app's task; the database flag is set to false before the
     * stop request.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Timber.d("Service Stopped")
        database.setFlag(false)
        stopService(rootIntent)
    }

    companion object {
        /**
         * Held in the companion so other classes, such as AppRevampActivity on session expiry, can
         * cancel the pending countdown; each reschedule overwrites it.
         */
        var serviceTimer: CountDownTimer? = null
        var refreshTimer: CountDownTimer? = null
        /**
         * Builds a fresh OkHttp client and Retrofit instance on every call, so the interceptor
         * reads whatever token is stored at send time.
         */
        fun requestToken(service: MainService) {
            val retrofit = Retrofit
                .Builder()
                .baseUrl(BaseURL.of("https://api.example"))
                // Callbacks on the main thread (Android's default), where the timer below needs a looper.
                .callbackExecutor(ContextCompat.getMainExecutor(service))
            val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
            val client = OkHttpClient
                .Builder().apply {
                    // callTimeout caps the whole call at 30 seconds, while the other three cap the
                    // connect, write and read phases separately.
                    callTimeout(30, TimeUnit.SECONDS)
                    writeTimeout(30, TimeUnit.SECONDS)
                    readTimeout(30, TimeUnit.SECONDS)
                    connectTimeout(30, TimeUnit.SECONDS)
                    // Adds the stored token as the Authorization header
                    addInterceptor(object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                            val req = chain.request()
                            val token = service.database.getToken()

                            // A missing token reads as an empty string, so the header is then
                            // sent empty.
                            val headers = req.headers.newBuilder()
                                .add(
                                    "Authorization",
                                    token!!
                                ).build()
                            // headers() replaces the request's header set with the copy built
                            // above; add appends, so any Authorization header already present
                            // stays alongside the new one.
                            val request = req.newBuilder().headers(headers).build()
                            return chain.proceed(request)
                        }
                    })
                    // Application interceptors run in the order they were added, so this logger
                    // sees the request after the Authorization header is attached.
                    addInterceptor(DefaultHttpLoggerInterceptor.create())
                }.build()
            val r = retrofit.client(client).addConverterFactory(GsonConverterFactory.create())
                .build().create(RefreshService::class.java)
            r.requestRefreshToken()
                .enqueue(object : Callback<RefreshResponse> {
                    override fun onFailure(call: Call<RefreshResponse>, t: Throwable) {
                        // A failed call schedules the next attempt, so the refresh cycle
                        // continues.
                        Log.e("onFailure", t.toString())
                        serviceTimer = object : CountDownTimer(
                            service.sessionTimeoutMillis, 1000
                        ) {
                            override fun onTick(millisUntilFinished: Long) {
                            }

                            override fun onFinish() {
                                requestToken(service)
                            }
                        }.start()

                    }

                    override fun onResponse(
                        call: Call<RefreshResponse>,
                        response: Response<RefreshResponse>
                    ) {
                        // Retrofit gives a null body for non-2xx responses, so an error such as a
                        // 401 stores and broadcasts nothing, yet the next countdown below is still
                        // started.
                        val res = response.body()
                        if (res != null) {
                            // A null refresh token is stored as an empty string rather than the
                            // store being skipped.
                            service.database.setToken(res.rocketRefreshToken.orEmpty())

                            ApiServiceFactory.clearApis()
                            // Sent through LocalBroadcastManager, so only receivers registered
                            // with it in this process get action tokenGomo, with the new token
                            // under refreshToken.
                            val welcomeIntent = Intent("tokenGomo")
                            welcomeIntent.putExtra("refreshToken", res.rocketRefreshToken.orEmpty())
                            LocalBroadcastManager.getInstance(service.applicationContext)
                                .sendBroadcast(welcomeIntent)
                        }
                        // Schedules the next token refresh
                        serviceTimer = object : CountDownTimer(
                            service.sessionTimeoutMillis, 1000
                        ) {
                            override fun onTick(millisUntilFinished: Long) {
                            }

                            override fun onFinish() {
                                requestToken(service)
                                // With 840,000 ms this logs 840 seconds and 14 minutes.
                                Timber.d("Remaining:Services 2 in ${service.sessionTimeoutMillis / 1000} seconds!! or ${(service.sessionTimeoutMillis / 1000) / 60} minute!!")
                            }
                        }.start()
                    }
                })
        }
    }
}
