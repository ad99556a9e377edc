/*
 * Nests one empty class per result name inside ResultCode. None holds a field, method or numeric
 * code, so a name such as ResultCode.APPROVE carries no data and is told apart only by its class,
 * for example through ResultCode.APPROVE::class.
 */
package th.co.bribeza.kyc_lib.config

class ResultCode {
    class ACCESSTOKEN_FAIL
    class APPROVE
    class CANCEL
    class DOPA_FAIL
    class FVS_FAIL
    class INVALID
    class INVALID_ID_CARD_NUMBER
    class LASERID_FAIL
    class LASERID_NOT_MATCH
    class CLASSIFY_FAIL
    class LIMIT_COMPARE_FACE_FAIL
    class LIMIT_MOBILE
    class No_permission
    class OCR_FAIL
    class REJECT
    class Register_fail
    class SELFIE_TIMEOUT
    class CODE_THAID_FAIL
    class Call_failed
    class INVALID_IDCARD_NUMBER_THAID
    class THAID_TIMEOUT
    class CONSENT_REJECT
    class CONSENT_FAIL
    class THAID_REJECT
    class UPDATE_MOBILE_CONTACT_FAILED
    class ZIP_FILE_FAILED
    class UNKNOWN_CASE
    class No_call_center
    class DOPA_SERVER_ERROR
}
