package th.co.bribeza.kyc_lib.detect_square.scan

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import app.tasks.KycTaskHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import th.co.bribeza.kyc_lib.config.LogDebug
import th.co.bribeza.kyc_lib.detect_square.processor.Corners
import th.co.bribeza.kyc_lib.detect_square.view.DrawRectangleDetecter
import th.co.bribeza.kyc_lib.utils.CameraV1Util

/**
 * Runs the back camera (Camera v1) into a TextureView and looks for the card in the preview
 * frames: one frame at a time is searched for a card-shaped outline (KycTaskHandler), and when the
 * outline lies inside the crop bounds for a few frames in a row the screen is told the detection
 * passed.
 */
class ScanPresenter(private val context: Context, private val proxy: IScanView.Proxy) : Camera.PreviewCallback {

    @JvmField var camera: Camera? = null
    var shutterCallback: Camera.ShutterCallback? = null
    var pictureCallback: Camera.PictureCallback? = null

    /** True while a frame is being searched; further frames are skipped. */
    var busy = false

    // Crop bounds in percent of the screen, and the screen size
    private var cropLeft = 0f
    private var cropTop = 0f
    private var cropHeight = 0f
    private var cropWidth = 0f
    private var screenHeight = 0
    private var screenWidth = 0
    /**
     * Counts consecutive frames whose outline lay inside the crop bounds. It resets to 0 on any
     * miss and after a pass.
     */
    private var framesInside = 0
    /**
     * Searches finish on a computation thread. Results are posted here, so onCorners and
     * framesInside run only on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * left, top, height and width are percentages of the frame. For example, left 10 with width 80
     * allows x from 0.10 to 0.90.
     */
    fun setCropBounds(left: Float, top: Float, height: Float, width: Float, screenHeight: Int, screenWidth: Int) {
        cropLeft = left
        cropTop = top
        cropHeight = height
        cropWidth = width
        this.screenHeight = screenHeight
        this.screenWidth = screenWidth
    }

    fun openCamera(width: Int, height: Int, textureView: TextureView) {
        // A second call while a camera is open does nothing, so the open camera is never reopened.
        if (camera != null) return
        try {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK)
        } catch (e: Exception) {
            LogDebug.log("ScanPresenter", "open camera failed: $e")
            return
        }
        configurePreview(textureView)
    }

    /** Sizes, focus and orientation of the preview, and the preview surface. */
    fun configurePreview(textureView: TextureView) {
        val cam = camera ?: return
        // Display rotation needs an Activity. With any other context the preview is left
        // unconfigured.
        val activity = context as? android.app.Activity ?: return
        try {
            val parameters = cam.parameters
            CameraV1Util.getBestPreviewSize(parameters.supportedPreviewSizes, activity)?.let {
                parameters.setPreviewSize(it.width, it.height)
            }
            if (CameraV1Util.supportsContinuousFocus(parameters.supportedFocusModes)) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            }
            // NV21 is the layout that onPreviewFrame converts from.
            parameters.previewFormat = ImageFormat.NV21
            cam.parameters = parameters
            cam.setDisplayOrientation(CameraV1Util.getCameraDisplayOrientation(activity))
            textureView.surfaceTexture?.let { cam.setPreviewTexture(it) }
        } catch (e: Exception) {
            LogDebug.log("ScanPresenter", "configure preview failed: $e")
        }
    }

    fun startPreview() {
        val cam = camera ?: return
        try {
            cam.setPreviewCallback(this)
            cam.startPreview()
        } catch (e: Exception) {
            LogDebug.log("ScanPresenter", "start preview failed: $e")
        }
    }

    fun releaseCamera() {
        val cam = camera ?: return
        // Cleared before the calls that can throw, so a failed release still lets openCamera open
        // a new camera.
        camera = null
        try {
            cam.setPreviewCallback(null)
            cam.stopPreview()
            cam.release()
        } catch (e: Exception) {
            LogDebug.log("ScanPresenter", "release camera failed: $e")
        }
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        if (busy || data == null || camera == null) return
        // The size is read from the camera for each frame, so the Mat layout matches the frame the
        // camera sent.
        val size = try { camera.parameters.previewSize } catch (e: Exception) { null } ?: return
        busy = true
        // The NV21 frame becomes the RGBA image the search works on.
        val yuv = Mat(size.height + size.height / 2, size.width, CvType.CV_8UC1)
        yuv.put(0, 0, data)
        val frame = Mat()
        Imgproc.cvtColor(yuv, frame, Imgproc.COLOR_YUV2RGBA_NV21)
        yuv.release()
        // frame is released in both callbacks, once the search has finished with it.
        Observable.create(KycTaskHandler(0, this, frame))
            .subscribeOn(Schedulers.computation())
            .subscribe({ corners ->
                frame.release()
                mainHandler.post { onCorners(corners as Corners) }
            }, { error ->
                frame.release()
                busy = false
                LogDebug.log("ScanPresenter", "search failed: $error")
            })
    }

    /** Three frames in a row with the card inside the crop bounds pass the detection. */
    private fun onCorners(corners: Corners) {
        // Any frame outside the bounds restarts the count from zero.
        framesInside = if (isInsideCrop(corners)) framesInside + 1 else 0
        if (framesInside >= 3) {
            framesInside = 0
            (proxy as? DrawRectangleDetecter.DetectedCardPass)?.onDetectionPassed()
        }
    }

    private fun isInsideCrop(corners: Corners): Boolean {
        // Fewer than four corners, or an empty image size, never counts as inside. The size check
        // also keeps the divisions below off zero.
        if (corners.corners.size < 4 || corners.size.width <= 0 || corners.size.height <= 0) return false
        // Corners are scaled by the image size and compared as fractions. With cropLeft 10 and
        // cropWidth 80, x must lie in 0.10..0.90.
        val left = cropLeft / 100.0
        val top = cropTop / 100.0
        val right = left + cropWidth / 100.0
        val bottom = top + cropHeight / 100.0
        // A crop that reaches past the frame edge never matches.
        if (right > 1.0 || bottom > 1.0) return false
        return corners.corners.all {
            val x = it.x / corners.size.width
            val y = it.y / corners.size.height
            x in left..right && y in top..bottom
        }
    }
}
