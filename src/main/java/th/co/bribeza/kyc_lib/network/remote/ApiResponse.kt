package th.co.bribeza.kyc_lib.network.remote

/**
 * Common class used by API responses.
 * @param T the type of the response object
 */
@Suppress("unused") // T is used in extending classes
internal sealed class ApiResponse<T> {
    /**
     * Empty companion object.
     */
    companion object
}
