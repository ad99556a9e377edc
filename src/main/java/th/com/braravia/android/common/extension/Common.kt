package th.com.braravia.android.common.extension

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import th.com.braravia.android.common.module.packages.model.response.data.CountryData
import th.com.braravia.android.common.module.sub.StringData
import th.com.braravia.android.common.utils.AppLanguage
import java.text.DecimalFormat

/**
 * Runs action on the main thread after delayMillis.
 */
fun runDelayed(action: () -> Unit, delayMillis: Long) {
    // A new main-looper Handler on each call; nothing is returned, so a posted action cannot be
    // cancelled.
    Handler(Looper.getMainLooper()).postDelayed({ action() }, delayMillis)
}

/**
 * Same as runDelayed: runs action on the main thread after delayMillis.
 */
fun runWithDelay(action: () -> Unit, delayMillis: Long) = runDelayed(action, delayMillis)

/**
 * Shows one of the stacked floating buttons: it fades in and slides up into place, each slot
 * (1 is nearest the bottom bar) starting a little later than the one below it.
 */
fun View.animateIn(slot: Int) {
    // Cancelling first drops a running animateOut, whose end action would otherwise set GONE after
    // this shows the view.
    animate().cancel()
    visibility = View.VISIBLE
    alpha = 0f
    // Starts half its height lower, e.g. 40 px for an 80 px view; before layout the height is 0,
    // so the offset is 0.5 px.
    translationY = height.coerceAtLeast(1) * 0.5f
    // Slot 2 waits 80 ms before its 200 ms run.
    animate().alpha(1f).translationY(0f)
        .setStartDelay(slot * FLOATING_SLOT_DELAY_MS)
        .setDuration(FLOATING_ANIM_DURATION_MS)
        .start()
}

/**
 * Hides a floating button shown by animateIn: it fades out and slides down, then is gone. The
 * higher slots leave first.
 */
fun View.animateOut(slot: Int) {
    animate().cancel()
    // A view that is not showing is hidden at once, with no animation.
    if (visibility != View.VISIBLE) {
        visibility = View.GONE
        return
    }
    // The delay is (4 - slot) * 40 ms: slot 1 waits 120 ms, slot 4 and above not at all.
    animate().alpha(0f).translationY(height.coerceAtLeast(1) * 0.5f)
        .setStartDelay((FLOATING_SLOTS - slot).coerceAtLeast(0) * FLOATING_SLOT_DELAY_MS)
        .setDuration(FLOATING_ANIM_DURATION_MS)
        .withEndAction { visibility = View.GONE }
        .start()
}

private const val FLOATING_SLOTS = 4
private const val FLOATING_SLOT_DELAY_MS = 40L
private const val FLOATING_ANIM_DURATION_MS = 200L

private val taggedDialogTimes = mutableMapOf<String, Long>()

/**
 * Runs show unless a dialog under the same tag was shown in the last second, so that events
 * arriving together (such as several unauthorized responses) open one dialog.
 */
fun showTaggedDialog(tag: String, show: () -> Unit) {
    val now = SystemClock.elapsedRealtime()
    synchronized(taggedDialogTimes) {
        val last = taggedDialogTimes[tag]
        // A call within 1000 ms of the last recorded show is dropped without moving that time.
        if (last != null && now - last < 1000L) return
        taggedDialogTimes[tag] = now
    }
    // show runs outside the lock, on the caller's thread.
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
