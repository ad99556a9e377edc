/*
 * Holds English and Thai lookup tables, each mapping a string key to a list of label and value
 * entries, read from JSON by Gson.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class ValueDistrict(

    @SerializedName("en")
        var en: HashMap<String, List<ValueInside>>,
    @SerializedName("th")
        var th: HashMap<String, List<ValueInside>>

    ):Parcelable
