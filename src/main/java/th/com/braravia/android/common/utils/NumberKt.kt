package th.com.braravia.android.common.utils

import java.text.DecimalFormat

/**
 * A whole number with its digits grouped, e.g. 12345 gives "12,345".
 */
fun formatNumber(value: Int): String = DecimalFormat("#,##0").format(value)

/**
 * DecimalFormat(pattern) uses the default locale's symbols, so the comma in these examples is that
 * locale's grouping mark.
 */
fun Int.toFormattedString(): String = formatNumber(this)

/**
 * A price given as text with its digits grouped, e.g. "1500.5" gives "1,500.5"; text that is no
 * number throws NumberFormatException.
 */
fun String.formatPrice(): String = DecimalFormat("#,##0.##").format(toDouble())
