/*
 * Rotates its image continuously by working out the angle from elapsed uptime on every draw
 * instead of storing an angle. A Choreographer frame callback invalidates the view once per frame
 * and posts itself again while the spinning flag is set and the view is visible. Attaching or
 * becoming visible starts the loop and resets the start time; hiding the view, or the loop finding
 * it hidden, clears the flag. Layout attributes can turn off auto-start, change the speed and tint
 * the image.
 */
package th.co.bribeza.kyc_lib.wedget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Choreographer
import androidx.appcompat.widget.AppCompatImageView
import th.co.bribeza.kyc_lib.R

class AlwaysSpinningView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatImageView(
    context, attrs, DEFAULT_FLAGS
) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private var lastFrameTime: Long = 0
    private var spinning = false
    private var spinOnAttach = true
    var speedRpm = 60f

    /**
     * The angle comes from time since spinning started, so a late frame never slows the rotation;
     * at 60 rpm after 250 ms this is 250 * 60 * 360 / 60000 = 90 degrees, wrapped into 0 to 360.
     */
    private val currentRotation: Float
        get() = ((SystemClock.uptimeMillis() - lastFrameTime) * speedRpm * 360f / 60000 % 360)

    init {

        var tintColor: Int = Color.WHITE
        attrs?.let {
            val attrs = context.obtainStyledAttributes(attrs, R.styleable.attrSetOne,0,0)
            attrs.peekValue(1)
            spinOnAttach = attrs.getBoolean(0, spinOnAttach)
            speedRpm = attrs.getFloat(1, speedRpm)
            tintColor = attrs.getColor(2, Color.WHITE)
            attrs.recycle()

            // White is also the default, so a tint of exactly white sets no color filter.
            if (tintColor != Color.WHITE) {
                setColorFilter(tintColor)
            }
        }

        // Falls back to the bundled spinner only when the layout gave no image; if the lookup
        // throws, the view stays without an image.
        if (drawable == null) {
            val defaultIcon = try {
                context.getDrawable(th.co.braravia.android.GOMOThailand.R.drawable.ic_spinner_half_material)
            } catch (e: Exception) {
                null
            }
            if (defaultIcon != null) {
                setImageDrawable(defaultIcon)
            }
        }
        scaleType = ScaleType.CENTER
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (spinOnAttach && !spinning) {
            spinning = true
            lastFrameTime = SystemClock.uptimeMillis()
            Choreographer.getInstance().postFrameCallback { frameRunnable.run() }
        }
    }

    override fun onDetachedFromWindow() {
        if (spinning) {
            spinning = false
            removeCallbacks(frameRunnable)
        }
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val rotation = currentRotation
        canvas.save()
        // Rotates the canvas about the view centre before the parent draws, then restores it so
        // the rotation does not carry into later drawing.
        canvas.rotate(rotation, (width / 2).toFloat(), (height / 2).toFloat())
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            if (spinOnAttach && !spinning) {
                spinning = true
                lastFrameTime = SystemClock.uptimeMillis()
                Choreographer.getInstance().postFrameCallback { frameRunnable.run() }
            }
        } else if (spinning) {
            spinning = false
            removeCallbacks(frameRunnable)
        }
    }

    private val frameRunnable: Runnable = object : Runnable {
        override fun run() {
            if (spinning) {
                if (visibility == VISIBLE) {
                    // Clearing spinning makes the next frame callback return without posting
                    // again, which is what ends the loop.
                    invalidate()
                    Choreographer.getInstance().postFrameCallback { run() }
                } else if (spinning) {
                    spinning = false
                    removeCallbacks(frameRunnable)
                }
            }
        }
    }
}
