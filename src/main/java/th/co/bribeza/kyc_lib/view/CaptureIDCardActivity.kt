/*
 * Runs the identity document capture step. It shows a live camera preview with a card-shaped
 * outline, then takes a photo either after the rectangle detector reports a card or when the user
 * presses the shutter. The photo is cropped to the outline, Base64-encoded and posted to the
 * verify-card endpoint. onCreate sizes the outline and gives ScanPresenter the crop bounds;
 * RectangleDetectLayoutListener builds the presenter and opens the camera; capturePhoto saves the
 * frame geometry that uploadIdCardImage later crops with; handleVerifyResult then moves the flow
 * on, shows a retry dialog or ends the session. State is shared through the global ValueTemp and
 * ImageFileTemp objects, and isDialogShowing decides whether onPause and onResume tear down and
 * rebuild the camera.
 */
package th.co.bribeza.kyc_lib.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import logging.AppLog
import org.json.JSONObject
import th.co.bribeza.kyc_lib.KycResultObject
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityCaptureCardBinding
import th.co.bribeza.kyc_lib.detect_square.scan.IScanView
import th.co.bribeza.kyc_lib.detect_square.scan.ScanPresenter
import th.co.bribeza.kyc_lib.detect_square.view.DrawRectangleDetecter
import th.co.bribeza.kyc_lib.model.response.kycVerifyCard.ResponseKycVerifyCard
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.AsyncHttpClientGetOnlyCode
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.setResultByMessage
import th.co.bribeza.kyc_lib.utils.AlertDialogUtil
import th.co.bribeza.kyc_lib.utils.ImageFileTemp
import th.co.bribeza.kyc_lib.utils.ModifyImage
import th.co.bribeza.kyc_lib.utils.Utils
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.utils.gson
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig
import th.co.braravia.android.GOMOThailand.R

/**
 * Implements IScanView.Proxy so ScanPresenter can reach the detector view and the display, and
 * DetectedCardPass so the detector can call onDetectionPassed when it sees a card.
 */
class CaptureIDCardActivity : KycBaseActivity(), IScanView.Proxy, DrawRectangleDetecter.DetectedCardPass {

    /**
     * Overwritten in onCreate from the "CaptureIDCardKey" extra, which falls back to 0 when the
     * extra is absent. It is passed to handleFlowPosition after a successful verification.
     */
    var cardSide = 1
    /**
     * Position handed to guidingVideoView.seekTo whenever showCaptureState or showVideoState
     * resumes the guide video.
     */
    var guideVideoPosition = 0
    /**
     * Incremented once for every verify response, successful or not. It is checked against
     * ValueTemp.maxAttempts to decide between a retry dialog and ending the session, and it feeds
     * the "remaining" field of the next upload.
     */
    var captureAttempts = 0
    /**
     * These four values are written by capturePhoto when the shot is taken. uploadIdCardImage
     * crops only when the saved left and top are both zero or more.
     */
    var frameLeftOnScreen: Int = 0
    var frameTopOnScreen: Int = 0
    var frameHeight: Int = 0
    var frameWidth: Int = 0
    /**
     * Decides which state onResume restores: true means showVideoState, with the manual shutter
     * shown, and false means showCaptureState, with the auto-capture timer.
     */
    var isVideoShowing: Boolean = false

    /**
     * Stays null until RectangleDetectLayoutListener runs on a layout pass, and is replaced each
     * time that listener runs again. Every use is null-safe, so calls made before then do nothing.
     */
    @JvmField var scanPresenter: ScanPresenter? = null

    /**
     * Makes sure repeated detections start the countdown only once. showCaptureState,
     * showVideoState and onResume clear it so a later detection can start the countdown again.
     */
    var isCountdownStarted = false
    /**
     * These large initial values are replaced once measured: the screen size in onCreate, and the
     * frame position and size in the frameIDCard layout listener.
     */
    var frameScreenX: Int = 9999999
    var frameScreenY: Int = 9999999
    var frameHeightOnScreen: Int = 99999999
    var frameWidthOnScreen: Int = 99999999
    var screenHeight = 99999999
    var screenWidth = 99999999
    /**
     * While true, onPause keeps the camera, surface listener and countdown running, and onResume
     * skips rebuilding the preview, so a result dialog covering the activity leaves capture state
     * alone.
     */
    @JvmField var isDialogShowing = false

    lateinit var binding: ActivityCaptureCardBinding

    /**
     * Supplies the greeting and step-one guide video URLs requested in onCreate and
     * loadGuideVideo.
     */
    val httpService: HttpService = HttpService()
    /**
     * Assigned in onCreate. It must exist before a successful verify response arrives, because
     * handleVerifyResult passes it to handleFlowPosition.
     */
    lateinit var registerResult: ActivityResultLauncher<Intent>


    /**
     * Lets the presenter draw detection results on the overlay view from the layout.
     */
    override fun getRectangleDetecter(): DrawRectangleDetecter {
        return binding.rectangleDetectView
    }
    /**
     * Only the first detection acts. It records in ValueTemp that a card was detected and the
     * guide was seen, so later state changes keep the guide video hidden. It also removes the
     * pending auto-capture runnable so it cannot switch to the manual state during the countdown.
     */
    override fun onDetectionPassed() {
        if (!isCountdownStarted) {
            isCountdownStarted = true
            ValueTemp.cardDetected = true
            ValueTemp.guideVideoSeen = true
            binding.subtitleTextView.visibility = View.GONE
            binding.takepictureImageView.visibility = View.GONE
            binding.guidingVideoView.visibility = View.GONE
            handler.removeCallbacks(autoCaptureRunnable)

            captureCountDownTimer.start()
        }

    }
    /**
     * Serves the proxy interface with the window manager's default display.
     */
    override fun getDisplay(): Display{
        return windowManager.defaultDisplay
    }

    /**
     * ValueTemp.countdownSeconds is read once, when the activity object is constructed. The lambda
     * builds a CountdownTickRunnable from the timer and the mode it is given. The timer is started
     * by onDetectionPassed and cancelled in onPause when no dialog is showing.
     */
    val captureCountDownTimer =
        CaptureCountDownTimer(ValueTemp.countdownSeconds, this) { timer, mode ->
            CountdownTickRunnable(this@CaptureIDCardActivity, timer, mode)
        }

    /**
     * Created on the thread that constructs the activity, so the runnables it posts run on that
     * thread's looper.
     */
    val handler: Handler = Handler()
    /**
     * Posted by showCaptureState after ValueTemp.autoCaptureDelay milliseconds. It is removed
     * before each repost, by onDetectionPassed and by startCapture.
     */
    val autoCaptureRunnable: CaptureIDCardRunnable =
        CaptureIDCardRunnable(this, 7)

    /**
     * Last surface size seen by the texture listener. RectangleDetectLayoutListener reuses it when
     * the texture is already available and no new callback will arrive.
     */
    var surfaceWidth = 0
    var surfaceHeight = 0
    /**
     * Opens the camera when the preview surface appears or changes size, and releases it when the
     * surface goes away. The size is saved first so a later presenter can open with the same
     * values.
     */
    val surfaceTextureListener: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            surfaceWidth = width
            surfaceHeight = height
            scanPresenter?.openCamera(width, height, binding.textureViewCamera)
        }

        // A size change opens the camera again with the new dimensions. The presenter decides what
        // to do with a camera that is already open.
        override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            surfaceWidth = width
            surfaceHeight = height
            scanPresenter?.openCamera(width, height, binding.textureViewCamera)
        }
        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
        }
        // Returning true lets TextureView release the SurfaceTexture itself once this callback
        // returns.
        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            scanPresenter?.releaseCamera()
            return true
        }
    }

    /**
     * Both callbacks are created once with the activity. Each new ScanPresenter receives these
     * same instances from RectangleDetectLayoutListener.
     */
    val shutterCallback = CaptureShutterCallback(0)
    val pictureCallback = CapturePictureCallback(this, 0)

    companion object {
        @JvmField
        val logCode = 0

        // Sends the captured card image for verification. Each step (resize, crop, encode) catches
        // and logs its own exception and processing continues, so a failure part-way still posts
        // whatever image data is left. The response goes to ActivityCallbackHandler.
        fun uploadIdCardImage(cardActivity: CaptureIDCardActivity, ){
            // The use-image button stays disabled and the progress overlay stays visible until
            // handleVerifyResult re-enables the button and hides the overlay.
            cardActivity.binding.useImageTextView.isEnabled = false
            cardActivity.binding.progressBackground.visibility = View.VISIBLE
            val loadingClient = AsyncHttpClient()

            // Same five headers as the guide video requests, built from the current ValueTemp
            // session values.
            val headerHashMap = HashMap<String, String>()
            headerHashMap["Authorization"] = ValueTemp.accessToken
            headerHashMap["channel"] = ValueTemp.channel
            headerHashMap["language"] = ValueTemp.language
            headerHashMap["platform"] = "android"
            headerHashMap["version"] = ValueTemp.sdkVersion
            loadingClient.headers = headerHashMap
            try {
                // If cardBitmap is null the !! throws, the exception is logged, and cardBitmap
                // stays null for the steps below.
                ImageFileTemp.cardBitmap = ModifyImage.resizeDown(ImageFileTemp.cardBitmap!!)
            } catch (e: Exception) {
                AppLog.logError(
                    e,
                    "callServiceApi resizeDownCall : ",
                    e,
                    "action_name"
                )
            }
            try {
                // The crop needs a bitmap and a frame position saved by capturePhoto. Otherwise
                // the resized, uncropped bitmap is kept.
                if(ImageFileTemp.cardBitmap != null && cardActivity.frameLeftOnScreen >= 0 && cardActivity.frameTopOnScreen >= 0) {
                    // check is there Bottom Bar
                    var navigationBarHeight = 0
                    // The system navigation_bar_height dimension is looked up by name. If the
                    // resource does not exist, the id is 0 and the height stays 0.
                    val resourceId =
                        cardActivity.resources.getIdentifier(
                            "navigation_bar_height",
                            "dimen",
                            "android"
                        )
                    if (resourceId > 0) {
                        navigationBarHeight =
                            cardActivity.resources.getDimensionPixelSize(resourceId)
                    }

                    // Crops to the saved frame size, measured against the root view's height and
                    // its width minus the navigation bar height. Frame height is passed before
                    // frame width.
                    ImageFileTemp.cardBitmap = ModifyImage.cropCard(
                        ImageFileTemp.cardBitmap!!,
                        cardActivity,
                        cardActivity.frameHeight,
                        cardActivity.frameWidth,
                        cardActivity.binding.root.height,
                        cardActivity.binding.root.width - navigationBarHeight
                    )
                }
            } catch (e: Exception) {
                AppLog.logError(
                    e,
                    "callServiceApi cropCard : ",
                    e,
                    "action_name"
                )
            }
            // fall back to the uncropped capture when the card image is missing or fails to encode
            var isEncoded = false
            // isEncoded becomes true only when encodeToBase64 returns without throwing.
            try {
                if (ImageFileTemp.cardBitmap != null) {
                    ImageFileTemp.cardImageBase64 = ModifyImage.encodeToBase64(ImageFileTemp.cardBitmap!!)
                    isEncoded = true
                }
            } catch (e: Exception) {
                AppLog.logError(
                    e,
                    "callServiceApi encodeToStringBase64 : ",
                    e,
                    "action_name"
                )
            }
            // Falls back to the full captureBitmap. If both encodes fail, cardImageBase64 keeps
            // whatever value it held before this call.
            if (!isEncoded) {
                try {
                    if (ImageFileTemp.captureBitmap != null) {
                        ImageFileTemp.cardImageBase64 =
                            ModifyImage.encodeToBase64(ImageFileTemp.captureBitmap!!)
                    }
                } catch (e: Exception) {
                    AppLog.logError(
                        e,
                        "callServiceApi encodeToStringBase64 : ",
                        e,
                        "action_name"
                    )
                }
            }
            // The "channel" field carries the document type rather than ValueTemp.channel, which
            // is sent as a header instead.
            val requestParams = JSONObject()
            try {
                requestParams.put("idCardImage", ImageFileTemp.cardImageBase64)
                requestParams.put("channel", ValueTemp.documentType)
                requestParams.put("mobileNo", ValueTemp.mobileNo)
                requestParams.put("transactionId", ValueTemp.transactionId)
                requestParams.put("idCard", ValueTemp.idCard)
                // Counts this upload as already used. For example, with maxAttempts 3 and no
                // earlier responses this sends "2", and with two earlier responses it sends "0".
                requestParams.put("remaining", "" + (ValueTemp.maxAttempts - cardActivity.captureAttempts - 1))
            } catch (e: Exception) {
            }

            HttpService()
            // Runs in the activity's lifecycleScope, so the request is cancelled if the activity
            // is destroyed first.
            loadingClient.httpResponsePost(
                cardActivity.lifecycleScope,
                ValueTemp.baseUrl + "/api/v2/kyc/verify/card",
                requestParams,
                ActivityCallbackHandler(cardActivity, 0)
            )
        }

        // Handles a verify response. It re-enables the UI, counts the attempt and parses the body.
        // Then it takes one of four paths: resultCode "200" moves the flow on; a non-empty
        // errorMessage shows a one-button dialog; attempts below maxAttempts show a retry dialog;
        // otherwise the session ends.
        fun handleVerifyResult(
            cardActivity: CaptureIDCardActivity,
            responseString: String
        ) {
            cardActivity.binding.useImageTextView.isEnabled = true
            cardActivity.binding.progressBackground.visibility = View.GONE
            // Counted before any branching, so a successful response also uses an attempt.
            cardActivity.captureAttempts += 1

            // Both a null parse and malformed JSON give an empty ResponseKycVerifyCard, and its
            // default fields then decide which branch below runs.
            var responseJson = try {
                gson.fromJson(responseString, ResponseKycVerifyCard::class.java) ?: ResponseKycVerifyCard()
            } catch (e: Exception) {
                ResponseKycVerifyCard()
            }
            val reason = responseJson.reason
            // The reason is mapped into KycResultObject by setResultByMessage and then copied into
            // ValueTemp. The result code and message therefore reflect the latest failure reason
            // even when a retry dialog follows.
            if (reason != null) {
                setResultByMessage(reason)
                ValueTemp.baseUrl
                ValueTemp.resultCode = KycResultObject.resultCode
                ValueTemp.resultMessage = KycResultObject.resultMessage
            }
            // resultCode is compared as a string.
            if (responseJson.resultCode  == "200") {
                // The camera is released before control passes to the next flow step.
                cardActivity.scanPresenter?.releaseCamera()

                // Missing OCR fields become empty strings, so handleFlowPosition always gets
                // non-null name, id number and date of birth.
                ManageDynamicConfig().handleFlowPosition(
                    cardActivity.lifecycleScope,
                    cardActivity,
                    cardActivity.cardSide,
                    cardActivity.registerResult,
                    responseJson?.resultData?.ocrResult?.result?.name_th ?: "",
                    responseJson?.resultData?.ocrResult?.result?.id_number ?: "",
                    responseJson?.resultData?.ocrResult?.result?.date_of_birth_en ?: ""
                )
            }
            else if (responseJson.errorMessage != "") {
                // Shows the server's errorMessage as the dialog title, with only the OK button
                // visible.
                val dialog: AlertDialog = AlertDialog.Builder(cardActivity).create()
                // FLAG_SECURE keeps the dialog's contents out of screenshots and off non-secure
                // displays.
                dialog.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )

                val inflater: LayoutInflater = cardActivity.layoutInflater
                val dialogView: View = inflater.inflate(R.layout.popup_ok_cancel, null)

                val lLayoutParent: LinearLayout = dialogView.findViewById(R.id.dialog_parent)
                val titleTextView: TextView = dialogView.findViewById(R.id.title_TextView)
                // The layout's cancel button is reused here. It and the divider are hidden below,
                // so only OK remains.
                val subtitleTextView: TextView = dialogView.findViewById(R.id.cancelButton_TextView)
                val okButton: TextView = dialogView.findViewById(R.id.okButton_TextView)
                val lineBetweenButton: View = dialogView.findViewById(R.id.lineBetweenButton_View)

                val bgPopUpBackground: LinearLayout = dialogView.findViewById(R.id.bgPopUpBackground)
                val lineUpButton: View = dialogView.findViewById(R.id.lineUpButton)
                lineUpButton.setBackgroundColor(-4342339)
                lineUpButton.setBackgroundColor(-4342339)
                // On API 29 and later the tint is set with BlendModeColorFilter. Older versions
                // use the PorterDuff overload instead.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    bgPopUpBackground.background.colorFilter = BlendModeColorFilter(
                        KycSdkThemeColor.colorLightGray,
                        BlendMode.SRC_ATOP
                    )
                } else {
                    bgPopUpBackground.background.setColorFilter(
                        KycSdkThemeColor.colorLightGray,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                titleTextView.setTextColor(KycSdkThemeColor.colorDarkGray)
                okButton.setTextColor(KycSdkThemeColor.colorAccentBlue)
                subtitleTextView.setTextColor(KycSdkThemeColor.colorAccentBlue)
                subtitleTextView.text = KYCTextLanguage.tryAgainText
                okButton.text = KYCTextLanguage.okText
                subtitleTextView.visibility = View.GONE
                lineBetweenButton.visibility = View.GONE

                titleTextView.text = responseJson.errorMessage

                // OK is handled by DialogCallbackClickListener, which receives both the dialog and
                // the activity.
                okButton.setOnClickListener(
                    DialogCallbackClickListener(
                        dialog,
                        cardActivity
                    )
                )
                // An empty click listener makes the dialog body clickable, so taps on it are
                // consumed and do nothing.
                lLayoutParent.setOnClickListener { }
                subtitleTextView.setOnClickListener(
                    DialogDismissClickListener(
                        dialog,
                        0
                    )
                )
                // Back presses and outside touches cannot close the dialog, so it is left only
                // through OK.
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)

                dialog.setView(dialogView)
                // KycDismissListener runs on every dismissal, whatever caused it.
                dialog.setOnDismissListener(
                    KycDismissListener(
                        cardActivity,
                        0
                    )
                )
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                // isDialogShowing is set before show() so the onPause triggered by the dialog
                // keeps the camera.
                if (!dialog.isShowing) {
                    cardActivity.isDialogShowing = true
                    dialog.show()
                }
            }else {
                // Retry path. With maxAttempts 3, the first and second failed responses show a
                // dialog here; the third makes captureAttempts 3 and falls through to end the
                // session.
                if (cardActivity.captureAttempts < ValueTemp.maxAttempts) {
                    var dialogMessage: String? = ""
                    // Without server text, the message is picked by reason code: OCR_FAIL,
                    // DOPA_FAIL, or a generic card failure. This path returns early with the same
                    // callback as below.
                    if (responseJson.reasonMessage.isNullOrEmpty()) {
                        dialogMessage = if (responseJson.reason =="OCR_FAIL") {
                            KYCTextLanguage.ocrFailMessage
                        } else if (responseJson.reason =="DOPA_FAIL") {
                            KYCTextLanguage.checkInfoMessage
                        } else {
                            KYCTextLanguage.verifyCardFailMessage
                        }

                        cardActivity.isDialogShowing = true
                        AlertDialogUtil.showOkCancelDialog(
                            cardActivity,
                            dialogMessage,
                            if (KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_try_again == null || KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_try_again == "") KYCTextLanguage.tryAgainText else KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_try_again ?: "",
                            if (KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_back_to_home == null || KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_back_to_home == "") KYCTextLanguage.backToHomeText else KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_back_to_home ?: "",
                            false,
                            KycResponseCallback(
                                cardActivity,
                                0
                            )
                        )
                        return
                    } else {
                        // A non-empty reasonMessage from the server is shown as-is.
                        dialogMessage = responseJson.reasonMessage ?: ""
                    }
                    cardActivity.isDialogShowing = true
                    // The two calls differ only in the boolean argument: false for passports, true
                    // for every other document type.
                    if (ValueTemp.documentType == "passport") {
                        AlertDialogUtil.showOkCancelDialog(
                            cardActivity,
                            dialogMessage,
                            if (KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_try_again == null || KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_try_again == "") KYCTextLanguage.tryAgainText else KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_try_again ?: "",
                            if (KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_back_to_home == null || KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_back_to_home == "") KYCTextLanguage.backToHomeText else KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_back_to_home ?: "",
                            false,
                            KycResponseCallback(
                                cardActivity,
                                0
                            )
                        )
                    } else {
                        AlertDialogUtil.showOkCancelDialog(
                            cardActivity,
                            dialogMessage,
                            if (KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_try_again == null || KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_try_again == "") KYCTextLanguage.tryAgainText else KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_try_again ?: "",
                            if (KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_back_to_home == null || KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_back_to_home == "") KYCTextLanguage.backToHomeText else KYCLanguageDynamic.subtitlesLanguage.card?.verify_card_popup_2_button_back_to_home ?: "",
                            true,
                            KycResponseCallback(
                                cardActivity,
                                0
                            )
                        )
                    }
                } else if (responseString != "") {
                    // Attempts are used up. A non-empty response body ends the session with the
                    // result already stored from its reason.
                    if (ValueTemp.documentType == "passport") {
                        cardActivity.notifyServiceFinished()
                    } else {
                        cardActivity.notifyServiceFinished()
                    }
                } else {
                    // An empty response body after all attempts ends the session with result code
                    // "99" and message "UNKNOWN_CASE".
                    ValueTemp.resultCode = "99"
                    ValueTemp.resultMessage = "UNKNOWN_CASE"
                    cardActivity.notifyServiceFinished()
                }
            }
        }
    }

    /**
     * Requests the step-one guide video with a client that returns only the status code.
     * CaptureVideoResponseHandler gets mode 1 here, while the greeting request in onCreate uses
     * mode 0.
     */
    fun loadGuideVideo() {
        val resultURL = Uri.parse(httpService.step1Video)

        val getOnlyCodeClient = AsyncHttpClientGetOnlyCode()
        val headerHashMap = HashMap<String, String>()
        headerHashMap["Authorization"] = ValueTemp.accessToken
        headerHashMap["channel"] = ValueTemp.channel
        headerHashMap["language"] = ValueTemp.language
        headerHashMap["platform"] = "android"
        headerHashMap["version"] = ValueTemp.sdkVersion
        getOnlyCodeClient.headers = headerHashMap
        getOnlyCodeClient.httpResponseGet(
            this@CaptureIDCardActivity.lifecycleScope,
            resultURL.toString(),
            CaptureVideoResponseHandler(
                this,
                resultURL,
                1
            )
        )
    }

    /**
     * The camera is released before the KYC log check. ServiceUtil.checkKycLog receives the
     * progress overlay and an empty string.
     */
    fun notifyServiceFinished() {
        scanPresenter?.releaseCamera()
        ServiceUtil.checkKycLog(
            this.lifecycleScope,
            this@CaptureIDCardActivity,
            binding.progressBackground,
            ""
        )
    }
    /**
     * Request codes 344, 345 and 885 finish with RESULT_OK and this activity's intent. Code 886
     * only finishes, and the result is then the RESULT_OK that onCreate already set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 344) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 345) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 885) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 886) {
            finish()
        }
    }
    /**
     * super is not called, so back does not close the activity directly. It shows the progress
     * overlay, sends a cancel status for "VerifyIdCard", and lets the callback finish the
     * activity.
     */
    override fun onBackPressed() {
        binding.progressBackground.visibility = View.VISIBLE
        ServiceUtil.sendCancelStatus(
            lifecycleScope, "VerifyIdCard",
            ReturnServiceKycVerifyIdCardCallback(this)
        )
    }

    /**
     * Order matters: the binding must exist before the listeners are attached, and the launcher is
     * registered here because the Activity Result API requires registration before the activity
     * starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the camera preview and card image out of screenshots and recents
        // thumbnails.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        cardSide = intent.getIntExtra("CaptureIDCardKey", 0)

        binding = ActivityCaptureCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be assigned before any verify response arrives, because handleVerifyResult reads it
        // on success.
        registerResult = ManageDynamicConfig.registerFlowLauncher(this)
        val metrics = DisplayMetrics()
        // The screen size saved here is used to turn the frame position and size into percentages
        // for setCropBounds.
        windowManager.defaultDisplay.getMetrics(metrics)
        screenHeight = metrics.heightPixels
        screenWidth = metrics.widthPixels

        val orientation = resources.configuration.orientation

        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        ValueTemp.currentPage = "CAPTURE_IDCARD"
        // The result is set to OK up front, so any later finish that does not set its own result
        // still returns RESULT_OK with this intent.
        setResult(Activity.RESULT_OK, intent)

        binding.textureViewCamera.surfaceTextureListener = surfaceTextureListener

        // Shows the outline pieces that match ValueTemp.documentType before the first layout pass.
        updateFrameVisibility()
        binding.textureViewCamera.setOnTouchListener(KycTouchListener(this, 0))
        binding.takepictureImageView.setOnClickListener(CaptureCardClickListener(this, 0))
        binding.reCaptureTextView.setOnClickListener(CaptureCardClickListener(this, 1))
        binding.useImageTextView.setOnClickListener(CaptureCardClickListener(this, 2))


        // Once the guide has been seen, the whole video area and its subtitle are hidden and no
        // video is requested.
        if (ValueTemp.guideVideoSeen){
            binding.guidingVideoView.visibility = View.GONE
            binding.videoRelativeLayout.visibility = View.GONE
            binding.subtitleTextView.visibility = View.GONE
        }else {
            // The video surface is placed above the window so it draws over the camera
            // TextureView. setSecure keeps its content out of screenshots.
            binding.guidingVideoView.setZOrderOnTop(true)
            binding.guidingVideoView.setSecure(true)
            binding.guidingVideoView.setOnPreparedListener(MediaPlayerPreparedListener(this, 0))
            binding.guidingVideoView.setOnInfoListener(MediaInfoListener(this, 0))

            val resultUrl = Uri.parse(httpService.greetingVideo)

            binding.guidingVideoView.setOnErrorListener(CaptureErrorListener(this, 2))
            val getOnlyCodeClient = AsyncHttpClientGetOnlyCode()
            val headerHashMap = HashMap<String, String>()
            headerHashMap["Authorization"] = ValueTemp.accessToken
            headerHashMap["channel"] = ValueTemp.channel
            headerHashMap["language"] = ValueTemp.language
            headerHashMap["platform"] = "android"
            headerHashMap["version"] = ValueTemp.sdkVersion
            getOnlyCodeClient.headers = headerHashMap
            getOnlyCodeClient.httpResponseGet(
                this@CaptureIDCardActivity.lifecycleScope,
                resultUrl.toString(),
                CaptureVideoResponseHandler(
                    this,
                    resultUrl,
                    0
                )
            )
        }

        // The passport frame is shown only when the document type is exactly "passport".
        if (ValueTemp.documentType == "passport") {
            binding.framePassport.visibility = View.VISIBLE
        } else {
            binding.framePassport.visibility = View.GONE
        }

        // Runs once, because it removes itself on the first call, after frameIDCard has been
        // measured. It resizes the outline to the card's proportions, places the photo outline for
        // each document type, and hands ScanPresenter the frame's screen bounds.
        binding.frameIDCard.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    binding.frameIDCard.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // In landscape the width follows the measured height: a height of 500 px gives
                    // a width of 780 px, and a bottom photo outline 205 px high and 165 px wide.
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        binding.frameIDCard.layoutParams.width =
                            (binding.frameIDCard.measuredHeight * 156) / 100
                        // Assigning layoutParams back is what makes the view apply the new size on
                        // the next layout pass.
                        binding.frameIDCard.layoutParams = binding.frameIDCard.layoutParams

                        val layoutParamsFrameIDCardBottom =
                            binding.frameIDCardPictureBottom.layoutParams

                        layoutParamsFrameIDCardBottom.height =
                            (binding.frameIDCard.measuredHeight * 41) / 100

                        layoutParamsFrameIDCardBottom.width =
                            (binding.frameIDCard.measuredHeight * 33) / 100
                        binding.frameIDCardPictureBottom.layoutParams =
                            layoutParamsFrameIDCardBottom
                        // set margin
                        val layoutParamsFrameIDCardBottom2 =
                            binding.frameIDCardPictureBottom.layoutParams as ConstraintLayout.LayoutParams

                        layoutParamsFrameIDCardBottom2.marginEnd =
                            (binding.frameIDCard.measuredHeight * 6) / 100
                        layoutParamsFrameIDCardBottom2.bottomMargin =
                            (binding.frameIDCard.measuredHeight * 11) / 100
                        binding.frameIDCardPictureBottom.layoutParams =
                            layoutParamsFrameIDCardBottom2

                        // The passport and aliencard top outlines share the same size and differ
                        // only in top margin: 30% and 11% of the frame height.
                        if (ValueTemp.documentType == "passport") {
                            val layoutParamsFrameIDCardTop =
                                binding.frameIDCardPictureTop.layoutParams
                            layoutParamsFrameIDCardTop.height =
                                (binding.frameIDCard.measuredHeight * 41) / 100
                            layoutParamsFrameIDCardTop.width =
                                (binding.frameIDCard.measuredHeight * 33) / 100
                            binding.frameIDCardPictureTop.layoutParams = layoutParamsFrameIDCardTop

                            val layoutParamsFrameIDCardTop2 =
                                binding.frameIDCardPictureTop.layoutParams as ConstraintLayout.LayoutParams

                            layoutParamsFrameIDCardTop2.marginStart =
                                (binding.frameIDCard.measuredHeight * 6) / 100
                            layoutParamsFrameIDCardTop2.topMargin =
                                (binding.frameIDCard.measuredHeight * 30) / 100
                            binding.frameIDCardPictureTop.layoutParams = layoutParamsFrameIDCardTop2

                        } else if (ValueTemp.documentType == "aliencard") {
                            val layoutParamsFrameIDCardTop =
                                binding.frameIDCardPictureTop.layoutParams
                            layoutParamsFrameIDCardTop.height =
                                (binding.frameIDCard.measuredHeight * 41) / 100
                            layoutParamsFrameIDCardTop.width =
                                (binding.frameIDCard.measuredHeight * 33) / 100
                            binding.frameIDCardPictureTop.layoutParams = layoutParamsFrameIDCardTop

                            val layoutParamsFrameIDCardTop2 =
                                binding.frameIDCardPictureTop.layoutParams as ConstraintLayout.LayoutParams

                            layoutParamsFrameIDCardTop2.marginStart =
                                (binding.frameIDCard.measuredHeight * 6) / 100
                            layoutParamsFrameIDCardTop2.topMargin =
                                (binding.frameIDCard.measuredHeight * 11) / 100
                            binding.frameIDCardPictureTop.layoutParams = layoutParamsFrameIDCardTop2

                        } else if (ValueTemp.documentType == "workpermit") {

                            // The workpermit outline is larger. The ConstraintSet pins it 20 dp
                            // from the frame's start and constrains its top and bottom to the
                            // frame's, so it is centred vertically inside the frame.
                            val layoutParamsFrameIDCardTop =
                                binding.frameIDCardPictureTop.layoutParams
                            layoutParamsFrameIDCardTop.height =
                                (binding.frameIDCard.measuredHeight * 54) / 100
                            layoutParamsFrameIDCardTop.width =
                                (binding.frameIDCard.measuredHeight * 42) / 100
                            binding.frameIDCardPictureTop.layoutParams = layoutParamsFrameIDCardTop

                            val layoutParamsFrameIDCardTop2 =
                                binding.frameIDCardPictureTop.layoutParams as ConstraintLayout.LayoutParams

                            layoutParamsFrameIDCardTop2.marginStart =
                                (binding.frameIDCard.measuredHeight * 6) / 100
                            layoutParamsFrameIDCardTop2.bottomMargin =
                                (binding.frameIDCard.measuredHeight * 11) / 100


                            val constraintSet = ConstraintSet()
                            constraintSet.clone(binding.constraintLayoutFrame)
                            constraintSet.connect(
                                binding.frameIDCardPictureTop.id, ConstraintSet.START,
                                binding.frameIDCard.id, ConstraintSet.START, Utils.dpToPx(20)
                            )
                            constraintSet.connect(
                                binding.frameIDCardPictureTop.id, ConstraintSet.TOP,
                                binding.frameIDCard.id, ConstraintSet.TOP, 0
                            )
                            constraintSet.connect(
                                binding.frameIDCardPictureTop.id, ConstraintSet.BOTTOM,
                                binding.frameIDCard.id, ConstraintSet.BOTTOM, 0
                            )
                            constraintSet.applyTo(binding.constraintLayoutFrame)

                            binding.frameIDCardPictureTop.layoutParams = layoutParamsFrameIDCardTop2
                        }

                    } else {
                        // In portrait the height follows the measured width: a width of 1000 px
                        // gives a height of 640 px, and a bottom photo outline 280 px high and 230
                        // px wide.
                        binding.frameIDCard.layoutParams.height =
                            (binding.frameIDCard.measuredWidth * 64) / 100
                        binding.frameIDCard.layoutParams = binding.frameIDCard.layoutParams

                        val layoutParamsFrameIDCardBottom =
                            binding.frameIDCardPictureBottom.layoutParams

                        layoutParamsFrameIDCardBottom.height =
                            (binding.frameIDCard.measuredWidth * 28) / 100

                        layoutParamsFrameIDCardBottom.width =
                            (binding.frameIDCard.measuredWidth * 23) / 100
                        binding.frameIDCardPictureBottom.layoutParams =
                            layoutParamsFrameIDCardBottom
                        // set margin
                        val layoutParamsFrameIDCardBottom2 =
                            binding.frameIDCardPictureBottom.layoutParams as RelativeLayout.LayoutParams

                        layoutParamsFrameIDCardBottom2.marginEnd =
                            (binding.frameIDCard.measuredWidth * 4) / 100
                        layoutParamsFrameIDCardBottom2.bottomMargin =
                            (binding.frameIDCard.measuredWidth * 6) / 100
                        binding.frameIDCardPictureBottom.layoutParams =
                            layoutParamsFrameIDCardBottom2

                        if (ValueTemp.documentType == "passport") {
                            val layoutParamsFrameIDCardTop =
                                binding.frameIDCardPictureTop.layoutParams
                            layoutParamsFrameIDCardTop.height =
                                (binding.frameIDCard.measuredWidth * 28) / 100
                            layoutParamsFrameIDCardTop.width =
                                (binding.frameIDCard.measuredWidth * 23) / 100
                            binding.frameIDCardPictureTop.layoutParams = layoutParamsFrameIDCardTop

                            val layoutParamsFrameIDCardTop2 =
                                binding.frameIDCardPictureTop.layoutParams as RelativeLayout.LayoutParams

                            layoutParamsFrameIDCardTop2.marginStart =
                                (binding.frameIDCard.measuredWidth * 4) / 100
                            layoutParamsFrameIDCardTop2.topMargin =
                                (binding.frameIDCard.measuredWidth * 20) / 100
                            binding.frameIDCardPictureTop.layoutParams = layoutParamsFrameIDCardTop2

                        } else if (ValueTemp.documentType == "aliencard") {
                            val layoutParamsFrameIDCardTop =
                                binding.frameIDCardPictureTop.layoutParams
                            layoutParamsFrameIDCardTop.height =
                                (binding.frameIDCard.measuredWidth * 28) / 100
                            layoutParamsFrameIDCardTop.width =
                                (binding.frameIDCard.measuredWidth * 23) / 100
                            binding.frameIDCardPictureTop.layoutParams = layoutParamsFrameIDCardTop

                            val layoutParamsFrameIDCardTop2 =
                                binding.frameIDCardPictureTop.layoutParams as RelativeLayout.LayoutParams

                            layoutParamsFrameIDCardTop2.marginStart =
                                (binding.frameIDCard.measuredWidth * 4) / 100
                            layoutParamsFrameIDCardTop2.topMargin =
                                (binding.frameIDCard.measuredWidth * 6) / 100
                            binding.frameIDCardPictureTop.layoutParams = layoutParamsFrameIDCardTop2
                        } else if (ValueTemp.documentType == "workpermit") {

                            val layoutParamsFrameIDCardTop =
                                binding.frameIDCardPictureTop.layoutParams
                            layoutParamsFrameIDCardTop.height =
                                (binding.frameIDCard.measuredWidth * 36) / 100
                            layoutParamsFrameIDCardTop.width =
                                (binding.frameIDCard.measuredWidth * 28) / 100
                            binding.frameIDCardPictureTop.layoutParams = layoutParamsFrameIDCardTop

                            val layoutParamsFrameIDCardTop2 =
                                binding.frameIDCardPictureTop.layoutParams as RelativeLayout.LayoutParams

                            layoutParamsFrameIDCardTop2.marginStart =
                                (binding.frameIDCard.measuredWidth * 4) / 100
                            layoutParamsFrameIDCardTop2.bottomMargin =
                                (binding.frameIDCard.measuredWidth * 6) / 100


                            // Replacing ALIGN_TOP with ALIGN_BOTTOM anchors the workpermit outline
                            // to the bottom of frame_idcard, so its bottom margin applies from
                            // there.
                            layoutParamsFrameIDCardTop2.removeRule(RelativeLayout.ALIGN_TOP)
                            layoutParamsFrameIDCardTop2.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.frame_idcard)

                            binding.frameIDCardPictureTop.layoutParams = layoutParamsFrameIDCardTop2
                        }
                    }



                    // Screen position and measured size of the frame are saved for the crop bounds
                    // below.
                    val location = IntArray(2)
                    binding.frameIDCard.getLocationOnScreen(location)
                    frameScreenX = location[0]
                    frameScreenY = location[1]
                    frameHeightOnScreen = binding.frameIDCard.measuredHeight
                    frameWidthOnScreen = binding.frameIDCard.measuredWidth

                    var bottomBarHeight = 0
                    val resourceId: Int = resources.getIdentifier(
                        "navigation_bar_height",
                        "dimen",
                        "android"
                    )
                    if (resourceId > 0) {
                        bottomBarHeight = resources.getDimensionPixelSize(resourceId)
                    }

                    // crop bounds as percentages of the screen size
                    scanPresenter?.setCropBounds(
                        ((frameScreenX.toFloat() - bottomBarHeight) / screenWidth * 100),
                        (frameScreenY.toFloat() / screenHeight * 100),
                        (frameHeightOnScreen.toFloat() / screenHeight * 100),
                        (frameWidthOnScreen.toFloat() / screenWidth * 100),
                        screenHeight,
                        screenWidth
                    )

                } catch (e: Exception) {
                    // Errors are only printed. If this happens before setCropBounds, the presenter
                    // keeps the large default bounds set by RectangleDetectLayoutListener.
                    e.printStackTrace()
                }
            }
        })

        binding.useImageTextView.text = (KYCTextLanguage.useImageText)
        binding.reCaptureTextView.text = KYCTextLanguage.retakeText
        // The presenter is built and the camera is opened only after the texture view's first
        // layout pass.
        binding.textureViewCamera.viewTreeObserver.addOnGlobalLayoutListener(
            RectangleDetectLayoutListener(this)
        )
        // Fixed ARGB colour ints are used here rather than theme colours.
        binding.reCaptureTextView.setTextColor(-14733054)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            binding.reCaptureTextView.background.colorFilter =
                BlendModeColorFilter(KycSdkThemeColor.colorGrayAlt, BlendMode.SRC_ATOP)
        } else {
            binding.reCaptureTextView.background.setColorFilter(
                KycSdkThemeColor.colorGrayAlt,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        binding.useImageTextView.setTextColor(-14733054)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            binding.useImageTextView.background.colorFilter =
                BlendModeColorFilter(KycSdkThemeColor.colorGrayAlt, BlendMode.SRC_ATOP)
        } else {
            binding.useImageTextView.background.setColorFilter(
                KycSdkThemeColor.colorGrayAlt,
                PorterDuff.Mode.SRC_ATOP
            )
        }
        binding.subtitleTextView.setTextColor(-14733054)
        binding.subtitleTextView.setBackgroundColor(-4656106)

        // SRC_IN tints the shutter icon and every outline piece with the same colour int while
        // keeping their shapes.
        binding.takepictureImageView.setColorFilter(
            -4656106,
            PorterDuff.Mode.SRC_IN
        )
        binding.frameIDCard.setColorFilter(
            -4656106,
            PorterDuff.Mode.SRC_IN
        )
        binding.frameIDCardPictureBottom.setColorFilter(
            -4656106,
            PorterDuff.Mode.SRC_IN
        )
        binding.frameIDCardPictureTop.setColorFilter(
            -4656106,
            PorterDuff.Mode.SRC_IN
        )
        binding.progressBackground.setBackgroundColor(-2013265920)
        // This starts the auto-capture timer and the guide video. scanPresenter is still null at
        // this point, so the preview calls inside do nothing until the layout listener runs.
        showCaptureState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the listener stops surface callbacks from reaching a destroyed activity.
        binding.textureViewCamera.surfaceTextureListener = null
    }

    override fun onPause() {
        super.onPause()

        // With no dialog showing, the camera is released, the listener is detached and the
        // countdown is cancelled. onResume rebuilds all of them.
        if(!isDialogShowing) {
            scanPresenter?.releaseCamera()
            binding.textureViewCamera.surfaceTextureListener = null
            captureCountDownTimer.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        if(!isDialogShowing) {
            // A fresh RectangleDetectLayoutListener builds a new presenter on the next layout
            // pass. The state chosen below restarts the UI.
            isCountdownStarted = false
            binding.textureViewCamera.viewTreeObserver.addOnGlobalLayoutListener(
                RectangleDetectLayoutListener(this)
            )
            if (isVideoShowing) {
                showVideoState()
            } else {
                showCaptureState()
            }
        }
    }

    /**
     * Automatic state: the shutter is hidden and autoCaptureRunnable fires after
     * ValueTemp.autoCaptureDelay ms unless a detection cancels it first. The guide video stays
     * hidden only when a card was detected and the guide was seen.
     */
    fun showCaptureState() {
        isVideoShowing = false

        binding.textViewTimer.text = ""
        // The runnable is removed before being posted, so repeated calls leave only one pending
        // auto-capture.
        handler.removeCallbacks(autoCaptureRunnable)
        handler.postDelayed(autoCaptureRunnable, ValueTemp.autoCaptureDelay.toLong())
        binding.showImageRelativeLayout.visibility = View.GONE
        binding.textureViewCamera.visibility = View.VISIBLE
        binding.takepictureImageView.visibility = View.GONE
        if (ValueTemp.cardDetected && ValueTemp.guideVideoSeen) {
            binding.subtitleTextView.visibility = View.GONE

            binding.guidingVideoView.stopPlayback()
            binding.guidingVideoView.visibility = View.GONE

        } else {
            binding.subtitleTextView.visibility = View.VISIBLE

            binding.guidingVideoView.seekTo(guideVideoPosition)
            binding.guidingVideoView.start()
            binding.guidingVideoView.visibility = View.VISIBLE
        }
        updateFrameVisibility()
        isCountdownStarted = false

        // Both preview calls do nothing while scanPresenter is null.
        scanPresenter?.configurePreview(binding.textureViewCamera)
        scanPresenter?.startPreview()


    }

    /**
     * Manual state: the shutter is shown, and no auto-capture runnable is posted or removed here.
     * Detection can still start the countdown because isCountdownStarted is cleared below.
     */
    fun showVideoState() {
        isVideoShowing = true
        binding.textViewTimer.text = ""
        binding.showImageRelativeLayout.visibility = View.GONE
        binding.textureViewCamera.visibility = View.VISIBLE
        binding.takepictureImageView.visibility = View.VISIBLE
        if (ValueTemp.cardDetected && ValueTemp.guideVideoSeen) {
            binding.subtitleTextView.visibility = View.GONE

            binding.guidingVideoView.stopPlayback()
            binding.guidingVideoView.visibility = View.GONE

        } else {
            binding.subtitleTextView.visibility = View.VISIBLE

            binding.guidingVideoView.seekTo(guideVideoPosition)
            binding.guidingVideoView.start()
            binding.guidingVideoView.visibility = View.VISIBLE
        }

        updateFrameVisibility()
        isCountdownStarted = false

        scanPresenter?.configurePreview(binding.textureViewCamera)
        scanPresenter?.startPreview()

    }

    /** True once the presenter holds an open camera, so a retake can reuse it. */
    val isCameraReady: Boolean
        get() = scanPresenter?.camera != null

    /**
     * Retake, or the auto-capture delay ran out without a detection: back to the live preview
     * with the manual shutter button shown; detection can still start the countdown.
     */
    fun startCapture() {
        // Removing the runnable first stops a pending auto-capture from switching back to the
        // automatic state.
        handler.removeCallbacks(autoCaptureRunnable)
        showVideoState()
    }

    /**
     * The camera was released (for example behind a dialog): the presenter is built and the camera
     * opened again on the next layout pass, then capture restarts.
     */
    fun initCamera() {
        binding.textureViewCamera.viewTreeObserver.addOnGlobalLayoutListener(
            RectangleDetectLayoutListener(this)
        )
        // Requesting a layout makes sure a pass runs, so the listener just added fires.
        binding.textureViewCamera.requestLayout()
        startCapture()
    }

    /**
     * "idcard" shows only the bottom photo outline, "otherforeigncard" shows neither photo
     * outline, and every other type shows only the top one.
     */
    fun updateFrameVisibility() {
        binding.frameIDCard.visibility = View.VISIBLE

        if (ValueTemp.documentType == "idcard") {
            binding.frameIDCardPictureBottom.visibility = View.VISIBLE
            binding.frameIDCardPictureTop.visibility = View.GONE
        } else {
            binding.frameIDCardPictureBottom.visibility = View.GONE
            if (ValueTemp.documentType != "otherforeigncard") {
                binding.frameIDCardPictureTop.visibility = View.VISIBLE
            } else {
                binding.frameIDCardPictureTop.visibility = View.GONE
            }
        }
    }

    /**
     * Saves the frame's screen position and size from the live layout, which uploadIdCardImage
     * later uses to crop, then hides every overlay before the shot.
     */
    fun capturePhoto() {
        val location = IntArray(2)
        binding.frameIDCard.getLocationOnScreen(location)

        frameLeftOnScreen = location[0]
        frameTopOnScreen = location[1]
        frameHeight = binding.frameIDCard.measuredHeight
        frameWidth = binding.frameIDCard.measuredWidth
        binding.takepictureImageView.visibility = View.GONE
        binding.frameIDCard.visibility = View.GONE
        binding.frameIDCardPictureBottom.visibility = View.GONE
        binding.frameIDCardPictureTop.visibility = View.GONE
        binding.subtitleTextView.visibility = View.GONE

        scanPresenter?.let { presenter ->
            presenter.camera?.parameters?.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            // The callbacks go in Camera.takePicture's shutter and JPEG slots, so pictureCallback
            // receives the compressed image. The raw and postview slots are null.
            presenter.camera?.takePicture(presenter.shutterCallback, null, null, presenter.pictureCallback)
        }
    }
}
