package th.com.braravia.android.gomomobile.module.home.profile

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.profile.model.response.EmergencyResponse
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

/** Emergency internet as the home dialog asks for it: ProfileViewModel → ProfileRepository → the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelEmergencyTest {
    private lateinit var backend: Backend

    @Before
    fun signIn() {
        backend = Backend().start()
        System.setProperty("gomo.backend", backend.url)
        ApiServiceFactory.clearApis()
        GomoStringDatabase.getInstance().initStorage(RuntimeEnvironment.getApplication(), "test-device")
        GomoStringDatabase.getInstance().token = backend.issueToken("0812345678")
    }

    @After
    fun stop() = backend.stop()

    /** Idles the main looper until the request's holder leaves loading. */
    private fun ProfileViewModel.emergency(): Resource<*> {
        requestProfileEmergencyInternetData()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val r = deleteLoginSettingsData.value as Resource<*>?
            if (r != null && r.status != Status.LOADING) return r
            Thread.sleep(10)
        }
        error("no answer")
    }

    @Test
    fun lendsEmergencyInternetAndTheStandInRecordsTheLoan() {
        val result = ProfileViewModel().emergency()
        assertEquals(Status.SUCCESS, result.status)
        val subscriber = backend.subscriber("0812345678")!!
        assertTrue(subscriber["emergencyOutstanding"].asBoolean)
        assertEquals(1, subscriber["emergencyLoans"].asInt)
    }

    /** A second request while the first loan is unpaid is refused with 407 (the "in use" warning). */
    @Test
    fun refusesASecondLoanWhileOneIsInUse() {
        val viewModel = ProfileViewModel()
        viewModel.emergency()
        viewModel.deleteLoginSettingsData.value = null
        val result = viewModel.emergency()
        assertEquals(Status.ERROR, result.status)
        assertEquals(407, (result.data as EmergencyResponse).statusCode)
        assertEquals(1, backend.subscriber("0812345678")!!["emergencyLoans"].asInt)
    }
}
