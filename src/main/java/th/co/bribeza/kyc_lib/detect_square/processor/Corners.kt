/*
 * Holds the corner points and their image size; Gson uses the keys "corners" and "size".
 */
package th.co.bribeza.kyc_lib.detect_square.processor

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import org.opencv.core.Point
import org.opencv.core.Size

@Keep
data class Corners(
    @SerializedName("corners")
    val corners: List<Point>,
    @SerializedName("size")
    val size: Size
)
