/*
 * Keeps string and boolean values in Hawk for one shared instance, which the companion accessors
 * return. Every key is built from keyPrefix, so initStorage has to run before the accessors: it
 * builds Hawk and sets the prefix to the hex SHA-256 of the device id. Several members are aliases
 * over one entry, so a write through either name is seen by both: token and rocketToken,
 * defaultRoutes and secondaryValue, smsMessage and smsMsg, mobile and userId. The JvmName
 * annotations give explicit functions JVM names that do not clash with the accessors Kotlin
 * generates for properties of the same name.
 */
package th.com.braravia.android.network.databaes

import android.content.Context
import com.orhanobut.hawk.Hawk
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.text.Charsets

/**
 * Stores values through Hawk under keys that begin with keyPrefix followed by a colon.
 */
class GomoStringDatabase {

    /**
     * A missing entry reads as an empty string rather than null, as with token, defaultRoutes and
     * primaryValue.
     */
    var language : String
        get() = Hawk.get<String>(keyPrefix.plus(":35f3fed7d43b1e4c0de9a41a6afe0f2d7943554088c0370d404c1356bc44cede")) ?: ""
        set(value) {
            Hawk.put("$keyPrefix:35f3fed7d43b1e4c0de9a41a6afe0f2d7943554088c0370d404c1356bc44cede", value)
        }

    /**
     * This key has no setter here, so it reads null until setDefaultVersionCode has stored its
     * fixed value.
     */
    val versionCode : String?
        get() = Hawk.get<String>(keyPrefix.plus(":VERSION_CODEE8547CD912225F548D2E0A92078887682CE831A433072F9D1"))

    /**
     * Each call overwrites whatever version code is stored with the same fixed string.
     */
    fun setDefaultVersionCode() {
        Hawk.put("$keyPrefix:VERSION_CODEE8547CD912225F548D2E0A92078887682CE831A433072F9D1", "228")
    }

    var token : String
        get() = Hawk.get<String>(keyPrefix.plus(":71958deca0a5051028e35f695aa76ece8b71e71e6880b94b7f7fa9a146b269a2")) ?: ""
        set(value) {
            Hawk.put("$keyPrefix:71958deca0a5051028e35f695aa76ece8b71e71e6880b94b7f7fa9a146b269a2", value)
        }

    var defaultRoutes : String
        get() = Hawk.get<String>(keyPrefix.plus(":530af77796942ed0347eeec273ea9af45da7e14010282fc63ab4870e6d950475")) ?: ""
        set(value) {
            Hawk.put("$keyPrefix:530af77796942ed0347eeec273ea9af45da7e14010282fc63ab4870e6d950475", value)
        }

    /**
     * Unlike the string properties above, a missing entry reads as null here.
     */
    var recurringDate : String?
        get() = Hawk.get<String>(keyPrefix.plus(":RECURRING_DATE"))
        set(value) {
            Hawk.put("$keyPrefix:RECURRING_DATE", value)
        }

    fun setCheckStatusResponse(value : String) {
        Hawk.put("$keyPrefix:CHECK_STATUS_RESPONSE", value)
    }

    fun setStatusToken(statusToken: String) {
        Hawk.put("$keyPrefix:STATUS_TOKEN", statusToken)
    }

    fun setFlag(flag : Boolean) {
        Hawk.put(keyPrefix.plus(":19a2547a03b3d67d6c82e35ce676ee8f54229685a9db5c54971ee2e0d5a98750"), flag)
    }

    /**
     * A flag that was never written reads as false.
     */
    fun getFlag() : Boolean {
        return Hawk.get<Boolean>(keyPrefix.plus(":19a2547a03b3d67d6c82e35ce676ee8f54229685a9db5c54971ee2e0d5a98750")) ?: false
    }

    fun setProfile(profile : String){
        Hawk.put("$keyPrefix:e6b367097160299fc234752ffe4a975407d55593ed6656a9584d04d3c65d824f", profile)
    }

    fun getProfile() : String? {
        return Hawk.get<String>(keyPrefix.plus(":e6b367097160299fc234752ffe4a975407d55593ed6656a9584d04d3c65d824f"))
    }

    fun setSmsMessage(value: String) {
        Hawk.put("$keyPrefix:SMSMSG", value)
    }

    /**
     * The first value is the secondaryValue, stored under the same key text as defaultRoutes.
     */
    fun setSecondaryValues(valueKey: String, secondaryKey: String) {
        // This write also changes what defaultRoutes and secondaryValue return, and a later write
        // to either of them replaces it.
        Hawk.put("$keyPrefix:530af77796942ed0347eeec273ea9af45da7e14010282fc63ab4870e6d950475", valueKey)
        Hawk.put("$keyPrefix:GOMO", secondaryKey)
    }

    var mobile : String?
        get() {
            return Hawk.get<String>(keyPrefix.plus(":asdsadsadfdsagdsgsgsdg"))
        }
        set(value) {
            Hawk.put("$keyPrefix:asdsadsadfdsagdsgsgsdg", value)
        }


    /**
     * The JvmName keeps this explicit function apart from the setMobile method that the mobile
     * property already generates on the JVM.
     */
    @JvmName("putMobile") fun setMobile(value: String?) { mobile = value }

    @JvmName("readMobile") fun getMobile(): String? = mobile

    /** The stored mobile number as shown in messages about it (port-out headings); empty when none is stored. */
    fun displayText(): String = mobile.orEmpty()

    @JvmName("putToken") fun setToken(value: String) { token = value }

    @JvmName("readToken") fun getToken(): String = token

    /**
     * The session token of a PIN login; the same entry as token.
     */
    var rocketToken: String
        get() = token
        set(value) { token = value }

    @JvmName("readRecurringDate") fun getRecurringDate(): String? = recurringDate

    var checkStatusResponse: String?
        get() = Hawk.get<String>(keyPrefix.plus(":CHECK_STATUS_RESPONSE"))
        /**
         * Renamed because setCheckStatusResponse(String) above already has this JVM signature;
         * both write the same key.
         */
        @JvmName("putCheckStatusResponse") set(value) { Hawk.put("$keyPrefix:CHECK_STATUS_RESPONSE", value) }

    var statusToken: String?
        get() = Hawk.get<String>(keyPrefix.plus(":STATUS_TOKEN"))
        @JvmName("putStatusToken") set(value) { Hawk.put("$keyPrefix:STATUS_TOKEN", value) }

    val isFlagSet: Boolean
        /**
         * The getter is renamed because Kotlin would otherwise give it the same JVM name as the
         * isFlagSet() function below.
         */
        @JvmName("readFlagSet") get() = getFlag()

    /**
     * Like flagIsSet and the isFlagSet property, this only returns getFlag.
     */
    fun isFlagSet(): Boolean = getFlag()

    fun flagIsSet(): Boolean = getFlag()

    /**
     * Stored as a boolean under its own key; no member of this class reads it back.
     */
    fun setRequestTabHomeFlag(flag: Boolean) {
        Hawk.put(keyPrefix.plus(":3c1cb8d212a5f123c04fc725275d84941dbaa2ffcdc07c6127f78cd1e1707885"), flag)
    }

    var profile: String?
        @JvmName("readProfile") get() = getProfile()
        @JvmName("putProfile") set(value) { Hawk.put("$keyPrefix:e6b367097160299fc234752ffe4a975407d55593ed6656a9584d04d3c65d824f", value) }

    var smsMessage: String?
        get() = smsMsg
        @JvmName("putSmsMessage") set(value) { Hawk.put("$keyPrefix:SMSMSG", value) }

    val smsMsg: String?
        get() = Hawk.get<String>(keyPrefix.plus(":SMSMSG"))

    var secondaryValue: String
        get() = defaultRoutes
        @JvmName("putSecondaryValue") set(value) { defaultRoutes = value }

    fun setSecondaryValue(value: String) { secondaryValue = value }

    var primaryValue: String
        get() = Hawk.get<String>(keyPrefix.plus(":PRIMARY_VALUE")) ?: ""
        @JvmName("putPrimaryValue") set(value) { Hawk.put("$keyPrefix:PRIMARY_VALUE", value) }

    fun setPrimaryValue(value: String) { primaryValue = value }

    /**
     * The e-mail of an e-mail login, which the settings screen writes under buildKey.
     */
    val tertiaryValue: String?
        get() = Hawk.get<String>(buildKey("$keyPrefix:82c21b9c72b43fb1d568dd5292c160d4845166d492c96e9908edd24774580dde"))

    /**
     * Falls back to an empty string, so it never returns null even when no mobile is stored.
     */
    val userId: String
        get() = mobile ?: ""

    @JvmName("readUserId") fun getUserId(): String = userId

    val prefix: String
        get() = keyPrefix

    /**
     * These three entries read null until they are written.
     */
    var twoTierData: String?
        get() = Hawk.get<String>(keyPrefix.plus(":TWO_TIER_DATA"))
        set(value) { Hawk.put("$keyPrefix:TWO_TIER_DATA", value) }

    var checkQueryPackageData: String?
        get() = Hawk.get<String>(keyPrefix.plus(":CHECK_QUERY_PACKAGE_DATA"))
        set(value) { Hawk.put("$keyPrefix:CHECK_QUERY_PACKAGE_DATA", value) }

    var transactionId: String?
        get() = Hawk.get<String>(keyPrefix.plus(":TRANSACTION_ID"))
        set(value) { Hawk.put("$keyPrefix:TRANSACTION_ID", value) }

    /**
     * This class only reads HAWK_ENCRYPT and APPLICATION_CLIENT_ID; none of its members writes
     * them.
     */
    val hawkEncrypt: String?
        get() = Hawk.get<String>(keyPrefix.plus(":HAWK_ENCRYPT"))

    val applicationClientID: String?
        get() = Hawk.get<String>(keyPrefix.plus(":APPLICATION_CLIENT_ID"))

    /**
     * Builds Hawk on a HawkStorage and derives keyPrefix from the device id.
     */
    fun initStorage(context: Context, deviceId: String) {
        // Hawk's serialized entries land in the private SharedPreferences file named
        // "GomoStringDatabase".
        Hawk.init(context).setStorage(HawkStorage(context, "GomoStringDatabase")).build()
        // Keys written before this line used the earlier prefix, so they are not found under the
        // new one.
        keyPrefix = hashKey(deviceId)
    }

    /**
     * Reading a lateinit property before it is assigned throws, but the shared instance from
     * Holder is given a value on creation.
     */
    lateinit var keyPrefix: String

    companion object {
        /**
         * getInstance, getInstance3, wrapInstance and this property all return the same lazily
         * created Holder instance.
         */
        @get:JvmName("sharedInstance")
        val instance: GomoStringDatabase by lazy { Holder.INSTANCE }

        fun getInstance(): GomoStringDatabase = instance

        fun getInstance3(): GomoStringDatabase = instance

        fun wrapInstance(): GomoStringDatabase = instance

        /**
         * sha256 and buildKey are two more names for hashKey.
         */
        fun sha256(text: String): String = hashKey(text)

        fun buildKey(text: String): String = hashKey(text)

        // Hex-encoded SHA-256 of the text, used as the stored key
        fun hashKey(text: String): String {
            val bytes = try {
                text.toByteArray(Charsets.UTF_8)
            } catch (e: UnsupportedEncodingException) {
                text.toByteArray(Charsets.UTF_8)
            }
            val digest = try {
                MessageDigest.getInstance("SHA-256")
            } catch (e: NoSuchAlgorithmException) {
                // A runtime without SHA-256 surfaces as an IllegalArgumentException that wraps the
                // original exception.
                throw IllegalArgumentException(e)
            }
            val hash = digest.digest(bytes)
            // Each digest byte becomes two hex characters, so a 32-byte SHA-256 digest gives a
            // 64-character key.
            val chars = CharArray(hash.size shl 1)
            var index = 0
            for (byte in hash) {
                // Masking before the shift keeps sign bits out: byte -1 widens to 0xFFFFFFFF, and
                // after masking with 0xf0 and ushr 4 it gives 15, which is 'F'. Byte 0x3C gives
                // '3' and then 'C'.
                chars[index++] = HASH.HEX_CHARS[(byte.toInt() and 0xf0) ushr 4]
                chars[index++] = HASH.HEX_CHARS[byte.toInt() and 0x0f]
            }
            return String(chars)
        }
    }

    private object HASH {
        /**
         * The digits are upper case, so every hashed key is upper-case hex.
         */
        val HEX_CHARS = "0123456789ABCDEF".toCharArray()
    }

    object Holder {
        val INSTANCE = GomoStringDatabase().apply { keyPrefix = "" }
    }
}
