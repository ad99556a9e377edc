/*
 * Sets up app-wide localization for a multidex application whose subclass supplies the locale.
 * attachBaseContext saves that locale under key_default_language in the pref_language preferences,
 * then wraps the base context, and getApplicationContext wraps every context it hands out the same
 * way.
 */
package th.com.braravia.android.gomomobile

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration

import androidx.multidex.MultiDexApplication

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate
import com.akexorcist.localizationactivity.core.LocalizationUtility
import com.dynatrace.android.callback.Callback

import java.util.Locale

/**
 * Application base that records the subclass's locale as the default language before any context
 * is created, then routes contexts through LocalizationUtility.applyLocalizationContext.
 */
abstract class GomoLocalization : MultiDexApplication() {
    lateinit var localizationDelegate: LocalizationApplicationDelegate

    abstract fun getLocale(): Locale

    override fun attachBaseContext(base: Context) {
        // Runs before onCreate and before the base context exists, so getLocale must not rely on
        // application state; for example, Locale("th", "TH") is stored as th_TH.
        val language = getLocale().toString()
        val prefSetting: SharedPreferences = base.getSharedPreferences("pref_language", 0)
        var editor: SharedPreferences.Editor
        editor = prefSetting.edit()
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the value can be read straight away on the next line.
        editor.putString("key_default_language", language).apply()
        super.attachBaseContext(LocalizationUtility.applyLocalizationContext(base))
    }

    override fun getApplicationContext(): Context {
        val context = super.getApplicationContext()
        return LocalizationUtility.applyLocalizationContext(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocalizationUtility.applyLocalizationContext(this)
    }

    override fun onCreate() {
        Callback.l(this)
        super.onCreate()
    }
}
