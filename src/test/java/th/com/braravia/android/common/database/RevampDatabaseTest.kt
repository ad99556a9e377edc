/*
 * Writes rows through the Room DAO in suspending calls and reads them back through LiveData
 * queries. The await extension drives those queries by idling Robolectric's main looper until a
 * value passes the check. The login setting is compared as a whole row. Notifications go through
 * insert, mark-read and delete, each confirmed by a fresh query.
 */
package th.com.braravia.android.common.database

import android.os.Looper
import androidx.lifecycle.LiveData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.module.profile.model.response.data.NotificationData

/** The Room layer stores the rows the PIN login and the inbox jobs read back. */
@RunWith(RobolectricTestRunner::class)
class RevampDatabaseTest {

    private val dao = RevampDatabase.getDatabase(RuntimeEnvironment.getApplication()).revampDao()

    /** Observes the LiveData until Room has delivered a value that passes [done]. */
    private fun <T> LiveData<T>.await(done: (T?) -> Boolean): T? {
        // The empty observer makes the LiveData active, which is what makes Room run its query.
        observeForever { }
        // Up to 200 passes of 10 ms, about two seconds, since Room runs the query off the main
        // thread and posts its result to the main looper.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(value)) return value
            Thread.sleep(10)
        }
        // Returns the last value even if done never passed, so the assertion shows what Room
        // actually delivered.
        return value
    }

    @Test
    fun loginSettingIsStoredAndReadBack() {
        runBlocking {
            dao.updateSettingLogin(LoginSettingData("0812345678", "private-1", "123456", "token-1", true, false))
        }
        val stored = dao.loadLoginSetting().await { it != null }
        assertEquals(LoginSettingData("0812345678", "private-1", "123456", "token-1", true, false), stored)
    }

    @Test
    fun notificationIsStoredMarkedReadAndDeleted() {
        runBlocking {
            // The uid of 0 is replaced by a generated key, which the uid > 0 check below confirms.
            dao.insertNotification(NotificationData(0, "promotion", "2026-12-12 10:00", false, true, "0812345678", "ข่าว", "News", "https://example.test/n", false))
        }
        val inbox = dao.notificationList().await { !it.isNullOrEmpty() }!!
        assertEquals(1, inbox.size)
        assertEquals("News", inbox[0].titleEn)
        assertTrue(inbox[0].uid > 0)

        runBlocking { dao.markReadNotificationList(listOf(inbox[0].uid)) }
        // A new query is needed after each write to see the changed rows.
        assertTrue(dao.notificationList().await { it?.firstOrNull()?.isReaded == true }!![0].isReaded)

        runBlocking { dao.deleteNotificationList(listOf(inbox[0].uid)) }
        assertTrue(dao.notificationList().await { it?.isEmpty() == true }!!.isEmpty())
    }
}
