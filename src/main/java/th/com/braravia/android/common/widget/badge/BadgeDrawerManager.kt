/*
 * Keeps a badge count and a show flag, and paints a circle with the count over the given area when
 * the owning view's onDraw asks it to. The two paints are made once and reused on every draw; only
 * the text size changes per call.
 */
package th.com.braravia.android.common.widget.badge

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface

/**
 * Draws a count badge (a filled circle with the number) in the top-right corner of a view's area.
 */
class BadgeDrawerManager {

    var badgeCount: Int = 0
    var showBadge: Boolean = false
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Constants.badgeColor }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.WHITE
        typeface = Constants.badgeTypeface
        textAlign = Paint.Align.CENTER
    }

    fun setFontAwesomeTypefaceBadge(typeface: Typeface) {
        textPaint.typeface = typeface
    }

    fun draw(canvas: Canvas, width: Int, height: Int) {
        if (!showBadge || badgeCount <= 0) return
        // The radius is a quarter of the smaller side, so the circle spans half of it and touches
        // the top and right edges. A 96x80 area gives radius 20, centred at (76, 20).
        val radius = minOf(width, height) / 4f
        val cx = width - radius
        val cy = radius
        canvas.drawCircle(cx, cy, radius, circlePaint)
        textPaint.textSize = radius * 1.2f
        val label = if (badgeCount > 99) "99+" else badgeCount.toString()
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // cy, whatever the text size.
        canvas.drawText(label, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }
}
