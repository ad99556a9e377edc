/*
 * A button whose look is switched between an enabled and a disabled style. Construction reads the
 * attrSet1 styled attributes and gives the button the push-down touch animation in its static-dp
 * mode. Both styles set the same white text colour and font; only the enabled flag and the
 * background drawable differ.
 */
package th.com.braravia.android.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.mti.pushdown_ext_onclick_single.PushDownAnim
import th.com.braravia.android.common.R

@SuppressLint("CustomViewStyleable")
class AppButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

  init {
    // Zero for both the default style attribute and the default style resource means only the
    // layout's own attributes apply. The array is recycled right after reading, as TypedArray
    // requires.
    val a = this.context.obtainStyledAttributes(attrs, R.styleable.attrSet1, DEFAULT_INT, DEFAULT_INT)
    val animScale = a.getFloat(0,0.97f)
    a.recycle()

    PushDownAnim.setPushDownAnimTo(this).mode = PushDownAnim.MODE_STATIC_DP
  }

  /**
   * A pink gradient background marks the button as clickable.
   */
  fun applyEnabledStyle(){

    this.isEnabled = true
    this.setTextColor(ContextCompat.getColor(context,R.color.base_white_100_percent))
    this.typeface = ResourcesCompat.getFont(context,R.font.font_application_extra_large)
    this.setBackgroundResource(R.drawable.round_gradient_pink)
  }

  /**
   * Besides the grey bordered background, clicks stop because isEnabled is false.
   */
  fun applyDisabledStyle(){

    this.isEnabled = false
    this.setTextColor(ContextCompat.getColor(context,R.color.base_white_100_percent))
    this.typeface = ResourcesCompat.getFont(context,R.font.font_application_extra_large)
    this.setBackgroundResource(R.drawable.shape_border_round_gray)
  }

  // The screens switch the style under these names too.
  fun enable() = applyEnabledStyle()
  fun disable() = applyDisabledStyle()

  companion object {
    const val DEFAULT_INT = 0
  }

}
