package th.com.braravia.android.common.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import kotlin.jvm.JvmOverloads
import th.com.braravia.android.common.R

/**
 * Text view that paints its text with a vertical linear gradient
 * from the start color to the end color.
 *
 * The weigh color divides the view height to give the gradient length.
 * The colors can be set from XML attributes or with the setters below.
 */

class GradientTextView @JvmOverloads constructor(
        context: Context? , attrs: AttributeSet? = null)

    : androidx.appcompat.widget.AppCompatTextView(context!!, attrs)
{
    private var paint: TextPaint? = null
    private var height = 0
    private var disableGradient = false
    /**
     * Both colors default to the same value, so the text looks flat until a different color is
     * set.
     */
    private var startColor = -0xcccccd
    private var endColor = -0xcccccd
    private var weighColor = 1.0f

    init {

        if (attrs != null) {
            val a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.attrSet5)
            // In this styleable, index 1 is the start color, 0 the end color and 2 the weigh
            // color.
            startColor = a.getColor(1, startColor)
            endColor = a.getColor(0, endColor)
            weighColor = a.getFloat(2, weighColor)
        }
    }


    /**
     * The shader is built only when the size changes, so the color setters below take effect on
     * the next size change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height = measuredHeight
        if (height > 0) {
            paint = getPaint()
            // The gradient runs from the top to height / weighColor; a 100 px view with weigh 2
            // reaches the end color at 50 px, and CLAMP fills the rest.
            val linearGradient = LinearGradient(0F, 0F, 0F, height / weighColor,
                    intArrayOf(startColor, endColor), null,
                    Shader.TileMode.CLAMP)
            // Once a shader is set, disabling afterwards does not remove it from the paint.
            if (!disableGradient) {
                paint?.shader = linearGradient
                Matrix()
            }
        }
    }

    fun setDisableGradient(disableGradient: Boolean) {
        this.disableGradient = disableGradient
    }

    /**
     * Sets the end color of the gradient.
     */
    fun setEndColor(endColor: Int) {
        this.endColor = endColor
    }

    /**
     * Sets the start color of the gradient.
     */
    fun setStartColor(startColor: Int) {
        this.startColor = startColor
    }

    /**
     * Sets the value that the view height is divided by to get the gradient length.
     */
    fun setWeighColor(weighColor: Float) {
        this.weighColor = weighColor
    }

}
