/*
 * Turns each li element into a bullet paragraph: the opening tag leaves a zero-length Bullet
 * marker at the current end, and the closing tag appends a blank line, takes the last marker found
 * and replaces it with a BulletSpan covering the item's text.
 */
package th.com.braravia.android.common.utils

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import org.xml.sax.XMLReader

class LiTagHandler : Html.TagHandler {
    override fun handleTag(
        opening: Boolean,
        tag: String,
        output: Editable,
        xmlReader: XMLReader,
    ) {
        if (tag == "li" && opening) output.setSpan(
            Bullet(),
            output.length,
            output.length,
            Spanned.SPAN_MARK_MARK
        )

        if (tag == "li" && !opening) {
            output.append("\n\n")
            val bullet: Bullet? = output.getSpans(0, output.length, Bullet::class.java).run {
                if (isEmpty()) null else this[lastIndex]
            }
            bullet?.let {
                val start = output.getSpanStart(bullet)
                output.removeSpan(bullet)
                // An empty range gets no bullet.
                if (start != output.length)
                    output.setSpan(BulletSpan(), start, output.length, Spanned.SPAN_MARK_MARK)
            }
        }
    }

    class Bullet
}
