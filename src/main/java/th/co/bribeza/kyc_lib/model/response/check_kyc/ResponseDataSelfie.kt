/*
 * Holds the selfie and face-verification settings returned by the KYC check as one immutable
 * value. Gson fills it from JSON by the annotated key names, and it can be passed between Android
 * components as a Parcelable. Nothing here validates or converts values, so callers read the
 * fields as they arrive.
 */
package th.co.bribeza.kyc_lib.model.response.check_kyc

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResponseDataSelfie(
    @SerializedName("remainingVerifyFace")
    val remainingVerifyFace: String? = "",
    @SerializedName("isUseRemainingVerifyFaceAllCase") // เช็คการใช้งานจำนวนการยืนยันหน้าของผู้ใช้ว่าจะนับรวมทุก case ใช่ไหม
    val isUseRemainingVerifyFaceAllCase: String? = "",
    @SerializedName("isUseProxyVerifyFace") //เช็คการใช้งาน ไม่ให้มี proxy ขณะยืนยันหน้า
    val isUseProxyVerifyFace: String? = "",
    @SerializedName("isUseBackCamera")
    val isUseBackCamera: String? = "",
    @SerializedName("livenessSDK") // เปลี่ยน SDK ตรวจสอบใบหน้าของ user
    val livenessSDK: String? = "",
    @SerializedName("isShowSuccessPage") // หลังยืนยันหน้าผ่านแล้ว แสดงหน้าสำเร็จทันที
    val isShowSuccessPage: String? = "",
    @SerializedName("messageFailVerifyNextTime") // ข้อความหลังกด Button ตัก Alert หมดเวลา
    val messageFailVerifyNextTime: String? = "",
    @SerializedName("titleButtomAlertTimoutAgain") // ข้อความ Action Button ใน Alert Timout
    val titleButtomAlertTimoutAgain: String? = "",

    //Selfie Random
    @SerializedName("ainuAction")
    val ainuAction: ArrayList<String>? = null,
    @SerializedName("ainuActionNumber")
    val ainuActionNumber: String? = "",

    @SerializedName("tencentAction")
    val tencentAction: ArrayList<String>? = null,

    @SerializedName("actionsAmount")
    val actionsAmount: Int? = 0,

    @SerializedName("isRandom")
    val isRandom: Boolean? = null,

    //Secure Level
    @SerializedName("secureLevel")
    val secureLevel: String? = null,

    //Flag (Open laser ID)
    @SerializedName("isInputLaserID")
    val isInputLaserID: Boolean? = null,

    //Flag (countTryInputLaserID)
    @SerializedName("remainingVerifyInputLaser")
    val remainingVerifyInputLaser: Int? = 1,

    // Flag (check BOT)
    @SerializedName("isOpenBOTCheck")
    val isOpenBOTCheck: Boolean? = null,


    ) : Parcelable
