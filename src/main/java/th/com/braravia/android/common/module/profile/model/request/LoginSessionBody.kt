/*
 * Immutable record of device id, model, private id and token, all required.
 */
package th.com.braravia.android.common.module.profile.model.request

data class LoginSessionBody(
    val deviceId: String,
    val deviceModel: String,
    val privateId: String,
    val token: String
)
