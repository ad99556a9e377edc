/*
 * Maps JSON keys url, params and data into nullable fields; @Parcelize generates the Parcelable
 * code so instances can travel in Bundles.
 */
package th.com.braravia.android.common.module.payment.api.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ReplaceCreditCardData (

	@SerializedName("url")
	var url: String?,

	@SerializedName("params")
	var params: List<Params>?,

	@SerializedName("data")
	var data: InsideData?
) : Parcelable
