/*
 * Draws a filled circle as a list bullet in the leading margin of the first line of each span, and
 * reserves a fixed margin width for it.
 */
package th.com.braravia.android.common.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class ImprovedBulletSpan : LeadingMarginSpan {
    private var bulletPath: Path? = null

    override fun getLeadingMargin(first: Boolean): Int {
        return 42
    }

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout?,
    ) {
        // Wrapped lines of the same span start past the span start, so they are indented but get
        // no bullet; text must be a Spanned or the cast throws.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = paint.style
            val oldColor = paint.color

            paint.style = Paint.Style.FILL

            // A baseline of 100 puts the centre at 100 - 6 * 2 = 88; with no layout the bullet is
            // centred between top and bottom.
            val yPosition: Float = (if (layout != null) {
                val line = layout.getLineForOffset(start)
                layout.getLineBaseline(line) - BULLET_RADIUS * 2.0f
            } else (top + bottom) / 2.0f)

            // dir is -1 for right-to-left text, so the centre sits one radius inward from x, e.g.
            // x 0 with dir 1 gives 6.
            val xPosition = (x + dir * BULLET_RADIUS).toFloat()
            if (canvas.isHardwareAccelerated) {
                if (bulletPath == null) {
                    bulletPath = Path()
                    bulletPath!!.addCircle(0.0f, 0.0f, BULLET_RADIUS.toFloat(), Path.Direction.CW)
                }

                canvas.save()
                canvas.translate(xPosition, yPosition)
                canvas.drawPath(bulletPath!!, paint)
                canvas.restore()
            } else canvas.drawCircle(xPosition, yPosition, BULLET_RADIUS.toFloat(), paint)
            paint.style = style
            paint.color = oldColor
        }
    }

    companion object {
        private const val BULLET_RADIUS = 6
    }
}
