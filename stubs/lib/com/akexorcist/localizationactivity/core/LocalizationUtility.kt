// Stand-in for com.akexorcist.localizationactivity.core.LocalizationUtility of the akexorcist Localization
// library, which is not served by Maven Central. Only the members the app calls, written from the callers.
package com.akexorcist.localizationactivity.core

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocalizationUtility {

    /**
     * Returns a context whose configuration carries the language of [LanguageSetting] (the chosen one, else the
     * default one), and makes it the process default locale.
     */
    fun applyLocalizationContext(baseContext: Context): Context {
        val locale = LanguageSetting.getLanguageWithDefault(
            baseContext,
            LanguageSetting.getDefaultLanguage(baseContext)
        )
        val configuration = Configuration(baseContext.resources.configuration)
        if (configuration.locales.get(0) == locale) {
            return baseContext
        }
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return baseContext.createConfigurationContext(configuration)
    }
}
