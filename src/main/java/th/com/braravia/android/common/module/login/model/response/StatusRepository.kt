/*
 * Exposes one lazily created repository that runs the check-status call through RetrofitClient and
 * turns failed replies into exceptions.
 */
package th.com.braravia.android.common.module.login.model.response

import android.util.Log

class StatusRepository private constructor() {
    companion object {
        @get:JvmName("sharedInstance")
        private val instance: StatusRepository by lazy { StatusRepository() }
        fun getInstance(): StatusRepository = instance
    }
    suspend fun requestCheckStatus(): CheckStatusResponse {
        val response = RetrofitClient.apiService.requestCheckStatus()
        Log.d("rocketToken apiService", response.toString())

        // A non-2xx reply throws with the HTTP code and message, for example "HTTP 401
        // Unauthorized". A 2xx reply with a null body throws "Empty body" instead.
        if (!response.isSuccessful) {
            throw Exception("HTTP ${response.code()} ${response.message()}")
        }
        return response.body() ?: throw Exception("Empty body")
    }
}
