/*
 * Keeps KycResultObject's code and message in agreement by setting both fields from one input:
 * setResultByCode looks up the message for a code, and setResultByMessage looks up the code for a
 * message. The two tables hold the same 23 pairs, so each is the inverse of the other, and both
 * fall back to "99"/"UNKNOWN_CASE" for anything unlisted. Adding a new result means adding its
 * pair to both tables, or one direction will report it as UNKNOWN_CASE. Each call overwrites the
 * shared singleton, so the last call decides the stored result.
 */
package th.co.bribeza.kyc_lib

/**
 * Sets both fields from a code, matched as an exact string: "06" gives "06"/"DOPA_FAIL", but "6"
 * or "06 " falls to the else branch and stores "99"/"UNKNOWN_CASE".
 */
internal fun setResultByCode(resultCode: String) {
    // Branch order has no effect because every key is distinct, which is why "16" can sit between
    // "06" and "07"; the explicit "99" branch and the else branch store the same pair.
    when(resultCode) {
        "01" -> {KycResultObject.resultCode = "01"; KycResultObject.resultMessage = "APPROVE"}
        "02" -> {KycResultObject.resultCode = "02"; KycResultObject.resultMessage = "REJECT"}
        "03" -> {KycResultObject.resultCode = "03"; KycResultObject.resultMessage = "OCR_FAIL"}
        "04" -> {KycResultObject.resultCode = "04"; KycResultObject.resultMessage = "CLASSIFY_FAIL"}
        "05" -> {KycResultObject.resultCode = "05"; KycResultObject.resultMessage = "INVALID_ID_CARD_NUMBER"}
        "06" -> {KycResultObject.resultCode = "06"; KycResultObject.resultMessage = "DOPA_FAIL"}
        "16" -> {KycResultObject.resultCode = "16"; KycResultObject.resultMessage = "LASERID_FAIL"}
        "07" -> {KycResultObject.resultCode = "07"; KycResultObject.resultMessage = "LIMIT_COMPARE_FACE_FAIL"}
        "08" -> {KycResultObject.resultCode = "08"; KycResultObject.resultMessage = "INVALID"}
        "97" -> {KycResultObject.resultCode = "97"; KycResultObject.resultMessage = "SELFIE_TIMEOUT"}
        "98" -> {KycResultObject.resultCode = "98"; KycResultObject.resultMessage = "CANCEL"}
        "99" -> {KycResultObject.resultCode = "99"; KycResultObject.resultMessage = "UNKNOWN_CASE"}
        "101" -> {KycResultObject.resultCode = "101"; KycResultObject.resultMessage = "No permission"}
        "11" -> {KycResultObject.resultCode = "11"; KycResultObject.resultMessage = "LIMIT_MOBILE"}
        "17" -> {KycResultObject.resultCode = "17"; KycResultObject.resultMessage = "LASERID_NOT_MATCH"}
        "19" -> {KycResultObject.resultCode = "19"; KycResultObject.resultMessage = "THAID_TIMEOUT"}
        "20" -> {KycResultObject.resultCode = "20"; KycResultObject.resultMessage = "CONSENT_REJECT"}
        "21" -> {KycResultObject.resultCode = "21"; KycResultObject.resultMessage = "CONSENT_FAIL"}
        "22" -> {KycResultObject.resultCode = "22"; KycResultObject.resultMessage = "FVS_FAIL"}
        "23" -> {KycResultObject.resultCode = "23"; KycResultObject.resultMessage = "CODE_THAID_FAIL"}
        "24" -> {KycResultObject.resultCode = "24"; KycResultObject.resultMessage = "ACCESSTOKEN_FAIL"}
        "26" -> {KycResultObject.resultCode = "26"; KycResultObject.resultMessage = "INVALID_IDCARD_NUMBER_THAID"}
        "27" -> {KycResultObject.resultCode = "27"; KycResultObject.resultMessage = "THAID_REJECT"}
        else -> {KycResultObject.resultCode = "99"; KycResultObject.resultMessage = "UNKNOWN_CASE"}
    }
}

/**
 * Sets both fields from a message, for example "CANCEL" stores "98"/"CANCEL", mirroring
 * setResultByCode.
 */
internal fun setResultByMessage(msg: String) {
    // Matching is case-sensitive, so "approve" stores "99"/"UNKNOWN_CASE", and "No permission"
    // must match with its capital N and space exactly.
    when(msg) {
        "APPROVE" -> {KycResultObject.resultCode = "01"; KycResultObject.resultMessage = "APPROVE"}
        "REJECT" -> {KycResultObject.resultCode = "02"; KycResultObject.resultMessage = "REJECT"}
        "OCR_FAIL" -> {KycResultObject.resultCode = "03"; KycResultObject.resultMessage = "OCR_FAIL"}
        "CLASSIFY_FAIL" -> {KycResultObject.resultCode = "04"; KycResultObject.resultMessage = "CLASSIFY_FAIL"}
        "INVALID_ID_CARD_NUMBER" -> {KycResultObject.resultCode = "05"; KycResultObject.resultMessage = "INVALID_ID_CARD_NUMBER"}
        "DOPA_FAIL" -> {KycResultObject.resultCode = "06"; KycResultObject.resultMessage = "DOPA_FAIL"}
        "LASERID_FAIL" -> {KycResultObject.resultCode = "16"; KycResultObject.resultMessage = "LASERID_FAIL"}
        "LIMIT_COMPARE_FACE_FAIL" -> {KycResultObject.resultCode = "07"; KycResultObject.resultMessage = "LIMIT_COMPARE_FACE_FAIL"}
        "INVALID" -> {KycResultObject.resultCode = "08"; KycResultObject.resultMessage = "INVALID"}
        "SELFIE_TIMEOUT" -> {KycResultObject.resultCode = "97"; KycResultObject.resultMessage = "SELFIE_TIMEOUT"}
        "CANCEL" -> {KycResultObject.resultCode = "98"; KycResultObject.resultMessage = "CANCEL"}
        "UNKNOWN_CASE" -> {KycResultObject.resultCode = "99"; KycResultObject.resultMessage = "UNKNOWN_CASE"}
        "No permission" -> {KycResultObject.resultCode = "101"; KycResultObject.resultMessage = "No permission"}
        "LIMIT_MOBILE" -> {KycResultObject.resultCode = "11"; KycResultObject.resultMessage = "LIMIT_MOBILE"}
        "LASERID_NOT_MATCH" -> {KycResultObject.resultCode = "17"; KycResultObject.resultMessage = "LASERID_NOT_MATCH"}
        "THAID_TIMEOUT" -> {KycResultObject.resultCode = "19"; KycResultObject.resultMessage = "THAID_TIMEOUT"}
        "CONSENT_REJECT" -> {KycResultObject.resultCode = "20"; KycResultObject.resultMessage = "CONSENT_REJECT"}
        "CONSENT_FAIL" -> {KycResultObject.resultCode = "21"; KycResultObject.resultMessage = "CONSENT_FAIL"}
        "FVS_FAIL" -> {KycResultObject.resultCode = "22"; KycResultObject.resultMessage = "FVS_FAIL"}
        "CODE_THAID_FAIL" -> {KycResultObject.resultCode = "23"; KycResultObject.resultMessage = "CODE_THAID_FAIL"}
        "ACCESSTOKEN_FAIL" -> {KycResultObject.resultCode = "24"; KycResultObject.resultMessage = "ACCESSTOKEN_FAIL"}
        "INVALID_IDCARD_NUMBER_THAID" -> {KycResultObject.resultCode = "26"; KycResultObject.resultMessage = "INVALID_IDCARD_NUMBER_THAID"}
        "THAID_REJECT" -> {KycResultObject.resultCode = "27"; KycResultObject.resultMessage = "THAID_REJECT"}
        else -> {KycResultObject.resultCode = "99"; KycResultObject.resultMessage = "UNKNOWN_CASE"}
    }
}
