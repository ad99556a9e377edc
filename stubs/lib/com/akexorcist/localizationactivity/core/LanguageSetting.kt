// Stand-in for com.akexorcist.localizationactivity.core.LanguageSetting of the akexorcist Localization library,
// which is not served by Maven Central. Only the members the app calls, written from the callers: the chosen and
// the default language are kept in the "pref_language" shared preferences that GomoLocalization also writes.
package com.akexorcist.localizationactivity.core

import android.content.Context
import java.util.Locale

object LanguageSetting {
    private const val PREFERENCE_LANGUAGE = "pref_language"
    private const val KEY_LANGUAGE = "key_language"
    private const val KEY_DEFAULT_LANGUAGE = "key_default_language"

    /** The default language recorded by the application, else the device's. */
    fun getDefaultLanguage(context: Context): Locale =
        preferences(context).getString(KEY_DEFAULT_LANGUAGE, null)?.let { toLocale(it) } ?: Locale.getDefault()

    /** The language the user chose, or [default] when none was chosen. */
    fun getLanguageWithDefault(context: Context, default: Locale): Locale =
        preferences(context).getString(KEY_LANGUAGE, null)?.let { toLocale(it) } ?: default

    /** Records [locale] as the user's chosen language. */
    fun setLanguage(context: Context, locale: Locale) {
        preferences(context).edit().putString(KEY_LANGUAGE, locale.toString()).apply()
    }

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCE_LANGUAGE, Context.MODE_PRIVATE)

    // Reads back Locale.toString(): "th", "en_US" or "th_TH_TH".
    private fun toLocale(value: String): Locale {
        val parts = value.split("_")
        return when (parts.size) {
            1 -> Locale(parts[0])
            2 -> Locale(parts[0], parts[1])
            else -> Locale(parts[0], parts[1], parts[2])
        }
    }
}
