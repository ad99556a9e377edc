/*
 * NestedScrollView that ignores the parent's height spec and always measures with AT_MOST of size
 * 0, passing only the width spec through.
 */
package th.com.braravia.android.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

class MaxHeightScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    @SuppressLint("WrongCall")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST))
    }
}
