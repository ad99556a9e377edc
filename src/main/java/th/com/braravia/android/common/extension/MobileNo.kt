package th.com.braravia.android.common.extension

/**
 * Hides the middle digits of a number formatted ###-###-####, as the OTP screen shows it:
 * "081-234-5678" gives "081-2XX-X678".
 */
fun String.maskMobileNo(): String = replace(substring(5, 9), "XX-X")
