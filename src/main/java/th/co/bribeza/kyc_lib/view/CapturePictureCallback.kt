/*
 * Turns the JPEG bytes from a camera capture into the preview shown after an ID card photo. Mode 0
 * serves the front card screen, and any other mode serves the back card screen. Each branch
 * decodes the bytes, keeps the raw bitmap in ImageFileTemp, then normalizes and adjusts it into
 * cardBitmap or cardBackBitmap and displays it. It also saves the original JPEG with an EXIF
 * orientation, hides the live camera and guide video while remembering the video position, and
 * stops the camera preview. If processing throws, the unprocessed bitmap is stored and shown
 * instead, and the same save and hide steps run.
 */
package th.co.bribeza.kyc_lib.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.util.Log
import android.view.View
import logging.AppLog
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.utils.CameraV1Util
import th.co.bribeza.kyc_lib.utils.FileUtil
import th.co.bribeza.kyc_lib.utils.ImageFileTemp
import th.co.bribeza.kyc_lib.utils.ModifyImage

class CapturePictureCallback(
    val activity: KycBaseActivity,
    val mode: Int
) : Camera.PictureCallback {

    /**
     * Null data throws inside the first try and is logged, so pictureBitmap stays null. The image
     * steps are then skipped, but the preview layout is still shown and the camera still stops.
     */
    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        when (mode) {
            0 -> {
                // IdCard front
                val capture_activity = activity as CaptureIDCardActivity
                var pictureBitmap: Bitmap? = null
                try {
                    // BitmapFactory returns null for bytes it cannot decode, which also leaves
                    // captureBitmap null and skips the processing block.
                    pictureBitmap = BitmapFactory.decodeByteArray(
                        data!!, 0, data.size,
                        BitmapFactory.Options()
                    )
                    ImageFileTemp.captureBitmap = pictureBitmap
                } catch (e: Exception) {
                    AppLog.logError(e, "pictureBitmap : ", e, "action_name")
                }

                // The front branch posts its view work to the UI thread. The back branch touches
                // views directly on the calling thread.
                capture_activity.runOnUiThread {
                    capture_activity.binding.showImageRelativeLayout.visibility = View.VISIBLE
                    pictureBitmap?.let {
                        try {
                            ImageFileTemp.captureBitmap = it
                            var normalizedBitmap = ModifyImage.normalize(it)
                            // The bitmap is stored after each stage. If adjust throws, the catch
                            // replaces it with the raw bitmap.
                            ImageFileTemp.cardBitmap = normalizedBitmap
                            normalizedBitmap = ModifyImage.adjust(normalizedBitmap, capture_activity, true)
                            ImageFileTemp.cardBitmap = normalizedBitmap

                            capture_activity.binding.capturedImage.setImageBitmap(normalizedBitmap)

                            // The original camera bytes are saved, not the processed bitmap. The
                            // EXIF orientation taken from the display orientation records how the
                            // saved file should be rotated.
                            val savedFile = FileUtil.saveJpegToExternalFiles(capture_activity, data!!)
                            if (savedFile != null) {
                                CameraV1Util.setExifOrientation(savedFile, CameraV1Util.getCameraDisplayOrientation(capture_activity))
                            }

                            capture_activity.binding.textureViewCamera.visibility = View.GONE
                            capture_activity.binding.guidingVideoView.pause()
                            // The position is read after pausing, so it matches the frame where
                            // the guide video stopped.
                            capture_activity.guideVideoPosition = capture_activity.binding.guidingVideoView.currentPosition
                            capture_activity.binding.guidingVideoView.visibility = View.GONE
                        } catch (ex: Exception) {
                            AppLog.logError(ex, "pictureCallback : ", ex, "action_name")
                            // fall back to the unprocessed bitmap
                            ImageFileTemp.cardBitmap = it

                            capture_activity.binding.capturedImage.setImageBitmap(it)

                            val savedFile = FileUtil.saveJpegToExternalFiles(capture_activity, data!!)
                            if (savedFile != null) {
                                CameraV1Util.setExifOrientation(savedFile, CameraV1Util.getCameraDisplayOrientation(capture_activity))
                            }

                            capture_activity.binding.textureViewCamera.visibility = View.GONE
                            capture_activity.binding.guidingVideoView.pause()
                            capture_activity.guideVideoPosition = capture_activity.binding.guidingVideoView.currentPosition
                            capture_activity.binding.guidingVideoView.visibility = View.GONE
                        }
                    }

                    // Stopping the preview freezes the camera on the captured frame. A missing
                    // presenter or camera only skips this step, and a missing camera is logged.
                    val scanPresenter = capture_activity.scanPresenter
                    if (scanPresenter != null) {
                        val camera = scanPresenter.camera
                        if (camera != null) {
                            camera.stopPreview()
                        } else {
                            Log.i("ScanPresenter", "camera null")
                        }
                    }
                }
            }
            else -> {
                // IdCard back
                val capture_activity = activity as CaptureIDCardBackActivity
                // The captured layout is shown before decoding, so it appears even when the bytes
                // fail to decode.
                capture_activity.binding.capturedLayout.visibility = View.VISIBLE

                var pictureBitmap: Bitmap? = null
                try {
                    pictureBitmap = BitmapFactory.decodeByteArray(
                        data!!, 0, data.size,
                        BitmapFactory.Options()
                    )
                    ImageFileTemp.captureBitmap = pictureBitmap
                } catch (e: Exception) {
                    AppLog.logError(e, "pictureBitmap : ", e, "action_name")
                }

                pictureBitmap?.let {
                    try {
                        var normalizedBitmap = ModifyImage.normalize(it)
                        // As on the front side, the value is overwritten after adjust or replaced
                        // by the raw bitmap in the catch.
                        ImageFileTemp.cardBackBitmap = normalizedBitmap
                        normalizedBitmap = ModifyImage.adjust(normalizedBitmap, capture_activity, true)
                        ImageFileTemp.cardBackBitmap = normalizedBitmap

                        capture_activity.binding.capturedImage.setImageBitmap(normalizedBitmap)

                        val savedFile = FileUtil.saveJpegToExternalFiles(capture_activity, data!!)
                        if (savedFile != null) {
                            CameraV1Util.setExifOrientation(savedFile, CameraV1Util.getCameraDisplayOrientation(capture_activity))
                        }

                        capture_activity.binding.cameraLayout.visibility = View.GONE
                        capture_activity.binding.guideVideo.pause()
                        // The position is read after the pause so the back card guide can resume
                        // from that point.
                        capture_activity.videoPosition = capture_activity.binding.guideVideo.currentPosition
                        capture_activity.binding.guideVideo.visibility = View.GONE
                    } catch (ex: Exception) {
                        AppLog.logError(ex, "pictureCallback : ", ex, "action_name")
                        // fall back to the unprocessed bitmap
                        ImageFileTemp.cardBackBitmap = it

                        capture_activity.binding.capturedImage.setImageBitmap(it)

                        val savedFile = FileUtil.saveJpegToExternalFiles(capture_activity, data!!)
                        if (savedFile != null) {
                            CameraV1Util.setExifOrientation(savedFile, CameraV1Util.getCameraDisplayOrientation(capture_activity))
                        }

                        capture_activity.binding.cameraLayout.visibility = View.GONE
                        capture_activity.binding.guideVideo.pause()
                        capture_activity.videoPosition = capture_activity.binding.guideVideo.currentPosition
                        capture_activity.binding.guideVideo.visibility = View.GONE
                    }
                }

                // This runs whether or not a bitmap was produced, so the preview stops even after
                // a failed capture.
                val scanPresenter = capture_activity.scanPresenter
                if (scanPresenter != null) {
                    val camera = scanPresenter.camera
                    if (camera != null) {
                        camera.stopPreview()
                    } else {
                        Log.i("ScanPresenter", "camera null")
                    }
                }
            }
        }
    }
}
