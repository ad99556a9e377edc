/*
 * Process-wide holder for the latest KYC result code and message, written by setResultByCode and
 * setResultByMessage.
 */
package th.co.bribeza.kyc_lib

object KycResultObject {
    var resultCode: String = ""
    var resultMessage: String = ""
}
