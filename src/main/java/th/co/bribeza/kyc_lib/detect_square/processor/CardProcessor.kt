/*
 * Reduces a contour to four ordered card corners and pairs them with a frame size.
 */
package th.co.bribeza.kyc_lib.detect_square.processor

import org.opencv.core.MatOfPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

fun findCorners(point: MatOfPoint, size: Size): Corners {
    val point2f = MatOfPoint2f(*point.toArray())
    // The tolerance is 2% of the closed perimeter, so a 1000-pixel outline lets the polygon
    // deviate by up to 20 pixels.
    val epsilon = 0.02 * Imgproc.arcLength(point2f, true)
    val approxCurve = MatOfPoint2f()
    Imgproc.approxPolyDP(point2f, approxCurve, epsilon, true)
    val candidates = approxCurve.toArray().toList()
    // The corners are ordered top-left (smallest x+y), top-right (largest x−y), bottom-right
    // (largest x+y) and bottom-left (smallest x−y), with y growing downward. An empty
    // approximation yields (0,0) points.
    val corners = listOf(
        candidates.minByOrNull { it.x + it.y } ?: Point(),
        candidates.maxByOrNull { it.x - it.y } ?: Point(),
        candidates.maxByOrNull { it.x + it.y } ?: Point(),
        candidates.minByOrNull { it.x - it.y } ?: Point()
    )
    return Corners(corners, size)
}
