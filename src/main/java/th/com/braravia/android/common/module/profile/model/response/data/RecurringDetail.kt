/*
 * Carries recurring billing details that Gson fills from the JSON keys named in each
 * @SerializedName, and that can be passed as a Parcelable.
 */
package th.com.braravia.android.common.module.profile.model.response.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Each field is nullable and defaults to 0 or an empty string, but a JSON null can still set it to
 * null, so readers must handle null.
 */
@Keep
@Parcelize
data class RecurringDetail(

    @SerializedName("billingCycleCount")
    var billingCycleCount: Int? = 0,

    @SerializedName("remainBillingCycleCount")
    var remainBillingCycleCount: Int? = 0,

    @SerializedName("recurringExpireBillingDate")
    var recurringExpireBillingDate: String? = "",

    @SerializedName("recurringPaidDate")
    var recurringPaidDate: String? = "",

    @SerializedName("recurringFlag")
    var recurringFlag: String? = ""

): Parcelable
