/*
 * An ApiResponse case that carries no data, generic over T.
 */
package th.co.bribeza.kyc_lib.network.remote

internal class ApiEmptyResponse<T> : ApiResponse<T>()
