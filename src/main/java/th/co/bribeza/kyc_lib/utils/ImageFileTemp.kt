package th.co.bribeza.kyc_lib.utils

import android.graphics.Bitmap

/**
 * Images of the current run kept between screens: the captured card front and back, the selfie,
 * and their Base64 forms for upload.
 */
object ImageFileTemp {
    /**
     * Process-wide: each value lives across activities until overwritten.
     */
    var firstBitmap: Bitmap? = null
    var secondBitmap: Bitmap? = null
    var thirdBitmap: Bitmap? = null
    var fourthBitmap: Bitmap? = null
    /**
     * StringBuilders, so callers can append or clear in place rather than reassign.
     */
    var firstBase64 = StringBuilder()
    var secondBase64 = StringBuilder()
    var thirdBase64 = StringBuilder()

    /** The photo as the camera delivered it, before any crop. */
    var captureBitmap: Bitmap? = null
    var cardBitmap: Bitmap? = null
    var cardBackBitmap: Bitmap? = null
    var cardImageBase64 = ""

    /** The selfie, its Base64 text and the data-URL header sent before it. */
    var image: Bitmap? = null
    var imageBase64 = ""
    var imageHeader = "data:image/jpeg;base64,"
}
