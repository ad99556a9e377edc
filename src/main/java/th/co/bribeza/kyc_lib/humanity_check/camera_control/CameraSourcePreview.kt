/*
 * Shows a CameraSource's preview on a SurfaceView, its only child, and starts the camera once two
 * conditions hold: setCamera has stored a non-null source (startRequested), and the surface exists
 * (surfaceAvailable). preview does the start and hands the preview size to the GraphicOverlay. The
 * surfaceCreated callback calls preview. setCamera does not, so callers must call preview
 * themselves when the surface already exists. Once a start succeeds, startRequested is cleared, so
 * each setCamera leads to at most one start.
 */
package th.co.bribeza.kyc_lib.humanity_check.camera_control

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import java.io.IOException

/**
 * Shows a CameraSource's preview in a SurfaceView and tells the overlay the preview size; the
 * camera starts once both a source is set and the surface exists.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    /**
     * onLayout stretches this child over the whole view area.
     */
    private val surfaceView = SurfaceView(context)
    /**
     * Set by setCamera when the source is non-null and cleared only after source.start returns.
     */
    private var startRequested = false
    private var surfaceAvailable = false
    private var cameraSource: CameraSource? = null
    private var overlay: GraphicOverlay? = null

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                // An IOException from start is swallowed. startRequested then stays true, so a
                // later preview call tries again.
                try { preview() } catch (e: IOException) {}
            }
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Only the flag changes; the camera is not stopped here.
                surfaceAvailable = false
            }
        })
        addView(surfaceView)
    }

    @Throws(IOException::class)
    fun setCamera(source: CameraSource?, overlay: GraphicOverlay?) {
        // A null source stops the old one before it is dropped. The old source is not released.
        if (source == null) stop()
        this.overlay = overlay
        cameraSource = source
        startRequested = source != null
    }

    @Throws(IOException::class)
    fun preview() {
        val source = cameraSource ?: return
        if (!startRequested || !surfaceAvailable) return
        source.start(surfaceView.holder)
        // When previewSize is null, the overlay keeps its previous camera info and graphics.
        source.previewSize?.let { size ->
            // The preview is shown upright, so width and height swap.
            overlay?.setCameraInfo(size.height, size.width, source.cameraFacing)
            overlay?.clear()
        }
        startRequested = false
    }

    fun stop() {
        cameraSource?.stop()
    }

    fun release() {
        cameraSource?.release()
        cameraSource = null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).layout(0, 0, right - left, bottom - top)
        }
    }
}
