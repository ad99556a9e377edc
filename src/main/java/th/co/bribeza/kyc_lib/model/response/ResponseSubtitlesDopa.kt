package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Server texts of the DOPA (civil registry) check screens.
 */
@Keep
data class ResponseSubtitlesDopa(
    @SerializedName("dopa_alert_incorrect_information")
    var dopa_alert_incorrect_information: String? = "",
    @SerializedName("dopa_alert_fail_to_verify_next_time")
    var dopa_alert_fail_to_verify_next_time: String? = "",
    @SerializedName("dopa_result_fail_title_code_4")
    var dopa_result_fail_title_code_4: String? = "",
    @SerializedName("dopa_result_description_title_code_4")
    var dopa_result_description_title_code_4: String? = "",
    @SerializedName("dopa_result_fail_title_code_6")
    var dopa_result_fail_title_code_6: String? = "",
    @SerializedName("dopa_result_description_title_code_6")
    var dopa_result_description_title_code_6: String? = "",
    @SerializedName("dopa_try_again_title")
    var dopa_try_again_title: String? = "",
    @SerializedName("capture_back_card_ocr_fail_alert")
    var capture_back_card_ocr_fail_alert: String? = ""
)
