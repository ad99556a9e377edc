/*
 * ViewPager whose swipeDisabled flag, when true, makes both touch hooks return false before
 * ViewPager sees the event, so drags stop turning pages; page changes made from code do not pass
 * through these overrides.
 */
package th.com.braravia.android.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    var swipeDisabled: Boolean = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (swipeDisabled) {
            return false
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (swipeDisabled) {
            return false
        }
        return super.onTouchEvent(event)
    }
}
