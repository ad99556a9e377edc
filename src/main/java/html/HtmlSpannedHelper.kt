package html

import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.annotation.RequiresApi

/**
 * Html.fromHtml in its API 24 form, with the legacy flags (block elements separated by blank lines).
 */
object HtmlSpannedHelper {
    /**
     * Callers must check for SDK_INT >= N first, because this two-argument fromHtml does not exist
     * below API 24.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun fromHtml(source: String?): Spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
}
