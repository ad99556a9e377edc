/*
 * Picks preview and picture sizes for the legacy android.hardware.Camera API and computes the
 * orientation data that goes with them. The two size getters turn Camera.Size lists into (width,
 * height) pairs and pass them, with a comparison lambda, to chooseOptimalSize. They then map the
 * chosen pair back to the first Camera.Size with equal dimensions, returning null if none matches.
 * The remaining functions rotate and scale the preview and tag a saved JPEG with its rotation.
 */
package th.co.bribeza.kyc_lib.utils

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Matrix
import android.hardware.Camera
import android.os.Build
import android.util.DisplayMetrics
import android.view.Surface
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.IOException

object CameraV1Util {
    /**
     * Keeps a size only if it is at least as large on both edges as the current best. Since
     * ratioThreshold defaults to 0, the first size always qualifies. For 640x480, 1920x1080,
     * 1280x960 the result is 1920x1080, because 1280x960 has a shorter long edge.
     */
    fun getBestPreviewSize(sizeList: List<Camera.Size>?, context: Activity): Camera.Size? {
        val size =
            chooseOptimalSize(sizeList?.mapTo(ArrayList<Pair<Int, Int>>()) { Pair(it.width, it.height) }, context = context, isBetterSize = this::isSize43BetterOnRatio)

        return sizeList?.firstOrNull { it.width == size?.first && it.height == size?.second }
    }

    /**
     * With ratioThreshold at Int.MAX_VALUE, the first size that reaches both bounds is accepted. A
     * later size replaces it only if it is no larger on either edge. For threshold 1080,
     * longestEdge 1920 and sizes 4000x3000, 1920x1080, 1280x720, the result is 1920x1080.
     */
    fun getBestPictureSize(sizeList: List<Camera.Size>?, threshold: Int, longestEdge: Int, context: Activity): Camera.Size? {
        val size = chooseOptimalSize(
            sizeList?.mapTo(ArrayList<Pair<Int, Int>>()) { Pair(it.width, it.height) },
            threshold, longestEdge, Int.MAX_VALUE, context
        ) { choiceLarge, choiceSmall, minLarge, minSmall, previousLarge, previousSmall ->
            // smallest size that still reaches the requested edges
            (choiceLarge >= minLarge && choiceSmall >= minSmall) &&
                (choiceLarge <= previousLarge && choiceSmall <= previousSmall)
        }
        return sizeList?.firstOrNull { it.width == size?.first && it.height == size?.second }
    }

    // isBetterSize gets (large edge, small edge, larger bound, smaller bound, current best large edge, current best small edge)
    fun chooseOptimalSize(choices: ArrayList<Pair<Int, Int>>?, threshold: Int = Int.MAX_VALUE, longestEdge: Int = Int.MAX_VALUE, ratioThreshold: Int = 0, context: Activity, isBetterSize: (Int, Int, Int, Int, Int, Int) -> Boolean): Pair<Int, Int>? {
        if (choices.isNullOrEmpty()) return null

        // The bounds are ordered whatever the argument order. Threshold 1080 with longestEdge 1920
        // gives edgeThreshold 1920 and edgeLargest 1080 either way round.
        val edgeThreshold = if (threshold > longestEdge) threshold else longestEdge
        val edgeLargest = if (threshold <= longestEdge) threshold else longestEdge

        var bestChoice: Pair<Int, Int>? = null
        var bestChoiceSameRatio: Pair<Int, Int>? = null
        var bestChoicesWithPriority: Pair<Int, Int>? = null

        for (option in choices) {
            val w = option.first
            val h = option.second
            val edgeLargeGet =  if (w > h) w else h
            val edgeSmallGet =  if (w > h) h else w

            val choiceWith = bestChoice?.first ?: ratioThreshold
            val choiceHeight = bestChoice?.second ?: ratioThreshold
            val edgeLargeGetBestChoices: Int =  if(choiceWith > choiceHeight) bestChoice?.first ?: ratioThreshold else bestChoice?.second ?: ratioThreshold
            val edgeSmallGetBestChoices: Int =  if(choiceWith > choiceHeight) bestChoice?.second ?: ratioThreshold else bestChoice?.first ?: ratioThreshold
            val displayMetrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val displaySheight = displayMetrics.heightPixels
            val displayWidth = displayMetrics.widthPixels
            var screenHeight = displaySheight
            var screenWidth = displayWidth
            // The screen edges are swapped only when the display height exceeds threshold. With
            // the default Int.MAX_VALUE, as in preview selection, they are never swapped.
            if (displaySheight > threshold) {
                screenHeight = displayWidth
                screenWidth = displaySheight
            }
            val previewWidth: Int
            val previewHeight: Int
            if (h > w) {
                previewWidth = w
                previewHeight = h
            } else {
                previewWidth = h
                previewHeight = w
            }

            if (isBetterSize(edgeLargeGet, edgeSmallGet, edgeThreshold, edgeLargest, edgeLargeGetBestChoices, edgeSmallGetBestChoices)) {
                // get best ratio
                bestChoice = option
            }

            // Same-ratio match means screenHeight equals the candidate's shorter edge, or
            // screenWidth equals its longer edge. The last matching candidate in list order wins.
            if (screenHeight == previewWidth || screenWidth == previewHeight) {
                bestChoiceSameRatio = option
            }

            // Priority match means the short edge equals the display height in landscape, or its
            // width in portrait, and the long edge reaches the other display dimension. On a
            // portrait 1080x2340 display, 2400x1080 matches but 1920x1080 does not.
            if(context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if(displaySheight == edgeSmallGet && edgeLargeGet >= displayWidth) {
                    bestChoicesWithPriority = option
                }
            } else {
                if(displayWidth == edgeSmallGet && edgeLargeGet >= displaySheight) {
                    bestChoicesWithPriority = option
                }
            }
        }

        // The order is priority, then same-ratio, then bestChoice. On models whose Build.MODEL
        // contains the listed string, a priority match is dropped and bestChoice is returned
        // without checking same-ratio. The priority and same-ratio picks never consult
        // isBetterSize.
        if (bestChoicesWithPriority != null) {
            if (Build.MODEL.contains("SM-A50").not()) {
                return bestChoicesWithPriority
            }
        } else if (bestChoiceSameRatio != null) {
            return bestChoiceSameRatio
        }

        return bestChoice
    }

    /**
     * Accepts a candidate that fits inside both bounds and is at least as large on both edges as
     * the current best. A size that is larger on one edge but smaller on the other is rejected, so
     * the result can depend on list order.
     */
    private fun isSize43BetterOnRatio(choiceWith: Int, choiceHeight: Int, bestChoiceWith: Int, bestChoiceHeight: Int, previousWith: Int, previousHeight: Int) : Boolean {
        return (choiceWith <= bestChoiceWith && choiceHeight <= bestChoiceHeight) &&
               (choiceWith >= previousWith && choiceHeight >= previousHeight)
    }

    /**
     * Reads camera id 0 only. A front camera with orientation 270 at rotation 90 gives
     * (270+90)%360 = 0, then mirrored (360-0)%360 = 0. A back camera with orientation 90 at
     * rotation 270 gives (90-270+360)%360 = 180. A camera with any other facing gives 0.
     */
    fun getCameraDisplayOrientation(activity: Activity): Int {

        val info = Camera.CameraInfo()
        Camera.getCameraInfo(0, info)

        val rotation = activity.windowManager.defaultDisplay.rotation
        var degrees = 0

        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }

        var result = 0

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360 // Compensate for mirror effect
        } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            result = (info.orientation - degrees + 360) % 360
        }

        return result

    }

    /**
     * Scales about the view center, keeping one axis at 1 and enlarging the other. For rotation
     * 90, a 1920x1080 preview becomes 1080x1920 (ratio 0.5625). In a 1080x2340 view (ratio about
     * 0.46) the else branch runs, giving scaleX = 0.5625*2340/1080 = 1.21875.
     */
    fun getResizeMatrix(
        rotation: Int, // Camera rotation (0, 90, 180, 270)
        viewWidth: Float, // Width of the view
        viewHeight: Float, // Height of the view
        previewWidth: Float, // Width of the camera preview
        previewHeight: Float // Height of the camera preview
    ): Matrix {
        // Normalize preview size based on rotation
        val normalizedWidth = if (rotation == 90 || rotation == 270) previewHeight else previewWidth
        val normalizedHeight = if (rotation == 90 || rotation == 270) previewWidth else previewHeight

        // Aspect ratios
        val aspectRatioPreview = normalizedWidth / normalizedHeight
        val aspectRatioView = viewWidth / viewHeight

        val scaleX: Float
        val scaleY: Float

        if (aspectRatioPreview < aspectRatioView) {
            // Preview is taller than the view
            scaleX = 1f
            scaleY = (normalizedHeight * viewWidth / normalizedWidth) / viewHeight
        } else {
            // Preview is wider than the view
            scaleX = (aspectRatioPreview * viewHeight / viewWidth)
            scaleY = 1f
        }

        // Matrix to scale the preview to fit the view
        return Matrix().apply { setScale(scaleX, scaleY, viewWidth / 2, viewHeight / 2) }
    }

    /**
     * Returns true when any listed mode contains "continuous-video"; a null or empty list gives
     * false.
     */
    fun supportsContinuousFocus(supportedFocusModes: List<String>?): Boolean {
        val focusMode = supportedFocusModes?.firstOrNull { it.contains("continuous-video") }
        return focusMode != null
    }
    /**
     * Maps 90, 180 and 270 to the EXIF orientation codes for those rotations, and any other degree
     * to 1, the normal orientation. An IOException is swallowed, so the caller cannot tell whether
     * the tag was saved.
     */
    fun setExifOrientation(file: File, degree: Int) {
        try {
            val exif = ExifInterface(file.path)
            var ori = 1

            if (degree == 90) {
                ori = 6
            } else if (degree == 180) {
                ori = 3
            } else if (degree == 270) {
                ori = 8
            }

            exif.setAttribute(ExifInterface.TAG_ORIENTATION, "$ori")
            exif.saveAttributes()
        } catch (e: IOException) {
        }

    }
}
