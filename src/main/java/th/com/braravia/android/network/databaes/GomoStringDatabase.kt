package th.com.braravia.android.network.databaes

import com.orhanobut.hawk.Hawk
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.text.Charsets

/**
 * Stores values through Hawk under keys that begin with keyPrefix followed by a colon. Setters
 * pass that key through hashKey, so a value is written under the 64-character hex digest of the
 * key.
 */
class GomoStringDatabase {

    var language : String
        get() = Hawk.get<String>(keyPrefix.plus(":35f3fed7d43b1e4c0de9a41a6afe0f2d7943554088c0370d404c1356bc44cede")) ?: ""
        set(value) {
            Hawk.put(hashKey("$keyPrefix:35f3fed7d43b1e4c0de9a41a6afe0f2d7943554088c0370d404c1356bc44cede"), value)
        }

    val versionCode : String?
        get() = Hawk.get<String>(keyPrefix.plus(":VERSION_CODEE8547CD912225F548D2E0A92078887682CE831A433072F9D1"))

    /**
     * Always writes the fixed value "228", whatever the running build is.
     */
    fun saveVersionCode() {
        Hawk.put(hashKey("$keyPrefix:VERSION_CODEE8547CD912225F548D2E0A92078887682CE831A433072F9D1"), "228")
    }

    var token : String
        get() = Hawk.get<String>(keyPrefix.plus(":71958deca0a5051028e35f695aa76ece8b71e71e6880b94b7f7fa9a146b269a2")) ?: ""
        set(value) {
            Hawk.put(hashKey("$keyPrefix:71958deca0a5051028e35f695aa76ece8b71e71e6880b94b7f7fa9a146b269a2"), value)
        }

    var defaultRoutes : String
        get() = Hawk.get<String>(keyPrefix.plus(":530af77796942ed0347eeec273ea9af45da7e14010282fc63ab4870e6d950475")) ?: ""
        set(value) {
            Hawk.put(hashKey("$keyPrefix:530af77796942ed0347eeec273ea9af45da7e14010282fc63ab4870e6d950475"), value)
        }

    var recurringDate : String?
        get() = Hawk.get<String>(keyPrefix.plus(":RECURRING_DATE"))
        set(value) {
            Hawk.put(hashKey("$keyPrefix:RECURRING_DATE"), value)
        }

    fun setCheckStatusResponse(value : String) {
        Hawk.put(hashKey("$keyPrefix:CHECK_STATUS_RESPONSE"), value)
    }

    fun setStatusToken(statusToken: String) {
        Hawk.put(hashKey("$keyPrefix:STATUS_TOKEN"), statusToken)
    }

    fun setFlag(flag : Boolean) {
        Hawk.put(keyPrefix.plus(":3c1cb8d212a5f123c04fc725275d84941dbaa2ffcdc07c6127f78cd1e1707885"), flag)
    }

    fun getFlag() : Boolean {
        // An absent value reads as false.
        return Hawk.get<Boolean>(keyPrefix.plus(":19a2547a03b3d67d6c82e35ce676ee8f54229685a9db5c54971ee2e0d5a98750")) ?: false
    }

    fun setProfile(profile : String){
        Hawk.put(hashKey("$keyPrefix:e6b367097160299fc234752ffe4a975407d55593ed6656a9584d04d3c65d824f"), profile)
    }

    fun getProfile() : String? {
        return Hawk.get<String>(keyPrefix.plus(":82c21b9c72b43fb1d568dd5292c160d4845166d492c96e9908edd24774580dde"))
    }

    fun setSmsMessage(value: String) {
        Hawk.put(hashKey("$keyPrefix:SMSMSG"), value)
    }

    /**
     * The first value is stored under the same key text that the defaultRoutes setter uses, so it
     * overwrites that entry.
     */
    fun setSecondaryValues(first: String, second: String) {
        Hawk.put(hashKey("$keyPrefix:530af77796942ed0347eeec273ea9af45da7e14010282fc63ab4870e6d950475"), first)
        Hawk.put(hashKey("$keyPrefix:GOMO"), second)
    }

    var mobile : String?
        get() {
            return Hawk.get<String>(keyPrefix.plus(":asdsadsadfdsagdsgsgsdg"))
        }
        set(value) {
            Hawk.put(hashKey("$keyPrefix:asdsadsadfdsagdsgsgsdg"), value)
        }

    /**
     * It must be assigned before any member above is used, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyPrefix: String

    companion object {
        /**
         * The shared instance is built once, on first access, from Holder.
         */
        val instance: GomoStringDatabase by lazy { Holder.INSTANCE }

        // Hex-encoded SHA-256 of the text, used as the stored key
        fun hashKey(text: String): String {
            // Both branches do the same UTF-8 encoding.
            val bytes = try {
                text.toByteArray(Charsets.UTF_8)
            } catch (e: UnsupportedEncodingException) {
                text.toByteArray(Charsets.UTF_8)
            }
            val digest = try {
                MessageDigest.getInstance("SHA-256")
            } catch (e: NoSuchAlgorithmException) {
                // SHA-256 is a required JDK algorithm, so this path is not expected to run.
                throw IllegalArgumentException(e)
            }
            val hash = digest.digest(bytes)
            // Each byte becomes two hex digits, so the 32-byte digest gives a 64-character string.
            val chars = CharArray(hash.size shl 1)
            var index = 0
            for (byte in hash) {
                // Masking with 0xf0 drops sign extension before the shift. For example, byte 0xAB
                // gives 'A' (high nibble) and then 'B' (low nibble).
                chars[index++] = HASH.HEX_CHARS[(byte.toInt() and 0xf0) ushr 4]
                chars[index++] = HASH.HEX_CHARS[byte.toInt() and 0x0f]
            }
            return String(chars)
        }
    }

    object Holder {
        val INSTANCE = GomoStringDatabase().apply { keyPrefix = "" }
    }
}
