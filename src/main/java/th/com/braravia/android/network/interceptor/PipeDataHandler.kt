package th.com.braravia.android.network.interceptor

/**
 * Handles an event sent through EventPipe.
 */
typealias PipeDataHandler<T> = suspend (T) -> Unit
