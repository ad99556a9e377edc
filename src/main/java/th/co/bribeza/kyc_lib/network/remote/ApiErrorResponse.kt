package th.co.bribeza.kyc_lib.network.remote

/**
 * Generic error response from API
 */
internal data class ApiErrorResponse<T>(val errorMessage: String, val code: Int) : ApiResponse<T>()
