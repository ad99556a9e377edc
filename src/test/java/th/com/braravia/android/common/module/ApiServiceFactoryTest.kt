/*
 * Runs a local HTTP server that records each request's headers and answers every path with the
 * same JSON body. The app's clients are pointed at it through the gomo.backend property. setUp
 * sets the property and token, then clears the cached clients, so clients are rebuilt against this
 * server and session. The tests check the session headers the clients send, and that a changed
 * token appears only after clearApis.
 */
package th.com.braravia.android.common.module

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.network.databaes.GomoStringDatabase
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ApiServiceFactoryTest {
    /**
     * Port 0 lets the system pick a free port, which setUp reads back for the backend URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val seen = mutableListOf<Headers>()

    @Before
    fun setUp() {
        server.createContext("/") { exchange ->
            synchronized(seen) { seen += exchange.requestHeaders }
            val body = """{"statusCode":"200"}""".toByteArray()
            // The content length given here must match the bytes written just after.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Set before clearApis, so the clients built afterwards use this URL.
        System.setProperty("gomo.backend", "http://127.0.0.1:${server.address.port}")
        ApiServiceFactory.clearApis()
        GomoStringDatabase.getInstance().apply {
            initStorage(RuntimeEnvironment.getApplication(), "device-1")
            setDefaultVersionCode()
            token = "rocket-token-1"
        }
    }

    @After
    fun tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0)
        System.clearProperty("gomo.backend")
    }

    @Test
    fun clientsSendTheSessionHeaders() {
        // execute runs each request synchronously, so both are recorded before the assertions.
        ApiServiceFactory.getPackageApi().fetchCoinPackages().execute()
        ApiServiceFactory.getPaymentApi().listCreditCards().execute()

        assertEquals(2, seen.size)
        for (headers in seen) {
            assertEquals("rocket-token-1", headers.getFirst("Authorization"))
            assertEquals("228", headers.getFirst("version"))
            assertEquals("GOMO", headers.getFirst("network"))
            assertEquals("ANDROID", headers.getFirst("channel"))
            assertEquals(AppLanguage.getInstance().currentLanguageCode, headers.getFirst("language"))
        }
    }

    @Test
    fun clearedClientsSendTheNewToken() {
        ApiServiceFactory.getPackageApi().fetchCoinPackages().execute()
        GomoStringDatabase.getInstance().token = "rocket-token-2"
        // The test expects the new token only in clients built after clearApis.
        ApiServiceFactory.clearApis()
        ApiServiceFactory.getPackageApi().fetchCoinPackages().execute()

        assertEquals("rocket-token-2", seen.last().getFirst("Authorization"))
    }
}
