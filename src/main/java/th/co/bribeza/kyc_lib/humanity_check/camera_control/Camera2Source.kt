package th.co.bribeza.kyc_lib.humanity_check.camera_control

import android.graphics.Bitmap

/**
 * Callback types of the Camera2 capture path, shared with the Camera v1 source.
 */
class Camera2Source {
    fun interface ShutterCallback {
        fun onShutter()
    }

    interface PictureCallback {
        /**
         * The default ignores the picture. image may be null.
         */
        fun onPictureTaken(image: Bitmap?) {}
    }

    /** A view drawn over the camera preview. */
    interface IOverlayView
}
