package th.co.bribeza.kyc_lib.model.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/*Class Subtitle  + sub for NDID  */
@Keep
data class ResponseSubtitlesSelfie(
        @SerializedName("Look_straight_at_the_camera")
        var Look_straight_at_the_camera: String? = "",
        @SerializedName("Your_face_is_too_bright")
        var Your_face_is_too_bright: String? = "",
        @SerializedName("Your_face_is_too_dark")
        var Your_face_is_too_dark: String? = "",
        @SerializedName("Face_not_found")
        var Face_not_found: String? = "",
        @SerializedName("Mouth_not_found")
        var Mouth_not_found: String? = "",
        @SerializedName("Left_eye_not_found_or_closed")
        var Left_eye_not_found_or_closed: String? = "",
        @SerializedName("Right_eye_not_found_or_closed")
        var Right_eye_not_found_or_closed: String? = "",
        @SerializedName("Eye_not_found_or_closed")
        var Eye_not_found_or_closed: String? = "",
        @SerializedName("Please_move_your_face_further_away")
        var Please_move_your_face_further_away: String? = "",
        @SerializedName("Please_move_your_face_closer")
        var Please_move_your_face_closer: String? = "",
        @SerializedName("Detect_multiple_faces")
        var Detect_multiple_faces: String? = "",
        @SerializedName("Background_is_too_bright")
        var Background_is_too_bright: String? = "",
        @SerializedName("Please_stay_still")
        var Please_stay_still: String? = "",
        @SerializedName("Blink")
        var Blink: String? = "",
        @SerializedName("Blink_selfie_only_and_use_proxy")
        var Blink_selfie_only_and_use_proxy: String? = "",
        @SerializedName("Please_smile_for_the_camera")
        var Please_smile_for_the_camera: String? = "",
        @SerializedName("Big_smile")
        var Big_smile: String? = "",
        @SerializedName("Tilt_head_up_and_down")
        var Tilt_head_up_and_down: String? = "",
        @SerializedName("Turn_face_to_right")
        var Turn_face_to_right: String? = "",
        @SerializedName("Turn_face_to_left")
        var Turn_face_to_left: String? = "",
        @SerializedName("Not_verify_license")
        var Not_verify_license: String? = "",
        @SerializedName("Please_close_your_mouth")
        var Please_close_your_mouth: String? = "",
        @SerializedName("Please_move_face_into_guideline")
        var Please_move_face_into_guideline: String? = "",
        @SerializedName("Please_change_environment_to_scan_face")
        var Please_change_environment_to_scan_face: String? = "",
        @SerializedName("Nose_not_found")
        var Nose_not_found: String? = "",
        @SerializedName("Ready_now")
        var Ready_now: String? = "",
        @SerializedName("Please_keep_your_face_in_a_circle")
        var Please_keep_your_face_in_a_circle: String? = "",
        @SerializedName("Loading")
        var Loading: String? = "",
        @SerializedName("Please_be_ready_for_a_selfie_shot")
        var Please_be_ready_for_a_selfie_shot: String? = "",
        @SerializedName("Please_take_a_selfie_of_your_face_only")
        var Please_take_a_selfie_of_your_face_only: String? = "",
        @SerializedName("Timeout_message_Alert")
        var Timeout_message_Alert: String? = "",

        @SerializedName("Defualt_alert_message_compareface_fail")
        var Defualt_alert_message_compareface_fail: String? = "",
        @SerializedName("Defualt_alert_message_compareface_fail_SOFTSIMSDK")
        var Defualt_alert_message_compareface_fail_SOFTSIMSDK: String? = "",
        @SerializedName("Defualt_alert_message_compareface_fail_selfie_only_and_use_proxy")
        var Defualt_alert_message_compareface_fail_selfie_only_and_use_proxy: String? = "",
        @SerializedName("Defualt_alert_message_compareface_fail_NDID")
        var Defualt_alert_message_compareface_fail_NDID: String? = "",
        @SerializedName("Defualt_alert_message_compareface_fail_verify_nextTime")
        var Defualt_alert_message_compareface_fail_verify_nextTime: String? = ""
)
