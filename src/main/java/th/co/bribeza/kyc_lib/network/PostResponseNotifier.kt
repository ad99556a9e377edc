/*
 * Holds a handler, a response string and a status code; invoke forwards the code and string to
 * onHttpResponse.
 */
package th.co.bribeza.kyc_lib.network

import kotlinx.coroutines.CoroutineScope

/** ส่งผลลัพธ์ไปยัง HttpResponseHandler */
internal class PostResponseNotifier constructor(var response_reader: HttpResponseHandler,var response: String,var statusCode:Int){
    fun invoke(scope: CoroutineScope){
        response_reader.onHttpResponse(statusCode,response)
    }
}
