package th.co.bribeza.kyc_lib.utils

import th.co.bribeza.kyc_lib.network.Encypt
import java.security.MessageDigest

/**
 * Signs request values with HMAC-SHA256. The key is the library's signing setting,
 * ValueTemp.hmacKey (system property `kyc.sign.secret`); none is written in the code.
 */
object SignUtil {

    /**
     * Read on every access, so a later change to hmacKey applies to the next use. Kotlin's
     * toByteArray uses UTF-8.
     */
    val secretKey: ByteArray
        get() = ValueTemp.hmacKey.toByteArray()

    /** Lowercase hex HMAC-SHA256 of the text. */
    fun sign(text: String): String = Encypt.hmacSha256Hex(StringBuilder(text), ValueTemp.hmacKey)

    /** Lowercase hex SHA-256 of the text. */
    fun computeHash(text: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
        // Two lowercase hex digits per byte: 32 bytes give 64 characters.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
