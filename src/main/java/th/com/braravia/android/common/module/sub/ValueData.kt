/*
 * Holds nullable value, unit and remain strings that Gson fills from the matching JSON keys and
 * that @Parcelize lets pass through a Parcel.
 */
package th.com.braravia.android.common.module.sub

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class ValueData(@SerializedName("value") var value: String?,
                @SerializedName("unit") var unit: String?,
                @SerializedName("remain") var remain: String?) : Parcelable
