package th.com.braravia.android.common.base

import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.network.interceptor.EventPipe
import th.com.braravia.android.network.interceptor.event.UnAuthorizeEvent
import th.com.braravia.android.network.remote.ContextProviders
import th.com.braravia.android.network.remote.Resource

abstract class BaseRepository {
    val database = GomoStringDatabase.getInstance()
    val contextProviders : ContextProviders = ContextProviders.getInstance()

    /**
     * Result arrives on one of the callback's two methods, or on neither on 401.
     */
    fun <T> createCall(call: Call<T>, callBack : GenericCallBack<T>) {
        call.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, error: Throwable) {
                callBack.onError(Resource.error("Request Fail", null, 0))
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                if(response.isSuccessful) {
                    // For a successful response Retrofit gives no error body, so this branch
                    // normally falls through to the body check.
                    val errorBody = response.errorBody()?.string()
                    if (errorBody != null) {
                        callBack.onError(
                            Resource.error(
                                response.message(),
                                response.body(),
                                response.code()
                            )
                        )
                    } else {
                        // A successful HTTP response can still carry an error statusCode in its body.
                        // The body is re-serialised so its statusCode can be read whatever type Gson
                        // mapped it to; a body that will not parse as a JSON object gives null.
                        val statusCode = try {
                            JSONObject(Gson().toJson(response.body())).optInt("statusCode")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        try {
                            if (statusCode == 200) {
                                callBack.onSuccess(Resource.success(response.body()))
                            } else {
                                // An unparsable body is reported as an error with the HTTP code.
                                callBack.onError(
                                    Resource.error(
                                        response.message(),
                                        response.body(),
                                        statusCode ?: response.code()
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // An exception thrown by the callback itself is only logged.
                            e.printStackTrace()
                        }
                    }

                } else if(response.code() == 401){
                    // A 401 goes to the event pipe instead of the callback, so callers receive
                    // nothing here.
                    EventPipe.send(UnAuthorizeEvent())
                } else {
                    try {
                        val jsErrorBody = response.errorBody()?.string()
                        // A null or empty error body makes result null, which the catch below
                        // turns into a plain HTTP error.
                        val result = Gson().fromJson(jsErrorBody, BaseResultNoData::class.java)
                        callBack.onError(Resource.error(result.message, response.body(), response.code()))
                    } catch (e: Exception){
                        callBack.onError(
                            Resource.error(response.message(), response.body(), response.code())
                        )
                    }
                }
            }
        })
    }

}
