/*
 * Carries an optional CountryData mapped by Gson from the "android" key, which defaults to null,
 * and is made Parcelable through Parcelize.
 */
package th.com.braravia.android.common.module.packages.model.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class DetailVoiceData(
        @SerializedName("android")
        val android: CountryData? = null
) : Parcelable
