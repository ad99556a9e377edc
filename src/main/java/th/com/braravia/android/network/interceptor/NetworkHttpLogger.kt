/*
 * Writes OkHttp log lines to Logcat at debug level. Lines without a brace are logged unchanged,
 * and the others are parsed as JSON and pretty-printed. A line that fails to parse is not logged;
 * only the exception's stack trace is printed.
 */
package th.com.braravia.android.network.interceptor

import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import okhttp3.logging.HttpLoggingInterceptor

class NetworkHttpLogger : HttpLoggingInterceptor.Logger {

    companion object {
        private const val TAG = "NetworkHttpLogger"
    }

    override fun log(message: String) {
        if (!message.contains("{")) {
            Log.d(TAG, message)
            return
        }

        try {
            val gson = GsonBuilder().setPrettyPrinting().create()
            val prettyJson = gson.toJson(JsonParser().parse(message))
            Log.d(TAG, " \n $prettyJson")
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
    }

}
