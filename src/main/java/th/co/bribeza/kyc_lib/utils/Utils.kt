package th.co.bribeza.kyc_lib.utils

import android.content.res.Resources
import java.security.SecureRandom

/**
 * Small helpers of the capture screens.
 */
object Utils {
    /**
     * Uses the system density, and truncates. Example: 3 dp at density 2.625 gives 7.875, so 7.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** A fresh random nonce (16 bytes as hex) for a request signature. */
    fun salt(): String {
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        // 16 bytes give 32 hex characters; each call uses a new SecureRandom.
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
