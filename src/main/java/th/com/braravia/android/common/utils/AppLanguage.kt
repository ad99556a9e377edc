/*
 * Provides one lazily built, shared AppLanguage that chooses Thai when the device's default locale
 * language is "th" and English otherwise, and exposes the chosen code and Locale.
 */
package th.com.braravia.android.common.utils

import java.util.Locale

class AppLanguage {
    
    companion object {
        /**
         * Java callers see this getter as sharedInstance(), and getInstance() returns the same
         * object.
         */
        @get:JvmName("sharedInstance")
        val instance: AppLanguage by lazy { Holder.instance }

        fun getInstance(): AppLanguage = instance
    }
    
    private object Holder {
        val instance = AppLanguage().apply {
            languageCode = "th"
            thaiLocale = Locale("th")
            englishLocale = Locale("en")
            // For example, a default locale of th_TH gives "th", while en_US gives "en"; the
            // default is read only once, so later locale changes are not picked up.
            currentLanguageCode = if (languageCode == Locale.getDefault().language) {
                languageCode
            } else {
                "en"
            }
            currentLocale = Locale(currentLanguageCode)
        }
    }
    
    lateinit var languageCode: String
    lateinit var thaiLocale: Locale
    lateinit var englishLocale: Locale
    
    lateinit var currentLanguageCode: String
    lateinit var currentLocale: Locale

    @JvmName("currentLanguageCodeOf")
    fun getCurrentLanguageCode(): String = currentLanguageCode
}
