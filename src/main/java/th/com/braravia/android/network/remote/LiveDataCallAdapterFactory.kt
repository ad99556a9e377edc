/*
 * Lets a Retrofit service method return LiveData<ApiResponse<T>> and run only once something
 * observes it. The factory checks the declared return type and extracts T. The adapter wraps each
 * Call in a LiveData that enqueues the call on first activation. The two create extensions then
 * turn Retrofit's Response or failure into an ApiSuccessResponse, ApiEmptyResponse or
 * ApiErrorResponse, which that LiveData posts.
 */
package th.com.braravia.android.network.remote

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets a Retrofit method return LiveData<ApiResponse<T>>. Other return types are left to the
 * other adapters.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A null return tells Retrofit to try the next registered adapter factory for this method.
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }
        // For LiveData<ApiResponse<User>> this is ApiResponse<User>. A raw LiveData with no type
        // argument fails this cast.
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        // Both checks throw IllegalArgumentException when Retrofit looks up the adapter for the
        // method, before any request is made.
        require(getRawType(observableType) == ApiResponse::class.java) { "type must be an ApiResponse" }
        require(observableType is ParameterizedType) { "ApiResponse must be parameterized" }
        // The inner argument, User in the example, is the type Retrofit's converter decodes the
        // body into.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
    }
}

/**
 * Starts the call when the LiveData first becomes active and posts its result once.
 */
class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {

    override fun responseType() = responseType

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {
        return object : LiveData<ApiResponse<R>>() {
            /**
             * A Call can be executed only once, so this flag keeps a second onActive, after
             * observers leave and return, from enqueuing it again.
             */
            private val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            // The outcome is posted once. Observers that come later receive the
                            // value LiveData keeps.
                            postValue(ApiResponse.create(response))
                        }

                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            // Reached when no HTTP response arrives, such as a network or
                            // conversion failure.
                            postValue(ApiResponse.create(throwable))
                        }
                    })
                }
            }
        }
    }
}

/**
 * Code 0 marks that no HTTP status exists. A throwable with no message gets a fixed text.
 */
fun <T> ApiResponse.Companion.create(error: Throwable): ApiErrorResponse<T> =
    ApiErrorResponse(error.message ?: "unknown error", 0)

fun <T> ApiResponse.Companion.create(response: Response<T>): ApiResponse<T> {
    return if (response.isSuccessful) {
        val body = response.body()
        // A 204 counts as empty even when the converter produced a body.
        if (body == null || response.code() == 204) {
            ApiEmptyResponse()
        } else {
            ApiSuccessResponse(body)
        }
    } else {
        // Reading the error body consumes it. When it is missing or empty, the HTTP reason phrase
        // is used, so a 404 with no body gives response.message() with code 404.
        val msg = response.errorBody()?.string()
        ApiErrorResponse(if (msg.isNullOrEmpty()) response.message() else msg, response.code())
    }
}
