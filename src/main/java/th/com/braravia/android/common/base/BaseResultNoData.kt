/*
 * A Parcelable reply without a payload. isSuccess holds only for statusCode 200, and the defaults
 * are -1 and empty texts.
 */
package th.com.braravia.android.common.base

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import java.net.HttpURLConnection

@Keep
@Parcelize
class BaseResultNoData(var statusCode: Int = -1, var message: String = "", var error: String = "") :
    Parcelable {
    val isSuccess: Boolean
        get() = statusCode == HttpURLConnection.HTTP_OK
}
