/*
 * Holds five strings that Gson maps from JSON keys spelled exactly like the property names.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves an empty string, while an
 * explicit JSON null sets the property to null.
 */
@Keep
data class ResponseSubtitlesCard(
    @SerializedName("prepare_idCard_title")
    var prepare_idCard_title: String? = "",
    @SerializedName("prepare_idCard_description")
    var prepare_idCard_description: String? = "",
    @SerializedName("select_card_description")
    var select_card_description: String? = "",
    @SerializedName("verify_card_popup_2_button_try_again")
    var verify_card_popup_2_button_try_again: String? = "",
    @SerializedName("verify_card_popup_2_button_back_to_home")
    var verify_card_popup_2_button_back_to_home: String? = ""
)
