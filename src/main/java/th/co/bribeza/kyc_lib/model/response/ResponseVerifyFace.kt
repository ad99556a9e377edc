/*
 * Gson decodes one Look_straight_at_the_camera text; a missing key leaves it empty.
 */
package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ResponseVerifyFace(
    @SerializedName("Look_straight_at_the_camera")
    var Look_straight_at_the_camera: String? = ""
)
