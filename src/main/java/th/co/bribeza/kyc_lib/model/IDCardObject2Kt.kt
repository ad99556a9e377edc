/*
 * Copies a JSON response into the model tree in place. IDCardObject2.setParam reads the status
 * strings and hands "resultData" to ResultData, which passes "ocrResult" to OcrResult, whose
 * "result" goes to IDCardResult, which then fills its confidence and extendAddressTh objects. Each
 * key is read in its own try block, so a missing key or a wrong type leaves only that property at
 * its earlier value, parsing continues with the next key, and no exception reaches the caller.
 * Nested objects are not replaced; the instances the parent already holds are updated, and
 * ValueTemp receives the result code and message.
 */
package th.co.bribeza.kyc_lib.model

import org.json.JSONObject
import th.co.bribeza.kyc_lib.utils.ValueTemp

fun IDCardObject2.setParam(jsonObject: JSONObject){
    try {
        // getString turns non-string values into text, so 200 becomes "200" and a JSON null
        // becomes "null". This is why the guard below tests for that text, while the property
        // itself still takes "null".
        resultCode = jsonObject.getString("resultCode")
        // ValueTemp.resultCode is updated only for a real code. An empty value or the text "null" leaves
        // the previously stored code in place.
        if (!resultCode.equals("") && !resultCode.equals("null") ) {
            ValueTemp.resultCode = resultCode
        }
    } catch (e: Exception) {}
    try {
        resultMessage = jsonObject.getString("resultMessage")
        // Same guard as for resultCode. ValueTemp.resultMessage keeps its last meaningful message.
        if (!resultMessage.equals("") && !resultMessage.equals("null")) {
            ValueTemp.resultMessage = resultMessage
        }
    } catch (e: Exception) {}
    // reason and errorMessage change only this object; neither is copied to ValueTemp.
    try {
        reason = jsonObject.getString("reason")
    } catch (e: Exception) {}
    try {
        errorMessage = jsonObject.getString("errorMessage")
    } catch (e: Exception) {}
    try {
        // getJSONObject throws when "resultData" is missing or is not an object, which skips the
        // whole subtree and keeps the existing resultData contents. Inside apply, this@apply is
        // the nested JSON object, not the IDCardObject2 receiver.
        jsonObject.getJSONObject("resultData").apply {
            resultData.setParam(this@apply)
        }
    } catch (e: Exception) {}
}

fun ResultData.setParam(jsonObject: JSONObject){
    try {
        profileId = jsonObject.getString("profileId")
    } catch (e: Exception) {}
    try {
        transactionId = jsonObject.getString("transactionId")
    } catch (e: Exception) {}
    try {
        jsonObject.getJSONObject("ocrResult").apply {
            ocrResult.setParam(this@apply)
        }
    } catch (e: Exception) {}
}

fun OcrResult.setParam(jsonObject: JSONObject){
    try {
        // The path to the ID number, for example, is resultData, then ocrResult, then result, then
        // id_number, with each level handled by the next setParam in this file.
        jsonObject.getJSONObject("result").apply {
            result.setParam(this@apply)
        }
    } catch (e: Exception) {}
}

/**
 * Card fields use snake_case keys. These sixteen keys are the same ones Confidence.setParam reads,
 * so the "confidence" object mirrors the card fields key for key.
 */
fun IDCardResult.setParam(jsonObject: JSONObject){
    try {
        cardNumber = jsonObject.getString("card_number")
    } catch (e: Exception) {}
    try {
        laserNumber = jsonObject.getString("laser_number")
    } catch (e: Exception) {}
    try {
        dateOfBirthTh = jsonObject.getString("date_of_birth_th")
    } catch (e: Exception) {}
    try {
        idNumber = jsonObject.getString("id_number")
    } catch (e: Exception) {}
    try {
        dateOfIssueTh = jsonObject.getString("date_of_issue_th")
    } catch (e: Exception) {}
    try {
        dateOfBirthEn = jsonObject.getString("date_of_birth_en")
    } catch (e: Exception) {}
    try {
        serialNumber = jsonObject.getString("serial_number")
    } catch (e: Exception) {}
    try {
        nameTh = jsonObject.getString("name_th")
    } catch (e: Exception) {}
    try {
        religionTh = jsonObject.getString("religion_th")
    } catch (e: Exception) {}
    try {
        dateOfExpiryTh = jsonObject.getString("date_of_expiry_th")
    } catch (e: Exception) {}
    try {
        portrait = jsonObject.getString("portrait")
    } catch (e: Exception) {}
    try {
        addressTh = jsonObject.getString("address_th")
    } catch (e: Exception) {}
    try {
        dateOfIssueEn = jsonObject.getString("date_of_issue_en")
    } catch (e: Exception) {}
    try {
        firstNameEn = jsonObject.getString("first_name_en")
    } catch (e: Exception) {}
    try {
        lastNameEn = jsonObject.getString("last_name_en")
    } catch (e: Exception) {}
    try {
        dateOfExpiryEn = jsonObject.getString("date_of_expiry_en")
    } catch (e: Exception) {}
    try {
        // The confidence and address objects are parsed after all card fields, so a broken
        // "confidence" object cannot stop any card field from being set.
        jsonObject.getJSONObject("confidence").apply {
            confidence.setParam(this@apply)
        }
    } catch (e: Exception) {}
    try {
        jsonObject.getJSONObject("extend_address_th").apply {
            extendAddressTh.setParam(this@apply)
        }
    } catch (e: Exception) {}
}

fun Confidence.setParam(jsonObject: JSONObject){
    try {
        cardNumber = jsonObject.getString("card_number")
    } catch (e: Exception) {}
    try {
        laserNumber = jsonObject.getString("laser_number")
    } catch (e: Exception) {}
    try {
        dateOfBirthTh = jsonObject.getString("date_of_birth_th")
    } catch (e: Exception) {}
    try {
        idNumber = jsonObject.getString("id_number")
    } catch (e: Exception) {}
    try {
        dateOfIssueTh = jsonObject.getString("date_of_issue_th")
    } catch (e: Exception) {}
    try {
        dateOfBirthEn = jsonObject.getString("date_of_birth_en")
    } catch (e: Exception) {}
    try {
        serialNumber = jsonObject.getString("serial_number")
    } catch (e: Exception) {}
    try {
        nameTh = jsonObject.getString("name_th")
    } catch (e: Exception) {}
    try {
        religionTh = jsonObject.getString("religion_th")
    } catch (e: Exception) {}
    try {
        dateOfExpiryTh = jsonObject.getString("date_of_expiry_th")
    } catch (e: Exception) {}
    try {
        portrait = jsonObject.getString("portrait")
    } catch (e: Exception) {}
    try {
        addressTh = jsonObject.getString("address_th")
    } catch (e: Exception) {}
    try {
        dateOfIssueEn = jsonObject.getString("date_of_issue_en")
    } catch (e: Exception) {}
    try {
        firstNameEn = jsonObject.getString("first_name_en")
    } catch (e: Exception) {}
    try {
        lastNameEn = jsonObject.getString("last_name_en")
    } catch (e: Exception) {}
    try {
        dateOfExpiryEn = jsonObject.getString("date_of_expiry_en")
    } catch (e: Exception) {}
}

/**
 * Unlike the card keys, the address keys are camelCase, such as "zipCode" and "subDistrict". A
 * snake_case key in the JSON would not be found, so that field would keep its earlier value.
 */
fun ExtendAddressTh.setParam(jsonObject: JSONObject){
    try {
        zipCode = jsonObject.getString("zipCode")
    } catch (e: Exception) {}
    try {
        address = jsonObject.getString("address")
    } catch (e: Exception) {}
    try {
        province = jsonObject.getString("province")
    } catch (e: Exception) {}
    try {
        address1 = jsonObject.getString("address1")
    } catch (e: Exception) {}
    try {
        district = jsonObject.getString("district")
    } catch (e: Exception) {}
    try {
        fullAddress = jsonObject.getString("fullAddress")
    } catch (e: Exception) {}
    try {
        subDistrict = jsonObject.getString("subDistrict")
    } catch (e: Exception) {}
}
