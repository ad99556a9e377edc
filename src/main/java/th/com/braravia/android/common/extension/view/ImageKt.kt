/*
 * Turns an ImageView grayscale by applying a color filter whose matrix has zero saturation.
 */
package th.com.braravia.android.common.extension.view

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

fun ImageView.makeGrayscale() {
    val matrix = ColorMatrix()
    matrix.setSaturation(0f)

    val filter = ColorMatrixColorFilter(matrix)
    colorFilter = filter
}
