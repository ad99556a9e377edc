/*
 * Sends HTTP requests with HttpURLConnection on the IO dispatcher and hands each result to an
 * HttpResponseHandler as a status code and a body string. The three public entry points launch a
 * coroutine in the given lifecycle scope, wrap the handler in an HttpResponseRouter tagged 0, 1 or
 * 2, and pass everything to startCallService. startCallService picks the Content-Type, applies the
 * instance's headers, writes a JSON or multipart body, reads the reply and calls the handler.
 * Multipart bodies come from buildMultipartBody or, when handlerMultipart is true, from
 * buildSignedMultipartBody, which adds a timestamp and a signature. Both builders frame their
 * parts with the boundary fixed when the instance is created, which is also the one named in the
 * Content-Type header.
 */
package th.co.bribeza.kyc_lib.network

import androidx.lifecycle.LifecycleCoroutineScope
import com.dynatrace.android.agent.Global
import com.dynatrace.android.callback.Callback
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.io.Reader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import th.co.bribeza.kyc_lib.config.LogDebug
import th.co.bribeza.kyc_lib.utils.SignUtil
import th.co.bribeza.kyc_lib.utils.ValueTemp

/**
 * One instance owns a header map and a multipart boundary, so every request sent through the same
 * instance shares both; startCallService reads them from its client argument.
 */
class AsyncHttpClient {
    /**
     * Set to the status code of the latest request that got one; it is not reset if a later step
     * of that request throws.
     */
    private var responseCode = 0

    companion object {

        /**
         * Runs on the IO dispatcher and calls res.onHttpResponse exactly once, even when an
         * exception is thrown. In that case it passes a responseCode of 0 and an empty string.
         */
        suspend fun startCallService(
            client: AsyncHttpClient,
            apiService: String,
            obj: JSONObject?,
            HTTP_METHOD: String,
            res: HttpResponseHandler,
            idCardImage: StringBuilder?,
            faceImage: StringBuilder?,
            remaining: String?,
            isManual: String?,
            ndidTran: String?,
            isBiomatrix: String?,
            identity: String?,
            mobileNo: String?,
            idCard: String?,
            transactionId: String?,
            sdkToken: String?,
            isPentest: String?,
            handlerMultipart:Boolean?
        ) {
            withContext(Dispatchers.IO) {

                // These defaults are what the handler gets when the try block throws; the catch
                // sets them again because statusCode may already hold a real code when the failure
                // comes while reading the body.
                var response = ""
                var statusCode = 0
                try {
                    val url = URL(apiService)
                    val connection = url.openConnection()
                    Callback.u(connection)
                    // A plain http:// base URL (the `gomo.backend` setting) gives an HttpURLConnection; the TLS settings
                    // below apply only to an https one.
                    val httpConn: HttpURLConnection = connection as HttpURLConnection
                    httpConn.requestMethod = HTTP_METHOD
                    // Both timeouts are in milliseconds: 600000 ms is ten minutes for connecting
                    // and for each read.
                    httpConn.readTimeout = 600000
                    httpConn.connectTimeout = 600000
                    // Only non-GET methods are opened for output; httpResponseGet passes null for
                    // obj and remaining, so no body is written for its GET calls.
                    if (!HTTP_METHOD.equals("GET")) {
                        httpConn.doInput = true
                        httpConn.doOutput = true
                    }
                    httpConn.allowUserInteraction = true
                    // Redirects are not followed, so a 3xx reply reaches the handler as its own
                    // status code and body.
                    httpConn.instanceFollowRedirects = false
                    httpConn.useCaches = false
                    try {
                        // Installs the platform default TLS socket factory process-wide and on
                        // this connection when it is HTTPS; a failure is only printed and the
                        // request still goes ahead.
                        HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getDefault().socketFactory)
                        (httpConn as? HttpsURLConnection)?.sslSocketFactory = SSLContext.getDefault().socketFactory
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    // For POST a JSON object wins over multipart, and multipart (remaining
                    // non-null) wins over form encoding; with obj and remaining both set the
                    // header is application/json and the JSON bytes are the body written.
                    if (HTTP_METHOD.equals("POST")) {
                        if (obj != null) {
                            try {
                                val gson = GsonBuilder().setPrettyPrinting().create()
                                val timeline = obj
                                val `var` = gson.toJson(timeline)

                                // The logged text is Gson's pretty-printed form of obj, not the
                                // exact bytes sent, which come from jsonToBytes.
                                if (ValueTemp.isLogEnabled) logParameter(`var`)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                            }

                            httpConn.setRequestProperty("Content-Type", "application/json")
                        } else if (remaining != null) {
                            /** กำหนด header สำหรับ multipart */
                            (httpConn as? HttpsURLConnection)?.sslSocketFactory = SSLContext.getDefault().socketFactory
                            // This boundary matches the one in the body because the header and
                            // both body builders read the same boundary field of this client.
                            httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + client.boundary)
                        } else {
                            httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                        }

                    } else if (HTTP_METHOD.equals("GET")) {
                        httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    }

                    var key: String?

                    for (s in client.headers.keys) {
                        // Custom headers are set after Content-Type, and setRequestProperty
                        // replaces an earlier value, so a Content-Type entry in headers overrides
                        // the one chosen above.
                        key = s
                        httpConn.setRequestProperty("" + key, "" + client.headers[key])
                    }

                    // jsonToBytes returns null for a null obj; otherwise it drops each backslash-n
                    // pair before dropping the remaining backslashes, so an escaped newline
                    // vanishes instead of leaving an n, and {"a":"x\/y"} is sent as {"a":"x/y"}.
                    val outputInBytes = jsonToBytes(obj)

                    /**Multipart body */
                    var multipartBody: String? = null

                    /** Check If multipart path */
                    if (remaining != null) {
                        // Only an explicit true picks the signed body; false or null gives the
                        // plain field set that includes ndidTran and identity.
                        if(handlerMultipart == true){
                            multipartBody = client.buildSignedMultipartBody(idCardImage, faceImage, isManual, isBiomatrix, mobileNo, idCard, transactionId, remaining, sdkToken, isPentest)
                        }else{
                            multipartBody = client.buildMultipartBody(idCardImage, faceImage, remaining, isManual, ndidTran, isBiomatrix, identity, mobileNo, idCard, transactionId)
                        }
                    }

                    if(remaining == null){
                        Callback.a(httpConn)
                    }

                    // JSON bytes take precedence; the multipart text is written only when obj is
                    // null.
                    if (outputInBytes != null) {
                        /**Case Body is Json */
                        val wr = DataOutputStream(
                            Callback.f(
                                httpConn
                            )
                        )
                        wr.write(outputInBytes)
                        wr.flush()
                        wr.close()
                    } else if (multipartBody != null) {
                        /**Case BOdy is multipart*/
                        val wr = DataOutputStream(
                            Callback.f(
                                httpConn
                            )
                        )
                        // writeBytes sends only the low eight bits of each char, so multipart
                        // values are expected to be single-byte text.
                        wr.writeBytes(multipartBody)
                        wr.flush()
                        wr.close()
                    }

                    var charStream: Reader?

                    statusCode = Callback.h(httpConn)
                    client.responseCode = statusCode
                    // Codes of 400 and above read the error stream; lower codes, including
                    // unfollowed redirects, read the normal body.
                    if (statusCode >= 400) {
                        if(Global.b.get()) {
                            Callback.v(httpConn)
                        }
                        charStream = InputStreamReader(httpConn.errorStream)
                    } else {
                        charStream = InputStreamReader(Callback.e(httpConn))
                    }

                    val s = StringBuilder()
                    val br = BufferedReader(charStream)
                    var sp: String?
                    while (br.readLine().also { sp = it } != null) {
                        s.append(sp)
                    }
                    br.close()
                    charStream.close()

                    val respResult = s.toString()
                    var headerString: String?
                    Callback.i(httpConn)
                    var entry: Map.Entry<*, *>?
                    var iterator: Iterator<String>?
                    headerString = ""
                    for (entry1 in Callback.d(httpConn).entries) {
                        entry = entry1
                        iterator = (entry.value as List<String>).iterator()

                        while (iterator.hasNext()) {
                            headerString += iterator.next()
                        }
                    }
                    // Disconnect runs only on the success path; an exception jumps straight to the
                    // catch.
                    httpConn.disconnect()
                    response = respResult
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    statusCode = 0
                    response = ""
                }

                // Called once per request after the try/catch, so the handler gets either the real
                // code and body or 0 and an empty string, and it runs before any response logging.
                res.onHttpResponse(statusCode, response)

                /** log check val response to string json */
                if (ValueTemp.isLogEnabled) {
                    // Gson turns the response string into a JSON string literal, so the log shows
                    // it in quotes with inner quotes escaped.
                    val gson = GsonBuilder().setPrettyPrinting().create()
                    val timeline = response
                    val `var` = gson.toJson(timeline)
                    logResponse(`var`)
                }
            }
        }

        /**Convert Json Object to byte array */
        fun jsonToBytes(json: JSONObject?): ByteArray? = json?.toString()
            ?.replace(Regex("\\\\n"), "")
            ?.replace("\\", "")
            ?.toByteArray(Charset.forName("UTF-8"))

        /**
         * Logs the first 4000 characters and recurses on the rest; 9500 characters give pieces of
         * 4000, 4000 and 1500.
         */
        fun logParameter(jsonString: String) {
            if (jsonString.length > 4000) {
                var a_s = jsonString.substring(0, 4000)
                LogDebug.log(AsyncHttpClient::class.java.simpleName, "Parameter $a_s")
                a_s = jsonString.substring(4000)
                logParameter(a_s)
            } else {
                LogDebug.log(AsyncHttpClient::class.java.simpleName, "Parameter $jsonString")
            }

        }

        /**
         * Splits the same way as logParameter, labelled responseResult instead of Parameter.
         */
        fun logResponse(jsonString: String) {
            if (jsonString.length > 4000) {
                var a_s = jsonString.substring(0, 4000)
                LogDebug.log(AsyncHttpClient::class.java.simpleName, "responseResult $a_s")
                a_s = jsonString.substring(4000)
                logResponse(a_s)
            } else {
                LogDebug.log(AsyncHttpClient::class.java.simpleName, "responseResult $jsonString")
            }

        }
    }

    /**
     * Extra request headers sent with every call made through this instance.
     */
    var headers: MutableMap<String, String>
    private val boundaryPrefix: String
    private val boundary: String
    private val newline: String

    init {
        headers = HashMap()
        boundaryPrefix = "--"
        // Built from the current time in milliseconds at construction, so one instance uses one
        // boundary for all its requests.
        boundary = "Boundary-" + System.currentTimeMillis()
        // Multipart framing uses CRLF line endings between delimiters, part headers and values.
        newline = "\r\n"
    }

    /**Build the multipart data body */
     fun buildMultipartBody(idCardImage: StringBuilder?, faceImage: StringBuilder?, remaining: String?, isManual: String?, ndidTran: String?, isBiomatrix: String?, identity: String?, mobileNo: String?, idCard: String?, transactionId: String?): String? {

        // Only a null remaining returns null; other null arguments are concatenated as the text
        // null, so a null isManual sends the value null.
        if (remaining == null) {

            return null
        }

        // Each part is a delimiter line, a Content-Disposition line, a blank line and the value;
        // the body closes with the boundary followed by two hyphens.
        return boundaryPrefix + boundary +
                newline +
                "Content-Disposition:form-data; name=\"idCardImage\"" + newline +
                newline + "" + idCardImage +
                newline +  // Adding Field

                //FaceImage
                boundaryPrefix + boundary +
                newline +
                "Content-Disposition:form-data; name=\"faceImage\"" + newline +
                newline + "" + faceImage +
                newline +  // Adding Field

                boundaryPrefix + boundary +
                newline +
                "Content-Disposition:form-data; name=\"remaining\"" + newline +
                newline + remaining +
                newline +  // Adding Field

                boundaryPrefix + boundary +
                newline +
                "Content-Disposition:form-data; name=\"isManual\"" + newline +
                newline + isManual +
                newline +  // Adding Field

                boundaryPrefix + boundary +
                newline +
                "Content-Disposition:form-data; name=\"ndidTran\"" + newline +
                newline + ndidTran +
                newline +  // Adding Field

                boundaryPrefix + boundary +
                newline +
                "Content-Disposition:form-data; name=\"isBiomatrix\"" + newline +
                newline + isBiomatrix +
                newline +  // Adding Field

                boundaryPrefix + boundary +
                newline +
                "Content-Disposition:form-data; name=\"identity\"" + newline +
                newline + identity +
                newline +  // Adding Field

                boundaryPrefix + boundary +
                newline +
                "Content-Disposition:form-data; name=\"mobileNo\"" + newline +
                newline + mobileNo +
                newline +  // Adding Field

                boundaryPrefix + boundary +
                newline +
                "Content-Disposition:form-data; name=\"idCard\"" + newline +
                newline + idCard +
                newline +  // Adding Field

                boundaryPrefix + boundary +
                newline +
                "Content-Disposition:form-data; name=\"transactionId\"" + newline +
                newline + transactionId +
                newline +  // Adding Field
                boundaryPrefix + boundary + boundaryPrefix +
                newline

    }

    /**Build the multipart data body with SignUtil */
    fun buildSignedMultipartBody(idCardImage: StringBuilder?, faceImage: StringBuilder?
                                             , isManual: String? , isBiomatrix: String?, mobileNo: String?, idCard: String?, transactionId: String?
                                             , remaining: String?
                                             , sdkToken: String?, isPentest: String?): String? {

        val body = StringBuilder()


        //idCardImage
        body.append(boundaryPrefix + boundary + newline)
        body.append("Content-Disposition:form-data; name=\"idCardImage\"" + newline + newline)
        body.append("" + idCardImage)
        body.append(newline)// Adding Field

        //Face Image
        body.append(boundaryPrefix + boundary + newline)
        // The face part is skipped when faceImage is null or empty; the delimiter appended just
        // before it then opens the remaining part, so the framing holds either way.
        if (!(faceImage == null || faceImage.toString() == "")) {
            body.append("Content-Disposition:form-data; name=\"faceImage\"" + newline + newline)
            body.append("" + faceImage)
            body.append(newline)// Adding Field
            body.append(boundaryPrefix + boundary + newline)
        }

        body.append("Content-Disposition:form-data; name=\"remaining\"" + newline + newline)
        // StringBuilder appends a null String as the text null, so null fields are sent as that
        // word.
        body.append(remaining)
        body.append(newline)// Adding Field
        body.append(boundaryPrefix + boundary + newline)

        body.append("Content-Disposition:form-data; name=\"transactionId\"" + newline + newline)
        body.append(transactionId)
        body.append(newline)// Adding Field
        body.append(boundaryPrefix + boundary + newline)

        body.append("Content-Disposition:form-data; name=\"isManual\"" + newline + newline)
        body.append(isManual)
        body.append(newline)// Adding Field
        body.append(boundaryPrefix + boundary + newline)

        /** Add SDK Token */
        body.append("Content-Disposition:form-data; name=\"sdkToken\"" + newline + newline)
        body.append(sdkToken)
        body.append(newline)// Adding Field
        body.append(boundaryPrefix + boundary + newline)

        /** Add isPentest field */
        body.append("Content-Disposition:form-data; name=\"isPentest\"" + newline + newline)
        body.append(isPentest)
        body.append(newline)// Adding Field
        body.append(boundaryPrefix + boundary + newline)

        body.append("Content-Disposition:form-data; name=\"isBiomatrix\"" + newline + newline)
        body.append(isBiomatrix)
        body.append(newline)// Adding Field
        body.append(boundaryPrefix + boundary + newline)

        body.append("Content-Disposition:form-data; name=\"idCard\"" + newline + newline)
        body.append(idCard)
        body.append(newline)// Adding Field
        body.append(boundaryPrefix + boundary + newline)

        body.append("Content-Disposition:form-data; name=\"mobileNo\"" + newline + newline)
        body.append(mobileNo)
        body.append(newline)// Adding Field
        body.append(boundaryPrefix + boundary + newline)

        // Timestamp (now + 5 minutes, in seconds) and its signature
        val timeStamp = System.currentTimeMillis() / 1000 + 5 * 60
        // timeStamp is epoch seconds plus 300, so 1000000 ms gives 1000 + 300 = 1300; the signed
        // text is transactionId followed by that number, so T1 with 1300 signs T11300.
        val sign = SignUtil.sign(transactionId + timeStamp)
        body.append("Content-Disposition:form-data; name=\"timestamp\"" + newline + newline)
        body.append("" + timeStamp)
        body.append(newline)// Adding Field
        body.append(boundaryPrefix + boundary + newline)

        body.append("Content-Disposition:form-data; name=\"sign\"" + newline + newline)
        body.append("" + sign)
        body.append(newline)// Adding Field
        // The last delimiter ends with two hyphens, closing the body after the sign part.
        body.append(boundaryPrefix + boundary + boundaryPrefix + newline)
        return body.toString()
    }

    /** เริ่ม Call ดึงข้อมูลด้วย GET */
    fun  httpResponseGet(scope: LifecycleCoroutineScope,url: String, res: HttpResponseHandler){
        // Work is launched in the given lifecycle scope, so it is cancelled with that scope; the
        // handler is wrapped in an HttpResponseRouter tagged 0.
        scope.launch(Dispatchers.IO) {
            val responseHttp = HttpResponseRouter(scope, res, 0)
            startCallService(this@AsyncHttpClient,url,null,"GET",responseHttp,null,null,null,null,null,
                    null,null,null,null,null, null,null,null)
        }

    }

    /** เริ่ม Call ส่ง Json Object ด้วย POST และรอรับข้อมูล */
    fun httpResponsePost(scope: LifecycleCoroutineScope,url: String, jsonBody: JSONObject, res: HttpResponseHandler) {
        scope.launch(Dispatchers.IO) {
            // Tagged 1; the JSON object becomes the request body and sets the application/json
            // Content-Type.
            val responseHttp = HttpResponseRouter(scope, res, 1)
            startCallService(this@AsyncHttpClient, url, jsonBody, "POST",responseHttp,null,
                    null,null,null,null,null,null,null,null,null, null,null,null)
        }
    }

    /** เริ่ม Call ดึงข้อมูล โดยรับ parameter ทั้งหมด พร้อม รูปภาพ */
    fun httpresponsepostMultipath(scope: LifecycleCoroutineScope,url: String, idCardImage: StringBuilder?, faceImage: StringBuilder?, remaining: String?, isManual: String?, ndidTran: String?,
                                  isBiomatrix: String?, identity: String?, mobileNo: String?, idCard: String?, transactionId: String?, sdkToken: String?,
                                  isPentest: String?, handlerMultipart:Boolean?,res: HttpResponseHandler
    ) {
        // Tagged 2; obj is null, so remaining decides the body: when it is null no body is written
        // and the Content-Type is form encoding.
        scope.launch(Dispatchers.IO) {
            val responseHttp = HttpResponseRouter(scope, res, 2)
            startCallService(this@AsyncHttpClient, url, null, "POST",responseHttp,idCardImage,
                    faceImage,remaining,isManual,ndidTran,isBiomatrix,identity,mobileNo,idCard,transactionId, sdkToken,isPentest,handlerMultipart)
        }
    }

}
