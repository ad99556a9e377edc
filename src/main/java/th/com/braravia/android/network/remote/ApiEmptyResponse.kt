/*
 * ApiResponse subtype that holds no payload, message or code.
 */
package th.com.braravia.android.network.remote

class ApiEmptyResponse<T> : ApiResponse<T>()
