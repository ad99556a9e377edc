/*
 * Opens the first camera with the chosen facing and sets a preview size close to the one
 * requested, in NV21 format. It starts the preview on a given surface or an off-screen texture.
 * The camera cycles two buffers: the preview callback keeps only the newest filled one in
 * pendingFrame. A worker thread takes that frame, wraps it as a rotated vision Frame for the
 * detector, and returns the buffer. start must precede takePicture; stop ends the worker and frees
 * the camera; release also frees the detector.
 */
package th.co.bribeza.kyc_lib.humanity_check.camera_control

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.util.Size
import android.view.SurfaceHolder
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Runs a Camera v1 camera and hands its preview frames to a vision detector (one frame at a time,
 * the newest wins). Also takes the still picture of the selfie.
 */
class CameraSource private constructor(
    private val context: Context,
    private val detector: Detector<*>,
    val cameraFacing: Int,
    private val focusMode: String?,
    private val requestedWidth: Int,
    private val requestedHeight: Int
) {
    fun interface ShutterCallback {
        fun onShutter()
    }

    interface PictureCallback {
        fun onPictureTaken(data: Bitmap?)
    }

    /**
     * This lock guards camera, running and pendingFrame. It is also the monitor the worker waits
     * on and the callbacks notify.
     */
    private val lock = Any()
    private var camera: Camera? = null
    private var processingThread: Thread? = null
    private var running = false
    /**
     * Holds at most one frame waiting for the worker.
     */
    private var pendingFrame: ByteArray? = null
    /**
     * Preview output needs a target, so this texture receives frames when start gets no holder.
     * Detection then runs without a visible preview.
     */
    private val dummyTexture = SurfaceTexture(DUMMY_TEXTURE_NAME)
    var previewSize: Size? = null
        private set

    @Throws(IOException::class)
    fun start(holder: SurfaceHolder? = null): CameraSource {
        synchronized(lock) {
            // A second start while the camera is open returns at once, leaving the running camera
            // and thread as they are.
            if (camera != null) return this
            val cam = createCamera()
            try {
                if (holder != null) cam.setPreviewDisplay(holder) else cam.setPreviewTexture(dummyTexture)
                cam.startPreview()
            } catch (e: Exception) {
                // If the preview fails to start, the camera is released before the error is
                // rethrown. camera stays null, so start can be called again.
                cam.setPreviewCallbackWithBuffer(null)
                cam.release()
                throw e
            }
            camera = cam
            // running is set before the thread starts, so the worker's first check does not exit
            // straight away.
            running = true
            processingThread = Thread(::processFrames).also { it.start() }
        }
        return this
    }

    fun stop() {
        synchronized(lock) {
            running = false
            (lock as Object).notifyAll()
            camera?.let {
                it.stopPreview()
                it.setPreviewCallbackWithBuffer(null)
                try { it.setPreviewTexture(null) } catch (e: Exception) {}
                it.release()
            }
            camera = null
        }
        // The join happens outside the lock because the worker needs the lock to notice the stop.
        // It waits at most 500 ms.
        processingThread?.join(500)
        processingThread = null
    }

    fun release() {
        // The camera is stopped before the detector is released.
        stop()
        detector.release()
    }

    fun takePicture(shutter: ShutterCallback?, picture: PictureCallback?) {
        synchronized(lock) {
            // With no open camera, nothing happens and neither callback runs.
            camera?.takePicture(
                { shutter?.onShutter() }, null, null,
                { data, cam ->
                    picture?.onPictureTaken(data?.let { BitmapFactory.decodeByteArray(it, 0, it.size) })
                    // Camera v1 stops the preview after a picture, so it is restarted here to keep
                    // frames flowing to the detector.
                    try { cam.startPreview() } catch (e: Exception) {}
                }
            )
        }
    }

    private fun createCamera(): Camera {
        // The first camera id whose facing matches is used. If none matches, an IOException is
        // thrown before any camera is opened.
        val cameraId = (0 until Camera.getNumberOfCameras()).firstOrNull {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(it, info)
            info.facing == cameraFacing
        } ?: throw IOException("No camera with facing $cameraFacing")
        val cam = Camera.open(cameraId)
        val parameters = cam.parameters
        val size = parameters.supportedPreviewSizes
            ?.minByOrNull { Math.abs(it.width - requestedWidth) + Math.abs(it.height - requestedHeight) }
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height)
            previewSize = Size(size.width, size.height)
        }
        parameters.previewFormat = ImageFormat.NV21
        if (focusMode != null && parameters.supportedFocusModes?.contains(focusMode) == true) {
            parameters.focusMode = focusMode
        }
        cam.parameters = parameters
        // If no size was set, the buffers are sized for the requested dimensions instead.
        val ps = previewSize ?: Size(requestedWidth, requestedHeight)
        // An NV21 frame needs width*height*3/2 bytes, for example 640*480*3/2 = 460800. With two
        // buffers, the camera can fill one while the other is held.
        repeat(2) { cam.addCallbackBuffer(ByteArray(ps.width * ps.height * 3 / 2)) }
        cam.setPreviewCallbackWithBuffer { data, c ->
            synchronized(lock) {
                // A newer frame replaces the unread one, and the old buffer goes back to the
                // camera. Only the latest frame is ever processed.
                pendingFrame?.let { c.addCallbackBuffer(it) }
                pendingFrame = data
                (lock as Object).notifyAll()
            }
        }
        return cam
    }

    private fun processFrames() {
        while (true) {
            val data: ByteArray
            synchronized(lock) {
                // The while loop rechecks after every wakeup. A stop ends the worker even if a
                // frame is still pending.
                while (running && pendingFrame == null) (lock as Object).wait()
                if (!running) return
                data = pendingFrame!!
                pendingFrame = null
            }
            val size = previewSize ?: continue
            try {
                val frame = Frame.Builder()
                    .setImageData(ByteBuffer.wrap(data), size.width, size.height, ImageFormat.NV21)
                    .setRotation(if (cameraFacing == CAMERA_FACING_FRONT) Frame.ROTATION_270 else Frame.ROTATION_90)
                    .build()
                detector.receiveFrame(frame)
            } catch (e: Exception) {
                // A failed frame is dropped; the next one is tried.
            } finally {
                // The buffer is returned only while a camera is open. After stop, camera is null
                // and the buffer is dropped.
                synchronized(lock) { camera?.addCallbackBuffer(data) }
            }
        }
    }

    class Builder(private val context: Context, private val detector: Detector<*>) {
        private var facing = CAMERA_FACING_BACK
        private var focusMode: String? = null
        /**
         * Without setters, the builder asks for the back camera at 640x480 with the default focus
         * mode.
         */
        private var width = 640
        private var height = 480

        fun setFocusMode(mode: String): Builder { focusMode = mode; return this }
        fun setFacing(facing: Int): Builder { this.facing = facing; return this }

        /** The preview size asked for; without arguments 640 x 480. */
        fun setRequestedPreviewSize(width: Int = 640, height: Int = 480): Builder {
            this.width = width
            this.height = height
            return this
        }

        /**
         * build only creates the object; the camera opens on start.
         */
        fun build(): CameraSource = CameraSource(context, detector, facing, focusMode, width, height)
    }

    companion object {
        const val CAMERA_FACING_BACK = 0
        const val CAMERA_FACING_FRONT = 1
        private const val DUMMY_TEXTURE_NAME = 100
    }
}
