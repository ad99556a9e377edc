/*
 * Holds one card type entry: setParam copies the JSON keys card and image into card_name and
 * card_image, and leaves card_image_bitmap and index untouched.
 */
package th.co.bribeza.kyc_lib.model

import android.graphics.Bitmap
import org.json.JSONObject

class CardTypeObject {
    var card_image_bitmap: Bitmap? = null
    var index: Int = 0
    var card_name: String = ""
    var card_image: String = ""

    /**
     * Catches any Exception, so a missing key leaves that field's previous value.
     */
    fun setParam(jsonObject: JSONObject) {

        try {
            card_name = jsonObject.getString("card")
        } catch (ex: Exception) {
        }
        try {
            card_image = jsonObject.getString("image")
        } catch (ex: Exception) {
        }

    }

}
