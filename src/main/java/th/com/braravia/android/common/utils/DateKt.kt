package th.com.braravia.android.common.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The server's date-time text, e.g. "2024-01-31 13:45:00".
 */
private const val SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss"
private const val SERVER_DATE = "yyyy-MM-dd"

/**
 * Reads a server date-time (or a plain server date); null when the text is neither.
 */
fun String?.parseDate(): Date? {
    if (this == null) return null
    // The full date-time is tried first because parse reads only a prefix. The plain date pattern
    // would accept "2024-01-31 13:45:00" and drop the time.
    for (pattern in arrayOf(SERVER_DATE_TIME, SERVER_DATE)) {
        try {
            // A new formatter is made per call because SimpleDateFormat keeps mutable state.
            // Locale.US fixes how the server text is read.
            return SimpleDateFormat(pattern, Locale.US).parse(this)
        } catch (e: ParseException) {
        }
    }
    return null
}

/**
 * Writes a server date-time in pattern and locale; text that is no server date comes back as it
 * is.
 */
fun String?.formatDate(pattern: String, locale: Locale): String {
    // Null gives an empty string, and text that parses as neither pattern is returned unchanged.
    val date = parseDate() ?: return this ?: ""
    return SimpleDateFormat(pattern, locale).format(date)
}

/**
 * The same wall-clock date and time read in locale's calendar (the date written in the server
 * pattern and parsed back with locale); throws ParseException when locale cannot read it back.
 */
fun Date.convertDate(locale: Locale): Date {
    val text = SimpleDateFormat(SERVER_DATE_TIME, Locale.US).format(this)
    return SimpleDateFormat(SERVER_DATE_TIME, locale).parse(text) ?: this
}

/**
 * Function forms of parseDate and formatDate for callers that pass the text as an argument.
 */
@JvmName("parseDateOf")
fun parseDate(text: String?): Date? = text.parseDate()

@JvmName("formatDateOf")
fun formatDate(text: String?, pattern: String, locale: Locale): String = text.formatDate(pattern, locale)
