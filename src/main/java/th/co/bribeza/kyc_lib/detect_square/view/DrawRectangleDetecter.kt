/*
 * A custom View that prepares two stroke paints, a blue one with round joins, caps and rounded
 * corners and a light gray guide one, and holds corner points, scale factors, a path, a counter
 * and an optional pass callback. It consumes every touch, and its drawing adds nothing to the base
 * View's.
 */
package th.co.bribeza.kyc_lib.detect_square.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import org.opencv.core.Point

class DrawRectangleDetecter(
    context: Context, attributes: AttributeSet) :
    View(context, attributes) {

    val path = Path()
    var count_inframe = 0

    private var topLeft = Point()
    private var topRight = Point()
    private var bottomLeft = Point()
    private var bottomRight = Point()

    private var scaleY = 1.0
    private var scaleX = 1.0

    private val paint = Paint()
    private val paintGuide: Paint = Paint()
    private var guideRect = Point()
    private var detectedCardPass: DetectedCardPass? = null
    /**
     * Stores the callback as given; passing null clears it.
     */
    fun setDetectedCardPass(detectedCardPass: DetectedCardPass?){
        this.detectedCardPass = detectedCardPass
    }

    interface DetectedCardPass {
        fun onDetectionPassed()
    }

    init {
        paint.color = Color.BLUE
        paint.isAntiAlias = true
        paint.isDither = true

        paint.strokeWidth = 6f // PathRect line thickness
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
        paint.pathEffect = CornerPathEffect(10f) // rounded PathRect corners

        paintGuide.color = Color.LTGRAY
        paintGuide.isDither = true
        paintGuide.isAntiAlias = true
        paintGuide.strokeWidth = 4f // guide line thickness
        paintGuide.style = Paint.Style.STROKE
    }

    /**
     * Returning true claims every touch stream, so the gestures never reach views below.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

}
