/*
 * Reads the single isAutoRecurring flag from a JSON response; null means the key was absent or
 * null.
 */
package th.com.braravia.android.common.module.payment.api.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SetRecurringData (

        @SerializedName("isAutoRecurring") var isAutoRecurring : Boolean?
): Parcelable
