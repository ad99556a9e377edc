/*
 * Maps JSON keys _id, method, isDefault and isDefaultOntop into nullable fields that can be
 * parcelled between Android components.
 */
package th.com.braravia.android.common.module.payment.api.response.data

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * A plain class, not a data class, so equality is by reference.
 */
@Keep
@Parcelize
class ReplaceDefaultNonRecrringData (

	@SerializedName("_id")
	var _id : String?,

	@SerializedName("method")
	var method : String?,

	@SerializedName("isDefault")
	var isDefault : Boolean?,

	@SerializedName("isDefaultOntop")
	var isDefaultOntop : Boolean?
):Parcelable
