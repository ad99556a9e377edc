/*
 * The factory functions build a Resource for each Status. Success and loading always set code to
 * 0, and only error carries a message. For example, error("timeout", null, 408) gives status
 * ERROR, message "timeout" and code 408.
 */
package th.com.braravia.android.network.remote

/**
 * A generic class that holds a value with its loading status.
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val code: Int?
) {

    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null, 0)
        }

        fun <T> loading(): Resource<T> {
            return Resource(Status.LOADING, null, null, 0)
        }

        fun <T> error(msg: String, data: T?, code: Int): Resource<T> {
            return Resource(Status.ERROR, data, msg, code)
        }
    }
}
