/*
 * Seeds a login setting in Room and records each value its LiveData emits. It then clicks the
 * profile's logout and checks the restart intent, the emptied token and the setting's removal.
 */
package th.com.braravia.android.gomomobile.module.login

import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.gomomobile.module.home.profile.ProfileActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.gomomobile.module.splashscreen.SplashScreenActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase

/**
 * Logout: the profile's logout clears the stored token and the Room store (LoginViewModel.deleteAllData)
 * and starts the app again from the splash screen in a fresh task.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest : SignedInScreens() {

    @Test
    fun logoutFromTheProfileEmptiesTheStoreAndStartsAgainFromTheSplash() {
        val dao = RevampDatabase.getDatabase(app).revampDao()
        runBlocking { dao.updateSettingLogin(LoginSettingData(mobileNo, "p-1", "135790", "t-1", true, false)) }
        val settings = mutableListOf<LoginSettingData?>()
        // observeForever needs no lifecycle owner, and every emitted value, null included, is
        // appended in order.
        dao.loadLoginSetting().observeForever { settings += it }

        val profile = start(ProfileActivity::class.java)
        val logout = await { runCatching { profile.view("btnLogout") }.getOrNull() } ?: error("no logout button")
        // Waits until the seeded row has been reported, so a later null can only come from the
        // logout's deletion.
        await { settings.lastOrNull() }
        logout.performClick()

        val splash = nextStarted()
        assertEquals(SplashScreenActivity::class.java.name, splash?.component?.className)
        // Masking the flags with the pair checks that both are set, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            splash!!.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        assertEquals("", GomoStringDatabase.getInstance().token)
        // The deletion may be reported after the click returns, so the test waits for a null last
        // value.
        await { settings.takeIf { it.last() == null } }
        assertNull(settings.last())
    }
}
