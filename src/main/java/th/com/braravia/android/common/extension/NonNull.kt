package th.com.braravia.android.common.extension

/**
 * A missing Boolean reads as false.
 */
fun Boolean?.orFalse(): Boolean = this ?: false

/**
 * True only for a value that is there and true.
 */
fun Boolean?.isTrue(): Boolean = this == true

/**
 * A missing Int reads as 0.
 */
fun Int?.orZero(): Int = this ?: 0

/**
 * A String reading "true" (any case) is true; any other text, or none, is false.
 */
fun String?.tryToBool(): Boolean = this.toBoolean()
