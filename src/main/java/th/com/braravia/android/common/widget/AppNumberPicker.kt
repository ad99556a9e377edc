/*
 * A minus / value / plus stepper inflated from number_picker_layout. Its range, step, current
 * value and enabled flag live in public fields. bindViews pushes those fields into the views, and
 * updateColors greys out whichever button sits at a bound. The click handling is built as a
 * NumberPickerClickListener, given the picker, the caller's listener and a code of 0 for plus and
 * 1 for minus. The click listeners can only be attached once findViews has set the button views;
 * before that the safe calls do nothing.
 */
package th.com.braravia.android.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.view.removePushDownAnim

@SuppressLint("CustomViewStyleable")
class AppNumberPicker(context: Context?, attrs: AttributeSet?)
  : BaseViewGroup(context, attrs) {

  companion object {
    const val DEFAULT_INT = 0
  }

  var minusView: AppCompatTextView? = null
  var plusView: AppCompatTextView? = null
  var valueView: AppCompatTextView? = null

  /**
   * A fun interface, so callers can pass a lambda.
   */
  fun interface OnValueChangListener {
    fun onValueChange(value: Int)
  }

  /**
   * The plus button steps the value up by the step value and reports the new value.
   */
  fun setValueIncreaseClickListener(listener: OnValueChangListener) {
    plusView?.setOnClickListener(NumberPickerClickListener(this, listener, 0))
  }

  /**
   * The minus button steps the value down by the step value and reports the new value.
   */
  fun setValueDecreaseClickListener(listener: OnValueChangListener) {
    minusView?.setOnClickListener(NumberPickerClickListener(this, listener, 1))
  }

  override fun findViews() {
    minusView = findViewById(R.id.tvMinus)
    plusView = findViewById(R.id.tvPlus)
    valueView = findViewById(R.id.tvValue)
    // The stepper buttons drop the push-down touch animation.
    minusView.removePushDownAnim()
    plusView.removePushDownAnim()
  }

  override fun bindViews() {
    // The bounds are set before the current value so that updateColors, run from setCurrentValue,
    // compares against the final range. setEnable comes last so a disabled picker's grey overrides
    // those colours.
    setMaxValue(maxValue)
    setMinValue(minValue)
    setStepValue(stepValue)
    setCurrentValue(currentValue)
    setEnable(enabled)
  }

  override fun getLayoutRes(): Int {
    return R.layout.number_picker_layout
  }

  /**
   * Defaults give step 1, range 1..99 and a starting value of 1.
   */
  @JvmField var stepValue = 1
  @JvmField var maxValue = 99
  @JvmField var minValue = 1
  @JvmField var enabled = true
  @JvmField var currentValue = 1

  /**
   * The value is not clamped to the range here; only the button colours reflect where it falls.
   */
  fun setCurrentValue(value: Int) {
    currentValue = value
    valueView?.text = currentValue.toString()
    updateColors()
  }

  /**
   * Only text colours change; any click listeners already attached stay in place.
   */
  fun setEnable(enable: Boolean) {
    this.enabled = enable
    if (enable) {
      updateColors()
    } else {
      minusView?.setTextColor(ContextCompat.getColor(context, R.color.color_gray_inactive))
      plusView?.setTextColor(ContextCompat.getColor(context, R.color.color_gray_inactive))
    }
  }

  fun setMaxValue(value: Int) {
    this.maxValue = value
  }

  fun setMinValue(value: Int) {
    this.minValue = value
  }

  fun setStepValue(value: Int) {
    this.stepValue = value
  }

  /**
   * The colours depend only on the range, not on the enabled flag. With min 1 and max 99, value 1
   * greys minus, value 50 leaves both white, and value 99 greys plus.
   */
  fun updateColors() {
    if (minValue + 1 <= currentValue && currentValue < maxValue) {
      minusView?.setTextColor(ContextCompat.getColor(context, R.color.base_white_100_percent))
      plusView?.setTextColor(ContextCompat.getColor(context, R.color.base_white_100_percent))
    } else if (currentValue <= minValue) {
      minusView?.setTextColor(ContextCompat.getColor(context, R.color.color_gray_inactive))
      plusView?.setTextColor(ContextCompat.getColor(context, R.color.base_white_100_percent))
    } else if (currentValue >= maxValue) {
      minusView?.setTextColor(ContextCompat.getColor(context, R.color.base_white_100_percent))
      plusView?.setTextColor(ContextCompat.getColor(context, R.color.color_gray_inactive))
    } else {
      minusView?.setTextColor(ContextCompat.getColor(context, R.color.color_gray_inactive))
      plusView?.setTextColor(ContextCompat.getColor(context, R.color.color_gray_inactive))
    }
  }
}
