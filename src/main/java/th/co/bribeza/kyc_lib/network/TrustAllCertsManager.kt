/*
 * Implements X509TrustManager, the interface the TLS stack asks whether a peer's certificate chain
 * may be trusted.
 */
package th.co.bribeza.kyc_lib.network

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class TrustAllCertsManager : X509TrustManager {
    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        val certificate = chain[0]
        TODO("Not yet implemented")
    }

    /**
     * An empty array names no issuer certificates as accepted.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return emptyArray()
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {}
}
