/*
 * Runs each time it is registered, on the texture view's next layout pass. It loads OpenCV,
 * connects the detector to the activity, builds a new ScanPresenter with the activity's shared
 * capture callbacks, then opens the camera or waits for the surface.
 */
package th.co.bribeza.kyc_lib.view

import android.util.Log
import android.view.ViewTreeObserver
import org.opencv.android.OpenCVLoader
import th.co.bribeza.kyc_lib.detect_square.scan.ScanPresenter

class RectangleDetectLayoutListener(private val activity: CaptureIDCardActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // remove myself for listener
        activity.binding.textureViewCamera.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // A failed OpenCV load is only logged, and setup continues.
        if (!OpenCVLoader.initDebug()) {
            Log.i("CaptureIDCardActivity", "loading opencv error, exit")
        }

        activity.binding.rectangleDetectView.setDetectedCardPass(
            activity
        )
        activity.scanPresenter =
            ScanPresenter(activity, activity)
        activity.scanPresenter?.shutterCallback = activity.shutterCallback
        activity.scanPresenter?.pictureCallback = activity.pictureCallback
        // large default crop bounds until the frame has been measured
        activity.scanPresenter?.setCropBounds(
            100000000f,
            100000000f,
            100000000f,
            100000000f,
            activity.screenHeight,
            activity.screenWidth
        )
       // If the surface already exists, no availability callback will come, so the camera opens
       // with the saved size.
       if (activity.binding.textureViewCamera.isAvailable) {
           activity.scanPresenter?.openCamera(activity.surfaceWidth, activity.surfaceHeight, activity.binding.textureViewCamera)
       } else {
           activity.binding.textureViewCamera.surfaceTextureListener = activity.surfaceTextureListener
       }
        // The preview is started whether or not the camera has opened yet.
        activity.scanPresenter?.startPreview()
    }
}
