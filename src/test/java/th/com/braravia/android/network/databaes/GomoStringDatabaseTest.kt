/*
 * Round-trips the token, the status token and the flag through the GomoStringDatabase singleton
 * once initStorage has bound it to the Robolectric application.
 */
package th.com.braravia.android.network.databaes

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GomoStringDatabaseTest {

    @Test
    fun storesTokenAndReadsItBack() {
        val database = GomoStringDatabase.getInstance()
        // Called before any setter, so the storage is set up with the application and a device id.
        database.initStorage(RuntimeEnvironment.getApplication(), "device-1")

        database.token = "rocket-token-1"
        database.setStatusToken("status-token-1")
        database.setFlag(true)

        assertEquals("rocket-token-1", database.token)
        assertEquals("status-token-1", database.statusToken)
        assertEquals(true, database.getFlag())
    }
}
