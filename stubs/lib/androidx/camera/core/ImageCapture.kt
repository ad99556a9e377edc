// Stand-in for CameraX (androidx.camera, not served here): only the members the app calls. There is
// no camera: binding succeeds, and a still capture ends with an error the caller can handle.
package androidx.camera.core

import android.util.Size
import java.util.concurrent.Executor

class ImageCapture private constructor(val targetResolution: Size?, val captureMode: Int) : UseCase() {

    /** With no camera the capture fails at once, on the given executor. */
    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        // Always ends in onError; with a bound camera CameraX would call onCaptureSuccess.
        executor.execute { callback.onError(ImageCaptureException(ERROR_CAMERA_CLOSED, "No camera", null)) }
    }

    abstract class OnImageCapturedCallback {
        open fun onError(exception: ImageCaptureException) {}
    }

    class Builder {
        private var targetResolution: Size? = null
        private var captureMode = CAPTURE_MODE_MINIMIZE_LATENCY
        fun setTargetResolution(size: Size): Builder { targetResolution = size; return this }
        fun setCaptureMode(mode: Int): Builder { captureMode = mode; return this }
        fun build(): ImageCapture = ImageCapture(targetResolution, captureMode)
    }

    companion object {
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
        const val ERROR_CAMERA_CLOSED = 3
    }
}

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)
