/*
 * Sets up the shared static ValueTemp settings for a KYC identity check that uses an ID card.
 * configureKycWithIdCard is the only public entry. It reads the app id, mobile number and client
 * id from GomoStringDatabase. It turns the mobile number into a one-entry metadata map through
 * jsonStringToHashMap and builds a fresh transaction id with generateTransactionID. It also fixes
 * the document type, timeouts, theme, language texts and license names. Nothing is returned, so
 * the call has to happen before any code that reads these ValueTemp fields.
 */
package th.com.braravia.android.gomomobile.module.marketplace.adapter

import java.text.DecimalFormat
import java.text.Format
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.Random
import org.json.JSONException
import org.json.JSONObject
import th.co.bribeza.kyc_lib.config.language.populateTexts
import th.co.bribeza.kyc_lib.config.language.setThaiTexts
import th.co.bribeza.kyc_lib.humanity_check.KYCConfig
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.com.braravia.android.network.databaes.GomoStringDatabase

class KycTencent {

    companion object {
        @JvmStatic
        fun configureKycWithIdCard( idCardNumber: String)  {
            // Gives 1 only when the device language is "th" and 2 otherwise, so the check below
            // picks the Thai texts only for a Thai locale.
            val  currentLanguage = if (Locale.getDefault().language == "th") 1 else 2

            ValueTemp.apiUrl = if ("PROD".equals("PROD", ignoreCase = true)) "PRODUCTION" else "SIT"
            ValueTemp.isComplete = true
            // Developer settings are enabled only when the URL is not "PRODUCTION".
            KYCConfig.enableDeveloperSetting = ValueTemp.apiUrl != "PRODUCTION"
            ValueTemp.documentRequire = "idcard"
            // A null value from the database becomes an empty string here, and the same applies to
            // mobileNo and apiTracer below.
            ValueTemp.appId = GomoStringDatabase.getInstance().hawkEncrypt ?: ""

            val mobileNo = GomoStringDatabase.getInstance().mobile
            ValueTemp.mobileNo = mobileNo ?: ""

            // A null mobile number is written into this JSON as the text null, while
            // ValueTemp.mobileNo above gets an empty string.
            val jsonString = "{\"mobileNo\":\"$mobileNo\"}"
            ValueTemp.metadata = jsonStringToHashMap(jsonString)

            val apiTracer = GomoStringDatabase.getInstance().applicationClientID ?: ""
            ValueTemp.apiTracer = apiTracer
            // One id goes to both ValueTemp and GomoStringDatabase, so later code can match stored
            // results to this session.
            val requestId = generateTransactionID(apiTracer)
            ValueTemp.transactionId = requestId
            GomoStringDatabase.getInstance().transactionId = requestId
            ValueTemp.identityKey = idCardNumber

            ValueTemp.useCaseType = "prepaid"

            ValueTemp.livenessLicense = "5b1f7812f80b864e48b0"

            ValueTemp.qualityValidation = "Y"
            ValueTemp.useWatermarkImage = "Y"
            ValueTemp.useHyperlinkAtConsentMessage = "Y"
            ValueTemp.consentMessageFrontScreen = "N"

            // The timeouts are kept twice, as milliseconds in the Int fields and as second counts
            // in the String fields, and both mean 30 seconds.
            ValueTemp.tokenExpiredTimeout = 30000
            ValueTemp.tokenExpiredTimeoutSeconds = 30.toString()
            ValueTemp.apiTimeout = 30000
            ValueTemp.apiTimeoutSeconds = 30.toString()

            ValueTemp.theme = "LIGHT"

            if (currentLanguage != 2) {
                ValueTemp.language = "th"
                ValueTemp.country = "TH"

                setThaiTexts()
            } else {
                ValueTemp.language = "en"
                ValueTemp.country = "EN"

                populateTexts()
            }

            ValueTemp.licenseFile = "Example Company_SAMPLE App_SDK_PROD_License_2025-04-23 18_49_07.license"
        }

        /**
         * Copies each top-level key of the object with getString, which turns any value into text.
         * If parsing fails, the exception is printed and an empty map is returned, so the caller
         * never gets an exception.
         */
        private fun jsonStringToHashMap(jsonString: String): HashMap<String, String> {
            val map = HashMap<String, String>()
            try {
                val jsonObject = JSONObject(jsonString)
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    map[key] = jsonObject.getString(key)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return map
        }

        // Prefix + "SAMPLE" + current date and time + five random digits
        private fun generateTransactionID(prefix: String): String {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // HOUR uses the 12-hour clock (0 to 11), so 2 AM and 2 PM give the same digits here.
            val hour = calendar.get(Calendar.HOUR)
            val minute = calendar.get(Calendar.MINUTE)
            val second = calendar.get(Calendar.SECOND)
            val twoDigits: Format = DecimalFormat("00")
            // MONTH is zero-based, so an index of 2 becomes "03".
            val monthText = twoDigits.format(month + 1)
            val dayText = twoDigits.format(day)
            val hourText = twoDigits.format(hour)
            val minuteText = twoDigits.format(minute)
            val secondText = twoDigits.format(second)
            val randomNumber = Random().nextInt(100000)
            // For example, hour 14 read as 2 gives "02", and random 42 gives "00042". The year is
            // added unpadded, so the id length changes only with the prefix.
            return prefix + "SAMPLE" + year + monthText + dayText + hourText + minuteText + secondText +
                    DecimalFormat("00000").format(randomNumber)
        }
    }
}
