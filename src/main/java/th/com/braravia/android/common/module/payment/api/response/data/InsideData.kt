/*
 * Carries one url string, read by Gson from the "url" key and passable through an Android Parcel.
 */
package th.com.braravia.android.common.module.payment.api.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class InsideData(
	@SerializedName("url")
	var url: String
) : Parcelable
