package th.com.braravia.android.common.extension

/**
 * The value itself; a null one throws, as the caller counts on it having been set.
 */
fun <T : Any> nonNull(value: T?): T = requireNotNull(value)
