/*
 * Groups empty nested classes under one holder class, each named for an outcome of the face
 * verification flow. None has fields, constructors with parameters or methods, so only the class
 * name tells one from another.
 */
package th.co.bribeza.kyc_lib.view.tencent.util

class ErrorCodeHuiYan {
    /**
     * These are nested, not inner, so each is reached as ErrorCodeHuiYan.Success without an outer
     * instance.
     */
    class Success

    class HY_PREPARE_TIME_OUT

    class HY_NETWORK_ERROR

    class HY_INIT_SDK_ERROR

    class HY_DO_NOT_CHANGE_ERROR

    class HY_CHECK_LIVE_DATA_ERROR

    class HY_USER_CANCEL_ERROR

    class HY_INNER_ERROR_CODE

    class HY_OPEN_CAMERA_ERROR

    class HY_LOCAL_REF_FAILED_ERROR

    class HY_PERMISSION_CHECK_ERROR

    class HY_ILLEGAL_TOKEN

    class HY_CHECK_PERMISSION_ERROR

    class HY_VERIFY_LOCAL_ERROR

    class HY_APP_STOP_ERROR

    class HY_USE_BACK_CAMERA_WITH_REFLECTIVE_ERROR

    class HY_VERIFY_LOCAL_TIME_OUT

    class HY_Liveness_System_error

    class HY_Liveness_no_faces

    class HY_Liveness_verification_not_finished

    class HY_Liveness_comparison_fail

    class HY_Liveness_low_quality

    class HY_Liveness_no_similarity

    class HY_Liveness_too_large_or_small

    class HY_Liveness_Several_faces

    class HY_Initial_SDK_Lost

    class HY_INITIALIZATION_PARAMETER_EXCEPTION

    class HY_Bot_timed_out

    class HY_Liveness_comparison_failed
}
