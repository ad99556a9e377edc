package th.co.bribeza.kyc_lib.view.tencent

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.click.LivenessCallbackHandler
import org.json.JSONObject
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.base.KycBaseSafeAreaActivity
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityPrepareSelfieTencentLivenessBinding
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.utils.DialogCommon
import th.co.bribeza.kyc_lib.utils.ValueTemp

/**
 * Selfie step through the Tencent liveness SDK: asks the server for an SDK token (the reply,
 * handled by LivenessCallbackHandler mode 0, starts the SDK), then sends the passed run for the
 * face comparison (mode 1). Failures offer a retry while face retries remain.
 */
class PrepareSelfieTencentLivenessActivity :
    KycBaseSafeAreaActivity<ActivityPrepareSelfieTencentLivenessBinding>() {

    val logTag = "TencentLiveness"
    val requestCode = 887
    val permissions = arrayOf(Manifest.permission.CAMERA)

    /** Position of this step in the configured flow, plus one. */
    var tencentKey = 0
    /**
     * Copied from remainingVerifyFace when the step starts, lowered on each retry, and sent as
     * "remaining" with the face comparison.
     */
    var faceRetries = 0
    /**
     * Keeps a second dialog from opening over one already shown; every dialog listener clears it.
     */
    @JvmField var isDialogShowing = false
    lateinit var registerResult: ActivityResultLauncher<Intent>

    /** Later steps are started through here; their OK result ends this screen too. */
    private val flowLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only an OK result is passed on and closes this screen; any other result leaves it
            // open.
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    }

    override fun createContentBinding(inflater: LayoutInflater): ActivityPrepareSelfieTencentLivenessBinding =
        ActivityPrepareSelfieTencentLivenessBinding.inflate(inflater)

    override fun onContentBindingReady() {
        supportActionBar?.hide()
        // 0 when the extra is missing.
        tencentKey = intent.getIntExtra("SelfieTencentLivenessKey", 0)
        faceRetries = ValueTemp.remainingVerifyFace
        // Both names refer to the same launcher.
        registerResult = flowLauncher
        // A token is requested at once; the SDK cannot start without one.
        continueLiveness()
    }

    /** Asks for a new SDK token; its reply starts the liveness SDK. */
    fun continueLiveness() {
        // Stays until the SDK view is created (onMainViewCreate hides it) or a failure hides it.
        binding.loadingView.visibility = View.VISIBLE
        val param = JSONObject()
        param.put("transactionId", ValueTemp.transactionId)
        param.put("mobileNo", ValueTemp.mobileNo)
        param.put("idCard", ValueTemp.idCard)
        client().httpResponsePost(
            lifecycleScope, ValueTemp.baseUrl + "/api/v1/kyc/tencent/gen-token", param,
            LivenessCallbackHandler(this, 0)
        )
    }

    /** Sends the passed liveness run for the face comparison. */
    fun submitVerifyResult() {
        binding.loadingView.visibility = View.VISIBLE
        val param = JSONObject()
        param.put("transactionId", ValueTemp.transactionId)
        param.put("mobileNo", ValueTemp.mobileNo)
        // This body uses the key "idcard" while the token request uses "idCard"; each is set on
        // its own.
        param.put("idcard", ValueTemp.idCard)
        param.put("sdkToken", ValueTemp.sdkToken)
        // The remaining count is sent as text, e.g. "2".
        param.put("remaining", "" + faceRetries)
        param.put("livenessCode", ValueTemp.livenessCode)
        param.put("livenessMessage", ValueTemp.livenessMessage)
        client().httpResponsePost(
            lifecycleScope, ValueTemp.baseUrl + "/api/v1/kyc/verify/face", param,
            LivenessCallbackHandler(this, 1)
        )
    }

    /** A run the SDK ended without a pass: the user's cancel closes the step, anything else may be tried again. */
    fun onLivenessFailed(errorCode: Int, errorMessage: String) {
        binding.loadingView.visibility = View.GONE
        // A user cancel closes the step even while tries remain.
        if (errorCode == USER_CANCEL_CODE) {
            closeLiveness()
        } else if (faceRetries > 0) {
            showTimeoutDialog(this, faceRetries, errorMessage)
        } else {
            // With no tries left, the failure is reported as "99" UNKNOWN_CASE.
            ValueTemp.resultCode = "99"
            ValueTemp.resultMessage = "UNKNOWN_CASE"
            startServiceCall()
        }
    }

    /** The face comparison could not be read: recorded as unknown and reported. */
    fun onVerifyFailed() {
        // Nothing is set here; the result already stored in ValueTemp is what gets reported.
        startServiceCall()
    }

    /**
     * Retry dialog after a failed comparison. isFinal (no retry left, or a forced end) goes on to
     * the run's result with the given log id; otherwise the user may run the liveness again.
     */
    fun showRetryDialog(activity: Activity, isFinal: Boolean, checkKycLogId: String) {
        binding.loadingView.visibility = View.GONE
        // A dialog already open wins, and this call only hides the loading view.
        if (isDialogShowing) return
        isDialogShowing = true
        if (isFinal) {
            // The final path hands the given log id to checkKycLog instead of trying again.
            DialogCommon().showDialog(
                activity,
                icon = DialogCommon.DialogIconType.ERROR,
                title = KYCTextLanguage.defaultErrorText,
                subTitle = compareFailMessage(),
                confirmText = KYCTextLanguage.okText,
                listener = { _, _ ->
                    isDialogShowing = false
                    ServiceUtil.checkKycLog(lifecycleScope, this, binding.loadingView, checkKycLogId)
                }
            )
        } else {
            // Its OK lowers faceRetries before the new token is requested, so the next comparison
            // reports one try fewer.
            DialogCommon().showDialog(
                activity,
                icon = DialogCommon.DialogIconType.WARNING,
                title = KYCTextLanguage.defaultErrorText,
                subTitle = compareFailMessage(),
                confirmText = KYCTextLanguage.tryAgainText,
                listener = { _, _ ->
                    isDialogShowing = false
                    faceRetries--
                    continueLiveness()
                }
            )
        }
    }

    /** Reports the stored result and ends the step. */
    fun startServiceCall() {
        binding.loadingView.visibility = View.VISIBLE
        ServiceUtil.sendVideoCallStatus(
            lifecycleScope, ValueTemp.resultCode, ValueTemp.resultMessage, JSONObject(),
            object : ServiceCallback {
                override fun onResult(dataResponse: ResponseSendVideoCallStatus?, resultCode: Int) {
                    // Whatever the reply, the step ends with RESULT_OK.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        )
    }

    /** The user left the liveness step: recorded as a cancel. */
    fun closeLiveness() {
        binding.loadingView.visibility = View.VISIBLE
        ServiceUtil.sendCancelStatus(lifecycleScope, "Selfie", object : ServiceCallback {
            override fun onResult(dataResponse: ResponseSendVideoCallStatus?, resultCode: Int) {
                // A failed cancel report still ends the step with RESULT_OK.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun onBackPressed() {
        // Back is reported as a cancel of the Selfie step.
        closeLiveness()
    }

    private fun client(): AsyncHttpClient {
        val client = AsyncHttpClient()
        client.headers = hashMapOf(
            "Authorization" to ValueTemp.authorization,
            "channel" to ValueTemp.channel,
            "language" to ValueTemp.language,
            "platform" to "android",
            "version" to ValueTemp.version
        )
        return client
    }

    /** Text of the comparison failure, from the server subtitles when present. */
    private fun compareFailMessage(): String =
        KYCLanguageDynamic.subtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail
            ?.takeIf { it.isNotEmpty() } ?: KYCTextLanguage.defaultErrorText

    companion object {
        @JvmField
        var requestCodeNone = 0
        private const val USER_CANCEL_CODE = 212

        /** The SDK could not be reached: with attempts left the user may try again, else the step closes. */
        @JvmStatic
        fun onSdkConnectFailClick(attemptCount: Int, dialog: android.app.AlertDialog, activity: PrepareSelfieTencentLivenessActivity) {
            // Acts only while the dialog is open, so a second click after dismiss does nothing.
            if (dialog.isShowing) {
                dialog.dismiss()
                activity.isDialogShowing = false
                // The caller's attemptCount decides here, not faceRetries.
                if (attemptCount > 0) activity.continueLiveness() else activity.closeLiveness()
            }
        }

        /** A run that timed out or failed; remaining tries decide between trying again and ending. */
        @JvmStatic
        fun showTimeoutDialog(activity: PrepareSelfieTencentLivenessActivity, remaining: Int, message: String) {
            // An open dialog blocks this one, and the failure is then not shown.
            if (activity.isDialogShowing) return
            activity.isDialogShowing = true
            DialogCommon().showDialog(
                activity,
                icon = DialogCommon.DialogIconType.WARNING,
                title = KYCTextLanguage.defaultErrorText,
                subTitle = message,
                confirmText = KYCTextLanguage.tryAgainText,
                cancelText = KYCTextLanguage.cancelText,
                listener = { _, _ ->
                    activity.isDialogShowing = false
                    if (remaining > 0) {
                        // remaining is the count captured when the dialog opened; only the
                        // try-again branch lowers faceRetries.
                        activity.faceRetries--
                        activity.continueLiveness()
                    } else {
                        // Cancel, and confirm with no tries left, both report a cancel and end the
                        // step.
                        activity.closeLiveness()
                    }
                },
                cancelListener = { _, _ ->
                    activity.isDialogShowing = false
                    activity.closeLiveness()
                }
            )
        }
    }
}
