package th.com.braravia.android.gomomobile.module.settings

import android.content.Context
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.gomomobile.main.MainActivity

/** Change language: LanguagesChangeActivity stores Thai, restarts the main screen in Thai, and later calls ask in Thai. */
@RunWith(RobolectricTestRunner::class)
class LanguageChangeTest : SignedInScreens() {

    @Test
    fun thaiChosenIsStoredAndSentWithLaterRequests() {
        installProviders()
        val screen = start(LanguagesChangeActivity::class.java)
        // The Thai card is picked before save; save alone keeps the current language.
        screen.view("thLanguagesCard").performClick()
        screen.view("btnSaveSetting").performClick()

        // The choice is stored in preferences and set as the current language.
        assertEquals("th", app.getSharedPreferences("pref_language", Context.MODE_PRIVATE).getString("key_language", null))
        assertEquals("th", AppLanguage.getInstance().currentLanguageCode)
        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertTrue(main.getBooleanExtra("KEY_IS_CHANGE_LANGUAGES", false))
        // The settings screen finishes as it restarts the main screen.
        assertTrue(screen.isFinishing)
        // The restarted main screen opens on the settings, whose texts come from values-th.
        val restarted = start(main)
        assertEquals("ภาษา", must { (restarted.view("languageButton") as TextView).text.toString() })

        // The next screen's request carries the new language.
        start(UpdateVersionActivity::class.java)
        // served is the predicate; takeIf gives null until the request is logged.
        await { "GET /api/config/version/android-gomo".takeIf(::served) }
        // The header name is "language".
        assertEquals("th", headersOf("GET /api/config/version/android-gomo").getFirst("language"))
    }

    /** Saving without picking a language keeps the one in use. */
    @Test
    fun savingWithoutAChoiceKeepsTheLanguage() {
        installProviders()
        start(LanguagesChangeActivity::class.java).view("btnSaveSetting").performClick()
        // "en" is the language signIn sets.
        assertEquals("en", AppLanguage.getInstance().currentLanguageCode)
    }
}
