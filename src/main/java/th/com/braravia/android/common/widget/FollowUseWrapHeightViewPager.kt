/*
 * ViewPager that sets its height to its tallest child instead of filling the height it is given.
 * onMeasure measures each child at the pager's width with no height limit, then measures the pager
 * with an exact spec of the largest height found; the touch overrides only pass events through to
 * ViewPager.
 */
package th.com.braravia.android.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.min

class FollowUseWrapHeightViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasure = heightMeasureSpec
        var height = 0
        var child: View? = null
        for (i in 0 until this.childCount) {
            child = this.getChildAt(i)
            // UNSPECIFIED lets each child report its full content height.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height) height = h
        }

        // With no children, or all of them measuring 0, the incoming spec is kept.
        if (height != 0) {
            heightMeasure = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, heightMeasure)

        val measuredWidth = this.measuredWidth
        var measuredHeight = View.MeasureSpec.getSize(heightMeasure)


        val heightMode = View.MeasureSpec.getMode(heightMeasure)
        val maxHeight = View.MeasureSpec.getSize(heightMeasure)
        // This is the last child from the loop, read after super.onMeasure has measured it again.
        val setChildHeight = if (child == null) 0 else child.measuredHeight

        // Reached only when height stayed 0: AT_MOST caps the last child's height at the spec
        // size, e.g. min(0, 500) = 0, while UNSPECIFIED uses it unchanged.
        if (heightMode != View.MeasureSpec.EXACTLY) {
            measuredHeight = if (heightMode == View.MeasureSpec.AT_MOST) {
                min(setChildHeight, maxHeight)
            } else {
                setChildHeight
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
