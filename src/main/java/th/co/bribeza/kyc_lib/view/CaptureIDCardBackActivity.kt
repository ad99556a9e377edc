/*
 * Runs the back-of-ID-card step. onCreate reads the step index and front-side details from the
 * intent, wires the buttons, and opens the camera through ScanPresenter once the TextureView
 * surface exists. It then starts the guide-video check. When DrawRectangleDetecter reports a card,
 * a countdown starts whose tasks can lead to takePicture; the user can also capture by hand.
 * Confirm uploads ImageFileTemp.cardBackBitmap, and ActivityCallbackHandler receives the reply.
 * isCapturing and isBusy keep captures and countdowns from overlapping, and restartCapture clears
 * both to return to live preview.
 */
package th.co.bribeza.kyc_lib.view

import android.content.Intent
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.view.Display
import android.view.TextureView
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityCaptureIdCardBackBinding
import th.co.bribeza.kyc_lib.detect_square.scan.IScanView
import th.co.bribeza.kyc_lib.detect_square.scan.ScanPresenter
import th.co.bribeza.kyc_lib.detect_square.view.DrawRectangleDetecter
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.AsyncHttpClientGetOnlyCode
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.ImageFileTemp
import th.co.bribeza.kyc_lib.utils.ModifyImage
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig

/**
 * Back side of the ID card: a guide video plays while the camera runs, the user (or the countdown
 * once the card is found) takes the photo, and the confirmed photo is sent for the laser-code
 * reading. A passed check goes on in the configured flow; the DOPA step gets the name, number and
 * birth date read from the front side.
 */
class CaptureIDCardBackActivity : KycBaseActivity(), IScanView.Proxy, DrawRectangleDetecter.DetectedCardPass {

    /**
     * Assigned in onCreate. Listeners and onTertiaryClick read it, so none of them may run
     * earlier.
     */
    lateinit var binding: ActivityCaptureIdCardBackBinding
    lateinit var registerResult: ActivityResultLauncher<Intent>
    /**
     * Every use goes through ?. so calls are skipped while it is null.
     */
    @JvmField var scanPresenter: ScanPresenter? = null
    val requestCode = 884

    /** Position of this step in the configured flow, plus one. */
    var cardSide = 0
    /**
     * Copies cardSide.
     */
    var verifyDopaKey = 0
    var nameTh = ""
    var idNumber = ""
    var dateOfBirthEn = ""

    /**
     * Lowers the remaining-attempts value sent with the upload.
     */
    var attemptCount = 0
    /**
     * Set when the countdown starts and cleared only by restartCapture. While set,
     * onDetectionPassed cannot start a second countdown.
     */
    var isBusy = false
    /**
     * Set at the start of takePicture so repeated taps or timer ends do nothing.
     */
    var isCapturing = false
    var isResultShown = false
    /**
     * onResume restarts playback only when this is true; it is set directly when videos are
     * disabled.
     */
    var isPlaybackReady = false
    var isPlaybackFinished = false
    var videoStopped = false
    /**
     * Saved from videoView in takePicture and onPause.
     */
    var playbackPosition = 0
    /**
     * restartCapture seeks guideVideo to this position, which is a different field from
     * playbackPosition.
     */
    var videoPosition = 0

    /**
     * Handed both to ScanPresenter and to camera.takePicture.
     */
    private val pictureCallback = CapturePictureCallback(this, 1)
    private val shutterCallback = CaptureShutterCallback(1)
    /**
     * Built together with the activity from ValueTemp.countdownSeconds. Each tick runs a new
     * CaptureCardBackCountdownTask in mode 0 on the UI thread, and the finish runs one in mode 1.
     */
    private val countDownTimer = CaptureCountDownTimer(ValueTemp.countdownSeconds, this) { timer, mode ->
        CaptureCardBackCountdownTask(this, timer, mode)
    }

    /**
     * Used only when the TextureView is not yet available in onCreate.
     */
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            scanPresenter?.openCamera(width, height, binding.previewView)
            scanPresenter?.startPreview()
        }
        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
        // Returning true lets the TextureView release the SurfaceTexture itself once the camera is
        // released.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            scanPresenter?.releaseCamera()
            return true
        }
        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaptureIdCardBackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        ValueTemp.currentScreen = "CAPTURE_IDCARD_BACK"

        // A missing extra gives 0.
        cardSide = intent.getIntExtra("captureIDCardBackKey", 0)
        verifyDopaKey = cardSide
        nameTh = intent.getStringExtra("nameThKey") ?: ""
        idNumber = intent.getStringExtra("idNumberKey") ?: ""
        dateOfBirthEn = intent.getStringExtra("dateOfBirthEnKey") ?: ""
        // Registered during onCreate, as activity-result launchers must be before the activity
        // starts.
        registerResult = ManageDynamicConfig.registerFlowLauncher(this)

        binding.titleText.text = KYCLanguageDynamic.subtitlesLanguage.BACK_CARD
        binding.captureButton.setOnClickListener(CaptureCardBackClickListener(this, 0))
        binding.retakeButton.setOnClickListener(CaptureCardBackClickListener(this, 1))
        binding.closeButton.setOnClickListener(CaptureCardBackClickListener(this, 2))
        binding.confirmButton.setOnClickListener { uploadCardBack() }
        binding.previewView.setOnTouchListener(KycTouchListener(this, 1))

        scanPresenter = ScanPresenter(this, this)
        scanPresenter?.shutterCallback = shutterCallback
        scanPresenter?.pictureCallback = pictureCallback
        // If the surface already exists, onSurfaceTextureAvailable will not fire, so the camera
        // opens directly; otherwise opening waits for the listener.
        if (binding.previewView.isAvailable) {
            scanPresenter?.openCamera(binding.previewView.width, binding.previewView.height, binding.previewView)
            scanPresenter?.startPreview()
        } else {
            binding.previewView.surfaceTextureListener = surfaceTextureListener
        }
        playGuideVideo()
    }

    override fun getRectangleDetecter(): DrawRectangleDetecter = binding.rectangleDetectView

    override fun getDisplay(): Display = windowManager.defaultDisplay

    /** The card was found in the frame: the countdown starts once. */
    override fun onDetectionPassed() {
        // Only one countdown may run, and none may start during a capture.
        if (!isCapturing && !isBusy) {
            isBusy = true
            countDownTimer.start()
        }
    }

    /** Checks the back-card guide video (mode 1 of the reply handler plays it). */
    private fun playGuideVideo() {
        // With videos disabled, no request is made; the scan frame shows immediately.
        if (ValueTemp.isVideoDisabled) {
            isPlaybackReady = true
            binding.scanFrame.visibility = View.VISIBLE
            return
        }
        val url = HttpService().backCardVideo
        val client = AsyncHttpClientGetOnlyCode()
        client.headers = headers()
        // Only the status code is fetched. The handler in mode 1 decides whether the video plays.
        client.httpResponseGet(lifecycleScope, url, CaptureCardBackResponseHandler(this, Uri.parse(url), 1))
    }

    /** Checks the DOPA five-field guide video (mode 0 of the reply handler plays it). */
    fun checkUrlSubTitleDopa5FieldStep() {
        val url = HttpService().dopa5FieldVideo
        val client = AsyncHttpClientGetOnlyCode()
        client.headers = headers()
        client.httpResponseGet(lifecycleScope, url, CaptureCardBackResponseHandler(this, Uri.parse(url), 0))
    }

    /** The DOPA guide video failed: goes straight on to the DOPA step. */
    fun checkUrlSubTitleDopa5FieldErrorStep() {
        binding.titleText.text = KYCLanguageDynamic.subtitlesLanguage.DOPA5FIELD
        // Runs the completion path in mode 1 directly, with no player, so the flow continues as if
        // the video had ended.
        CardBackVideoCompletionListener(this, 1).onCompletion(null)
    }

    fun takePicture() {
        if (isCapturing) return
        isCapturing = true
        // Cancelling stops the timer's finish task from starting a second capture.
        countDownTimer.cancel()
        playbackPosition = binding.videoView.currentPosition
        val camera = scanPresenter?.camera
        // Without a camera, the flag is cleared so a later tap or countdown can try again.
        if (camera == null) {
            isCapturing = false
            return
        }
        // Uses the android.hardware.Camera call with no raw or postview callback; only shutter and
        // JPEG callbacks run.
        camera.takePicture(shutterCallback, null, null, pictureCallback)
    }

    /** Retake: back to the live camera. */
    fun onSecondaryClick() {
        restartCapture()
    }

    fun restartCapture() {
        // Clearing both flags lets the next detection start a new countdown.
        isCapturing = false
        isBusy = false
        isResultShown = false
        binding.capturedLayout.visibility = View.GONE
        binding.cameraLayout.visibility = View.VISIBLE
        binding.guideVideo.visibility = View.VISIBLE
        binding.guideVideo.seekTo(videoPosition)
        binding.guideVideo.start()
        // The preview is set up and started again, because the camera stops its preview after
        // taking a picture.
        scanPresenter?.configurePreview(binding.previewView)
        scanPresenter?.startPreview()
    }

    /** After a failed check: the user takes the photo again. */
    fun resumeCapture() {
        restartCapture()
    }

    /** Sends the confirmed back photo for the laser-code reading (reply: ActivityCallbackHandler). */
    private fun uploadCardBack() {
        // With no captured photo, nothing is sent and the button stays enabled.
        val bitmap = ImageFileTemp.cardBackBitmap ?: return
        // Disabled so a second tap cannot send a duplicate upload while this one runs.
        binding.confirmButton.isEnabled = false
        binding.loadingView.visibility = View.VISIBLE
        // Scaled to a longest edge of at most 1280 px, then sent as JPEG quality 90 in Base64
        // without line breaks.
        val image = StringBuilder(ModifyImage.encodeToBase64(ModifyImage.resizeDown(bitmap)))
        val client = AsyncHttpClient()
        client.headers = headers()
        // The remaining-attempts argument is text. Example: remainingVerifyCardBack 2 and
        // attemptCount 0 give "1".
        client.httpresponsepostMultipath(
            lifecycleScope, ValueTemp.baseUrl + "/api/v2/kyc/verify/card", image, null,
            "" + (ValueTemp.remainingVerifyCardBack - attemptCount - 1), null, null, null, null,
            ValueTemp.mobileNo, ValueTemp.idCard, ValueTemp.transactionId, null, null, true,
            ActivityCallbackHandler(this, KYC_VERIFY_IDCARD)
        )
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops a pending capture while the screen is hidden.
        countDownTimer.cancel()
        if (binding.videoView.isPlaying) {
            playbackPosition = binding.videoView.currentPosition
            binding.videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only when it was ready and no capture is in progress.
        if (isPlaybackReady && !isCapturing) {
            CardBackPlaybackRunnable(this, 2).run()
        }
    }

    override fun onDestroy() {
        // The timer is cancelled before the camera is released so no tick can reach a closed
        // camera.
        countDownTimer.cancel()
        scanPresenter?.releaseCamera()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The back key closes the step the same way as the close button.
        onTertiaryClick(this)
    }

    /**
     * The same five headers go with the video checks and the card upload.
     */
    private fun headers(): HashMap<String, String> = hashMapOf(
        "Authorization" to ValueTemp.authorization,
        "channel" to ValueTemp.channel,
        "language" to ValueTemp.language,
        "platform" to "android",
        "version" to ValueTemp.version
    )

    companion object {
        @JvmField
        var logCode = 0
        // Request id that tells ActivityCallbackHandler which reply it is handling.
        private const val KYC_VERIFY_IDCARD = 1

        /** Close: the step ends as a cancel. */
        @JvmStatic
        fun onTertiaryClick(activity: CaptureIDCardBackActivity) {
            // The camera is released and the loading view shown before the cancel status is sent.
            activity.scanPresenter?.releaseCamera()
            activity.binding.loadingView.visibility = View.VISIBLE
            ServiceUtil.sendCancelStatus(activity.lifecycleScope, "CaptureIdCardBack", object : ServiceCallback {
                // Whatever the reply or code, the activity returns RESULT_OK with its original
                // intent and finishes.
                override fun onResult(dataResponse: ResponseSendVideoCallStatus?, resultCode: Int) {
                    activity.setResult(RESULT_OK, activity.intent)
                    activity.finish()
                }
            })
        }
    }
}
