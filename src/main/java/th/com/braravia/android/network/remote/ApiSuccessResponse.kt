package th.com.braravia.android.network.remote

/**
 * A call that succeeded with a body.
 */
data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()
