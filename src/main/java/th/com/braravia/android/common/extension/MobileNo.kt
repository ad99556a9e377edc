package th.com.braravia.android.common.extension

/**
 * Hides the middle digits of a number formatted ###-###-####, as the OTP screen shows it:
 * "081-234-5678" gives "081-2XX-X678".
 */
fun String.maskMobileNo(): String = replace(substring(5, 9), "XX-X")

/**
 * Writes a ten-digit number as ###-###-####, as the mobile-number field shows it: "0812345678" gives
 * "081-234-5678". Other lengths are returned as they are.
 */
fun String.toPhoneFormat(): String =
    if (length == 10) "${substring(0, 3)}-${substring(3, 6)}-${substring(6)}" else this
