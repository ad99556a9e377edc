/*
 * Sends one HTTPS GET and reports only its status code to an HttpResponseHandler. httpResponseGet
 * launches on the caller's LifecycleCoroutineScope and runs the blocking connection on
 * Dispatchers.IO. It then hands the result to a router that relaunches the handler call on that
 * same scope. The handler always gets an empty string as the response text.
 */
package th.co.bribeza.kyc_lib.network

import androidx.lifecycle.LifecycleCoroutineScope
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AsyncHttpClientGetOnlyCode {

    /**
     * Its entries are copied into the request after Content-Type is set, so an entry with that key
     * replaces the default value.
     */
    var headers: MutableMap<String, String> = HashMap()

    fun httpResponseGet(scope: LifecycleCoroutineScope, url: String, handler: HttpResponseHandler) {
        scope.launch {

            // Hands the result back to the caller on its own scope
            val httpResponseRouter = object : HttpResponseHandler {
                override fun onHttpResponse(statusCode: Int, response: String) {
                    // Relaunching on the caller's scope moves the callback off the IO thread; if
                    // that scope is already cancelled, the handler is not called.
                    scope.launch {
                        handler.onHttpResponse(statusCode, response)
                    }
                }
            }

            return@launch withContext(Dispatchers.IO) {
                var statusCode = 0

                var urlConnection: HttpURLConnection? = null
                try {
                    val method = "GET"
                    val u = URL(url)
                    // An http URL yields a plain HttpURLConnection, so this cast throws; the catch
                    // below then leaves statusCode at 0, and the handler gets (0, "").
                    urlConnection = u.openConnection() as HttpsURLConnection
                    val connection = urlConnection as HttpsURLConnection
                    connection.requestMethod = method
                    // Both limits are 1000 ms; a slower connect or header read also ends in the
                    // catch, with statusCode 0.
                    connection.readTimeout = 1000
                    connection.connectTimeout = 1000
                    if (method != "GET") {
                        connection.doInput = true
                        connection.doOutput = true
                    }
                    connection.allowUserInteraction = true
                    // Redirects are not followed, so a 3xx code is reported as it is.
                    connection.instanceFollowRedirects = false
                    connection.useCaches = false

                    try {
                        // This replaces the process-wide default factory as well as this
                        // connection's, so it affects later HttpsURLConnections that set no
                        // factory of their own.
                        HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getDefault().socketFactory)
                        connection.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
                        connection.setSSLSocketFactory(SSLContext.getDefault().socketFactory)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (method == "POST") {
                        connection.setRequestProperty(
                            "Content-Type",
                            "application/x-www-form-urlencoded"
                        )
                    } else if (method == "GET") {
                        connection.setRequestProperty(
                            "Content-Type",
                            "application/x-www-form-urlencoded"
                        )
                    }

                    for (k in headers.keys) {
                        connection.setRequestProperty("" + k, "" + headers[k])
                    }

                    connection.connect()
                    // This reads only the status line, not the body; a 4xx or 5xx code is returned
                    // here rather than thrown.
                    statusCode = connection.responseCode

                    val response = connection.headerFields
                    for ((key, value) in response) {
                        var line = ""
                        value.forEach {
                            line += it
                        }
                    }
                    connection.disconnect()

                } catch (e: Exception) {
                }

                val boundaryPrefix = "Boundary-"
                val boundary: String = "$boundaryPrefix${System.currentTimeMillis()}"
                httpResponseRouter.onHttpResponse(statusCode, "")

            }

        }



    }
}
