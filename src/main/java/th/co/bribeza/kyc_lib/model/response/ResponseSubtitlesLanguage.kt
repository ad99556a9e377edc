/*
 * Holds one language's subtitle texts, which Gson fills from the JSON keys named in
 * @SerializedName, with nested objects for the selfie, dopa and card texts.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves an empty string or a fresh
 * nested object, while an explicit JSON null still gives null.
 */
@Keep
data class ResponseSubtitlesLanguage(
    @SerializedName("GREETING")
    var GREETING: String? = "",
    @SerializedName("STEP1")
    var STEP1: String? = "",
    @SerializedName("STEP2")
    var STEP2: String? = "",
    @SerializedName("STEP2_BLINK")
    var STEP2_BLINK: String? = "",
    @SerializedName("WAITING")
    var WAITING: String? = "",
    @SerializedName("FINISH_SUCCESS")
    var FINISH_SUCCESS: String? = "",
    @SerializedName("FINISH_FAIL")
    var FINISH_FAIL: String? = "",
    @SerializedName("BACK_CARD")
    var BACK_CARD: String? = "",
    @SerializedName("DOPA5FIELD")
    var DOPA5FIELD: String? = "",
    @SerializedName("selfie")
    var selfie: ResponseSubtitlesSelfie? = ResponseSubtitlesSelfie(),
    @SerializedName("dopa")
    var dopa: ResponseSubtitlesDopa? = ResponseSubtitlesDopa(),
    @SerializedName("card")
    var card: ResponseSubtitlesCard? = ResponseSubtitlesCard(),

    )
