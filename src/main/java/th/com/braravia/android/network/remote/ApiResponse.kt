package th.com.braravia.android.network.remote

/**
 * Common class used by API responses.
 * @param T the type of the response object
 */
@Suppress("unused") // T is used in extending classes
sealed class ApiResponse<T> {
    /**
     * Empty companion object, so factory extensions can be attached to the type.
     */
    companion object
}
