/*
 * Immutable holder of three required strings, with no defaults and no Parcelable support.
 */
package th.com.braravia.android.common.module.profile.model.request

data class RegisterSessionBody(
    val deviceId: String,
    val deviceModel: String,
    val mobileNo: String
)
