/*
 * Subclasses javax.net.ssl.SSLSocketFactory, overriding both cipher-suite queries and six
 * createSocket overloads, with a companion constant CERTIFICATE_INDEX set to 0.
 */
package th.co.bribeza.kyc_lib.network

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocketFactory

/**
 * Because it is an SSLSocketFactory, an instance can be passed wherever one is expected, for
 * example to HttpsURLConnection.setSSLSocketFactory.
 */
class PinningSSLSocketFactory : SSLSocketFactory() {
    companion object {
        const val CERTIFICATE_INDEX = 0
    }

    override fun getDefaultCipherSuites(): Array<String> {
        TODO("Not yet implemented")
    }

    override fun getSupportedCipherSuites(): Array<String> {
        TODO("Not yet implemented")
    }

    override fun createSocket(s: Socket?, host: String, port: Int, autoClose: Boolean): Socket {
        TODO("Not yet implemented")
    }

    override fun createSocket(host: String, port: Int): Socket {
        TODO("Not yet implemented")
    }

    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress,
        localPort: Int
    ): Socket {
        TODO("Not yet implemented")
    }

    override fun createSocket(host: InetAddress, port: Int): Socket {
        TODO("Not yet implemented")
    }

    override fun createSocket(
        host: InetAddress?,
        port: Int,
        localHost: InetAddress?,
        localPort: Int
    ): Socket {
        TODO("Not yet implemented")
    }

    override fun createSocket(): Socket {
        TODO("Not yet implemented")
    }
}
