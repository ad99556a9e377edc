/*
 * Defines a Gson-serialisable pair of an OCR result and a manual-entry flag held as a String.
 */
package th.co.bribeza.kyc_lib.wedget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import th.co.bribeza.kyc_lib.model.OcrResult

@Keep
data class  ObjCaptureIDCard (
    @SerializedName("idCardObject2")
    val idCardObject2:OcrResult,
    @SerializedName("isManual")
    val isManual:String
)
