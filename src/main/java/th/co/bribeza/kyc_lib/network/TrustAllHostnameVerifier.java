/*
 * Checks each hostname by handing it to the HttpsURLConnection default hostname verifier, looked
 * up at call time, so it accepts exactly the hosts that verifier accepts.
 */
package th.co.bribeza.kyc_lib.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
  @Override
  public final boolean verify(String str, SSLSession sSLSession) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
  }
}
