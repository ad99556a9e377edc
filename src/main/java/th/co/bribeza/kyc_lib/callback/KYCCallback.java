/*
 * Receives a reference number and a pass flag; the Boolean may be null.
 */
package th.co.bribeza.kyc_lib.callback;

public interface KYCCallback {
    void onResult(String referenceNumber, Boolean isPassed);
}
