/*
 * Orders contours by enclosed area, largest first.
 */
package th.co.bribeza.kyc_lib.detect_square.processor

import kotlin.comparisons.compareValues

import org.opencv.core.MatOfPoint
import org.opencv.imgproc.Imgproc

class ContourAreaDescendingComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        // The arguments are swapped so that larger areas sort first. Each element must be a
        // MatOfPoint, or the cast throws.
        return compareValues(
            Imgproc.contourArea(rhs as MatOfPoint),
            Imgproc.contourArea(lhs as MatOfPoint)
        )
    }
}
