/*
 * Holds the text fields read from a card's OCR result as thirteen strings, filled from a JSON
 * object by setParam. Each field starts empty and is overwritten only when its own key can be
 * read. A missing key leaves just that field unchanged and does not stop the other reads. Nothing
 * is cleared between calls, so calling setParam twice merges both objects and keeps earlier values
 * for keys the second object lacks.
 */
package th.co.bribeza.kyc_lib.model

import org.json.JSONException
import org.json.JSONObject

class CardImgsOCR_Object {
    /**
     * Every field defaults to empty text, so readers can't tell an absent key from an empty value.
     */
    var id_number: String = ""
    var name_th: String = ""
    var first_name_en: String = ""
    var last_name_en: String = ""
    var date_of_birth_th: String = ""
    var date_of_birth_en: String = ""
    var religion_th: String = ""
    var address_th: String = ""
    var date_of_issue_th: String = ""
    var date_of_issue_en: String = ""
    var date_of_expiry_th: String = ""
    var date_of_expiry_en: String = ""
    var serial_number: String = ""

    /**
     * Reads each key in its own try block, so one failed getString skips only that field. For
     * example, an object with only id_number and serial_number sets those two fields and leaves
     * the other eleven as they were.
     */
    fun setParam(cardImgsOCR: JSONObject) {
        try {
            // getString throws JSONException when the key is absent; the empty catch swallows it.
            id_number = cardImgsOCR.getString("id_number")
        } catch (e: JSONException) {
        }
        try {
            name_th = cardImgsOCR.getString("name_th")
        } catch (e: JSONException) {
        }
        try {
            first_name_en = cardImgsOCR.getString("first_name_en")
        } catch (e: JSONException) {
        }
        try {
            last_name_en = cardImgsOCR.getString("last_name_en")
        } catch (e: JSONException) {
        }
        try {
            date_of_birth_th = cardImgsOCR.getString("date_of_birth_th")
        } catch (e: JSONException) {
        }
        try {
            date_of_birth_en = cardImgsOCR.getString("date_of_birth_en")
        } catch (e: JSONException) {
        }
        try {
            religion_th = cardImgsOCR.getString("religion_th")
        } catch (e: JSONException) {
        }
        try {
            address_th = cardImgsOCR.getString("address_th")
        } catch (e: JSONException) {
        }
        try {
            date_of_issue_th = cardImgsOCR.getString("date_of_issue_th")
        } catch (e: JSONException) {
        }
        try {
            date_of_issue_en = cardImgsOCR.getString("date_of_issue_en")
        } catch (e: JSONException) {
        }
        try {
            date_of_expiry_th = cardImgsOCR.getString("date_of_expiry_th")
        } catch (e: JSONException) {
        }
        try {
            date_of_expiry_en = cardImgsOCR.getString("date_of_expiry_en")
        } catch (e: JSONException) {
        }
        try {
            serial_number = cardImgsOCR.getString("serial_number")
        } catch (e: JSONException) {
        }
    }

}
