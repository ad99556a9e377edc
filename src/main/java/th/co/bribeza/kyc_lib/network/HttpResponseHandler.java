/*
 * Declares the one callback that receives an HTTP status code together with the response text.
 */
package th.co.bribeza.kyc_lib.network;

public interface HttpResponseHandler {
    public abstract void onHttpResponse(int statusCode, String response);
}
