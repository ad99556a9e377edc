/*
 * Immutable record pairing a privateId with a token, compared by value.
 */
package th.com.braravia.android.common.module.profile.model.request

data class DeleteSessionBody(
    val privateId: String,
    val token: String
)
