// Stand-in for com.akexorcist.localizationactivity.core.LocalizationActivityDelegate of the akexorcist
// Localization library, which is not served by Maven Central. Only the members the app calls, written from the
// callers: the activity whose language is set, whose context gets the stored language, and which is recreated
// when the stored language changed while it was in the background.
package com.akexorcist.localizationactivity.core

import android.app.Activity
import android.content.Context
import java.util.Locale

class LocalizationActivityDelegate(val activity: Activity) {
    private var currentLanguage: Locale = Locale.getDefault()

    /** The activity's base context with the stored language (see [LocalizationUtility.applyLocalizationContext]). */
    fun attachBaseContext(context: Context): Context = LocalizationUtility.applyLocalizationContext(context)

    /** Records the language the activity is created in. */
    fun onCreate() {
        currentLanguage = storedLanguage(activity)
    }

    /** Recreates the activity when the stored language is no longer the one it was created in. */
    fun onResume(context: Context) {
        val language = storedLanguage(context)
        if (language.toString() != currentLanguage.toString()) {
            currentLanguage = language
            activity.recreate()
        }
    }

    private fun storedLanguage(context: Context): Locale =
        LanguageSetting.getLanguageWithDefault(context, LanguageSetting.getDefaultLanguage(context))
}
