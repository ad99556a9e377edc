/*
 * An unchecked exception type that carries no message or cause.
 */
package th.com.braravia.android.common.base.mvvm.exception

class NotSetLayoutException : RuntimeException()
