package th.com.braravia.android.common.base.error

/**
 * Marks the activities and fragments that handle the errors of their requests themselves.
 */
interface ErrorHandlingInterface
