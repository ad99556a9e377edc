package th.co.bribeza.kyc_lib.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Image steps of the capture screens: scale, turn to the screen's orientation, crop the card
 * frame, and encode for upload.
 */
object ModifyImage {
    /**
     * Caps on the longest edge in pixels; no image is ever scaled up.
     */
    private const val MAX_EDGE = 1920
    private const val UPLOAD_EDGE = 1280
    private const val SELFIE_EDGE = 640
    private const val JPEG_QUALITY = 90

    /** Scales the photo down so its longest edge is at most 1920 px. */
    fun normalize(bitmap: Bitmap): Bitmap = scaleTo(bitmap, MAX_EDGE)

    /**
     * Turns the photo by the camera's display orientation; a front-camera photo (isBackCamera
     * false) is also mirrored so it looks as the preview did.
     */
    fun adjust(bitmap: Bitmap, activity: Activity, isBackCamera: Boolean): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(CameraV1Util.getCameraDisplayOrientation(activity).toFloat())
        // Mirrored after the rotation, so the flip is horizontal as the image appears on screen.
        if (!isBackCamera) matrix.postScale(-1f, 1f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Cuts the card frame out of the photo. The frame (frameWidth x frameHeight, centred on a
     * screen of screenWidth x screenHeight) is mapped onto the photo by the screen-to-photo scale.
     */
    fun cropCard(
        bitmap: Bitmap,
        activity: Activity,
        frameHeight: Int,
        frameWidth: Int,
        screenHeight: Int,
        screenWidth: Int
    ): Bitmap {
        // Non-positive screen sizes would divide by zero; the photo comes back uncropped.
        if (screenWidth <= 0 || screenHeight <= 0) return bitmap
        // The larger ratio matches a preview that fills the screen. Example: photo 1080x1920,
        // screen 1080x2340 gives ratios 1.0 and 0.82, so scale 1.0; a 900x560 frame gives a crop
        // of 900x560 at left 90, top 680.
        val scale = max(bitmap.width.toFloat() / screenWidth, bitmap.height.toFloat() / screenHeight)
        // Clamped so the crop always stays inside the bitmap and createBitmap gets valid bounds.
        val width = (frameWidth * scale).roundToInt().coerceIn(1, bitmap.width)
        val height = (frameHeight * scale).roundToInt().coerceIn(1, bitmap.height)
        val left = ((bitmap.width - width) / 2).coerceAtLeast(0)
        val top = ((bitmap.height - height) / 2).coerceAtLeast(0)
        return Bitmap.createBitmap(bitmap, left, top, width, height)
    }

    /** Scales the card photo down for upload (longest edge at most 1280 px). */
    fun resizeDown(bitmap: Bitmap): Bitmap = scaleTo(bitmap, UPLOAD_EDGE)

    /** Scales the selfie down for upload (longest edge at most 640 px). */
    fun resizeBitmap(bitmap: Bitmap): Bitmap = scaleTo(bitmap, SELFIE_EDGE)

    /** The selfie as the camera delivered it, scaled to the upload size. */
    fun prepareBitmap(bitmap: Bitmap): Bitmap = resizeBitmap(bitmap)

    fun encodeToBase64(bitmap: Bitmap): String = encodeToStringBase64(bitmap)

    /** JPEG (quality 90) as Base64 text without line breaks. */
    fun encodeToStringBase64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
        // NO_WRAP yields a single line with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    private fun scaleTo(bitmap: Bitmap, maxEdge: Int): Bitmap {
        val longest = max(bitmap.width, bitmap.height)
        // Images already small enough come back as the same object.
        if (longest <= maxEdge) return bitmap
        // Example: 4000x3000 with maxEdge 1920 gives ratio 0.48 and 1920x1440.
        val ratio = maxEdge.toFloat() / longest
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * ratio).roundToInt().coerceAtLeast(1),
            (bitmap.height * ratio).roundToInt().coerceAtLeast(1),
            true
        )
    }
}
