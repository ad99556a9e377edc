/*
 * Holds a server reply's status, text fields and optional payload. isSuccess needs statusCode 200,
 * so the default -1 or a null status fails.
 */
package th.com.braravia.android.common.base

import java.net.HttpURLConnection

abstract class BaseResult<T> : NetworkResult() {
    var statusCode: Int? = -1
    var message: String? = ""
    var error: String? = ""
    var link: String? = ""
    var data: T? = null


    fun hasData(): Boolean {
        return data != null
    }

    val isSuccess: Boolean
        get() = if (statusCode != null) statusCode == HttpURLConnection.HTTP_OK else false
}
