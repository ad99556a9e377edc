/*
 * ApiResponse subtype holding a failure message and numeric code, compared by value.
 */
package th.com.braravia.android.network.remote

data class ApiErrorResponse<T>(val errorMessage: String, val code: Int) : ApiResponse<T>()
