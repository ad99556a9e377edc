/*
 * An image view that owns a BadgeDrawerManager and lets it paint the badge after the image on
 * every draw. Each setter changes the manager's state and calls invalidate, so the next onDraw
 * shows the change.
 */
package th.com.braravia.android.common.widget.badge

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An icon with a count badge; [drawerManager] draws the badge over the icon.
 */
class BadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /**
     * This field is nullable and can be replaced; while it is null, the setters and onDraw skip
     * the badge.
     */
    var drawerManager: BadgeDrawerManager? = BadgeDrawerManager()
    var onBadgeCountChangeListener: OnBadgeCountChangeListener? = null

    fun setBadgeCount(count: Int) {
        drawerManager?.badgeCount = count
        // The listener is told after the count is stored, and on every call, even when the count
        // is unchanged.
        onBadgeCountChangeListener?.onBadgeCountChange()
        invalidate()
    }

    fun setShowBadge(show: Boolean) {
        drawerManager?.showBadge = show
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawerManager?.draw(canvas, width, height)
    }
}
