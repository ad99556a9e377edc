package th.com.braravia.android.common.extension

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import th.com.braravia.android.common.module.packages.model.response.data.CountryData
import th.com.braravia.android.common.module.sub.StringData
import th.com.braravia.android.common.utils.AppLanguage
import java.text.DecimalFormat

/**
 * Runs action on the main thread after delayMillis.
 */
fun runDelayed(action: () -> Unit, delayMillis: Long) {
    Handler(Looper.getMainLooper()).postDelayed({ action() }, delayMillis)
}

private val taggedDialogTimes = mutableMapOf<String, Long>()

/**
 * Runs show unless a dialog under the same tag was shown in the last second, so that events
 * arriving together (such as several unauthorized responses) open one dialog.
 */
fun showTaggedDialog(tag: String, show: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    synchronized(taggedDialogTimes) {
        val last = taggedDialogTimes[tag]
        if (last != null && now - last < 1000L) return
        taggedDialogTimes[tag] = now
    }
    show()
}

/**
 * Tablets are screens at least 600dp wide on their short side.
 */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return manager?.activeNetworkInfo?.isConnected == true
}

/**
 * The Thai text when the app language is Thai, else the English one.
 */
fun StringData?.localize(): String =
    (if (AppLanguage.getInstance().currentLanguageCode == "th") this?.th else this?.en) ?: ""

fun CountryData?.localize(): String =
    (if (AppLanguage.getInstance().currentLanguageCode == "th") this?.th else this?.en) ?: ""

/**
 * Groups the digits of a number given as text, e.g. "12345.5" gives "12,345.5"; text that is no
 * number throws NumberFormatException.
 */
fun String.formatNumber(): String = DecimalFormat("#,##0.##").format(toDouble())
