/*
 * Keeps the set of Graphic objects drawn over the camera preview, along with the preview size and
 * camera facing that map their coordinates. setCameraInfo, add, remove and clear change the state
 * under one lock, so they can be called from any thread. Each change posts an invalidate. onDraw
 * recomputes the scale factors from the current view size and then draws every graphic in
 * insertion order.
 */
package th.co.bribeza.kyc_lib.humanity_check.camera_control

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * View over the camera preview that draws the graphics of the tracked faces, scaled from preview
 * to view coordinates (mirrored for the front camera).
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Subclasses pass preview coordinates through translateX/translateY. The scale factors they
     * use are the ones set in the most recent onDraw.
     */
    abstract class Graphic(private val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas)
        fun scaleX(x: Float) = x * overlay.widthScale
        fun scaleY(y: Float) = y * overlay.heightScale
        fun translateX(x: Float) =
            if (overlay.facing == CameraSource.CAMERA_FACING_FRONT) overlay.width - scaleX(x) else scaleX(x)
        fun translateY(y: Float) = scaleY(y)
        fun postInvalidate() = overlay.postInvalidate()
    }

    private val lock = Any()
    /**
     * As a set, a graphic added twice is kept once. Iteration order is the order of addition.
     */
    private val graphics = LinkedHashSet<Graphic>()
    private var previewWidth = 0
    private var previewHeight = 0
    private var widthScale = 1f
    private var heightScale = 1f
    private var facing = CameraSource.CAMERA_FACING_BACK

    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    fun add(graphic: Graphic) {
        synchronized(lock) { graphics.add(graphic) }
        postInvalidate()
    }

    fun remove(graphic: Graphic) {
        synchronized(lock) { graphics.remove(graphic) }
        postInvalidate()
    }

    fun setCameraInfo(previewWidth: Int, previewHeight: Int, facing: Int) {
        synchronized(lock) {
            this.previewWidth = previewWidth
            this.previewHeight = previewHeight
            this.facing = facing
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            // Until setCameraInfo gives a non-zero size, both scales stay 1. Example: a 1080x1920
            // view over a 720x1280 preview gives widthScale and heightScale of 1.5.
            if (previewWidth != 0 && previewHeight != 0) {
                widthScale = width.toFloat() / previewWidth
                heightScale = height.toFloat() / previewHeight
            }
            // Drawing inside the lock keeps add or remove on other threads from changing the set
            // during iteration.
            for (graphic in graphics) graphic.draw(canvas)
        }
    }
}
