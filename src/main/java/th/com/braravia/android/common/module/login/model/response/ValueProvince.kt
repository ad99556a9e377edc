/*
 * Holds English and Thai lists of label and value entries, each keyed by its language code in
 * JSON.
 */
package th.com.braravia.android.common.module.login.model.response

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class ValueProvince(

    @SerializedName("en")
        var en: List<ValueInside>,
    @SerializedName("th")
        var th: List<ValueInside>
):Parcelable
