package th.com.braravia.android.common.extension

import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatDate

/**
 * A server date (e.g. "2024-01-31" or "2024-01-31 13:45:00") as the day shown in lists,
 * "dd/MM/yyyy" in the app language; text that is no server date comes back as it is.
 */
fun String.localizeDate(): String = formatDate("dd/MM/yyyy", AppLanguage.getInstance().currentLocale)
