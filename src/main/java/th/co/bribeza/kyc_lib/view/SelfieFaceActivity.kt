/*
 * Runs the selfie liveness step of a KYC flow and ends the activity with RESULT_OK on every exit
 * path shown here. onCreate sizes the guide frame, shows either a blink subtitle or an instruction
 * video, and then calls setupCamera, which wires a FaceDetector through GraphicFaceTrackerFactory
 * into HumanityFaceManager. The manager's listener turns each FaceEvent into prompt text and an
 * emoji, and it starts the capture countdown once detection is done. A handler-driven timeout
 * opens a dialog whose OK button either restarts the stage through showStage or ends it. The flags
 * dialogShowing, previewStopped, capturing, timedOut and waitActive are shared by the lifecycle
 * callbacks, the dialogs and the listener, and they decide what each one may do.
 */
package th.co.bribeza.kyc_lib.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.face.FaceDetector

import java.io.IOException

import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.LogDebug
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivitySelfieFaceBinding
import th.co.bribeza.kyc_lib.humanity_check.FaceEvent
import th.co.bribeza.kyc_lib.humanity_check.FrameFace
import th.co.bribeza.kyc_lib.humanity_check.GraphicFaceTrackerFactory
import th.co.bribeza.kyc_lib.humanity_check.HumanityFaceManager
import th.co.bribeza.kyc_lib.humanity_check.KYCConfig
import th.co.bribeza.kyc_lib.humanity_check.OnFaceEventListener
import th.co.bribeza.kyc_lib.humanity_check.camera_control.CameraSource
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.network.AsyncHttpClientGetOnlyCode
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig
import th.co.braravia.android.GOMOThailand.R

class SelfieFaceActivity : KycBaseActivity() {

    /**
     * Set to true when any of the three dialogs is shown and back to false by that dialog's
     * dismiss listener. While it is true, onFaceEvent drops prompt updates and onResume does not
     * rebuild the camera.
     */
    @JvmField var dialogShowing = false
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Read from the "SelfieFaceKey" extra, with DEFAULT_ZERO when the extra is absent. It becomes
     * the i passed to showAlertDialogTimeout, where i > 0 means OK restarts the stage and i <= 0
     * means OK ends the step or falls back to manual capture.
     */
    var selfieFaceKey = 0
    lateinit var binding: ActivitySelfieFaceBinding
    /**
     * Replaced on every setupCamera call, and set back to null when binding it to the preview view
     * throws IOException.
     */
    var cameraSource: CameraSource? = null

    private var faceDetector: FaceDetector? = null

    /**
     * Set by stopPreview and cleared at the start of setupCamera. showStage reads it to decide
     * whether the camera must be rebuilt after a dialog stopped it.
     */
    var previewStopped = false
    /**
     * Only set in onPause. onResume rebuilds the camera only after a pause, not on the first
     * resume that follows onCreate, where setupCamera has already run.
     */
    private var paused = false
    /**
     * True while captureCountDownTimer is running. setDetectionDone checks it so that a second
     * detection-done signal does not restart the countdown. onPause clears it, and so does
     * ActivityUiRunnable in blink mode.
     */
    var capturing = false
    /**
     * Set by the manual fallback in handleTimeoutOk. After that, showStage only shows the shutter
     * button and never reschedules the timeout.
     */
    var timedOut = false
    @JvmField var pendingFlag = false
    /**
     * True only in blink mode (ValueTemp.blinkMode "Y"). In showStage, true hides the instruction
     * video, and false resumes it from videoPosition.
     */
    var videoMode = false
    /**
     * Position in milliseconds that showStage passes to seekTo before it restarts the instruction
     * video.
     */
    var videoPosition = 0
    /**
     * Cleared in onCreate once the first timeout is scheduled. onResume needs it false before it
     * rebuilds the camera.
     */
    private var initializing = true
    /**
     * Stays true until waitCountDownTimer finishes, about one second after onCreate. Until then,
     * onFaceEvent ignores events, so the prompt set in onCreate is not overwritten at once.
     */
    private var waitActive = true

    /**
     * onCreate takes it from ValueTemp.captureMode for "idcard" documents and sets 1 otherwise. It
     * is reset to 0 by the timeout fallback and by the blink-mode end of a capture.
     */
    var captureMode = 2

    val verifyFacePath = "/api/v1/kyc/verify/face"
    val proxyVerifyFacePath  = "/api/v1/kyc/proxy-verify/face"

    val requestCode = 345

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread. timeoutRunnable therefore runs where it may show a dialog.
     */
    val handler = Handler()
    /**
     * Shared with every tracker that GraphicFaceTrackerFactory creates in setupCamera. Its
     * eventQueue holds the pending liveness steps, and its listener receives their results.
     */
    private val faceManager = HumanityFaceManager()

    var retryLimit = 2

    /**
     * Defaults to "Y" and is replaced by the "isManualPassport" extra when one is present.
     */
    var manualPassportFlag = "Y"

    /**
     * Filled by the global-layout callback in onCreate with the guide frame's measured geometry,
     * and handed to the tracker factory. Trackers see whatever values it holds when they read it.
     */
    private val frameFace = FrameFace()

    /**
     * Restarts the liveness stage, typically after a dialog closes. When timedOut is set, it only
     * shows the shutter button. Otherwise it optionally reschedules the timeout, toggles the
     * instruction video, restarts the liveness check, shows the first queued event as the prompt,
     * and brings the camera back if a dialog stopped it. With detectOnly true, the timeout already
     * scheduled keeps running unchanged.
     */
    fun showStage(detectOnly: Boolean) {
        if (timedOut) {
            binding.takepictureImageView.setVisibility(View.VISIBLE)
            if (previewStopped) setupCamera()
        } else {
            if (!detectOnly) {
                // restart the timeout countdown
                handler.removeCallbacks(timeoutRunnable)
                // Removing the pending runnable before posting it keeps a single timeout, measured
                // from now. Without the removal, an earlier post would fire first.
                handler.postDelayed(
                    timeoutRunnable,
                    (ValueTemp.timeoutDelay).toLong()
                )
            }
            // In blink mode there is no instruction video, so the player is stopped and hidden.
            // Otherwise playback resumes from videoPosition.
            if (videoMode) {
                binding.subtitleTextView.setVisibility(View.GONE)
                binding.humanVideoView.stopPlayback()
                binding.humanVideoView.setVisibility(View.GONE)
            } else {
                binding.subtitleTextView.setVisibility(View.VISIBLE)
                binding.humanVideoView.seekTo(videoPosition)
                binding.humanVideoView.start()
                binding.humanVideoView.setVisibility(View.VISIBLE)
            }
            // The check is rebuilt from ValueTemp.livenessSequence, and the element at index 0 of
            // eventQueue is read right after as the current step. An empty queue hides the prompt
            // text.
            faceManager.startLivenessCheck(
                ValueTemp.livenessSequence,
                detectOnly
            )
            var event: FaceEvent? = null
            if (faceManager.eventQueue.size > 0) {
                event = faceManager.eventQueue[0] as FaceEvent
            }
            binding.textStatus.setVisibility(View.VISIBLE)
            if (event != null) {
                binding.tvCountKYC.setVisibility(View.VISIBLE)

                binding.tvCountKYC.setText(getFaceEventMessage(event))
                showFaceEmoji(event)
            } else {
                binding.tvCountKYC.setVisibility(View.GONE)
            }
            // Dialogs call stopPreview, so this rebuilds the detector and camera when returning
            // from one.
            if (previewStopped) setupCamera()
        }
    }

    /**
     * Maps a FaceEvent type code to its localized prompt: 4 is the guide-frame text, 3 blink, 2
     * smile, 1 turn left and 0 turn right. Any other code gives "", as does a missing selfie
     * section or missing text. For type 3, blinkMode "Y" selects Blink, and any other value
     * selects Blink_selfie_only_and_use_proxy. For example, type 3 with blinkMode "N" returns the
     * proxy variant.
     */
    private fun getFaceEventMessage(event: FaceEvent): String {

        when (event.type) {
            4 -> return if (KYCLanguageDynamic.subtitlesLanguage.selfie?.Please_move_face_into_guideline != null) {
                KYCLanguageDynamic.subtitlesLanguage.selfie?.Please_move_face_into_guideline!!
            } else {
                ""
            }
            3 ->
                return if(ValueTemp.blinkMode == "Y" ) {
                    if (KYCLanguageDynamic.subtitlesLanguage.selfie?.Blink != null) {
                        KYCLanguageDynamic.subtitlesLanguage.selfie?.Blink!!
                    } else {
                        ""
                    }

                } else {
                    if (KYCLanguageDynamic.subtitlesLanguage.selfie?.Blink_selfie_only_and_use_proxy != null) {
                        KYCLanguageDynamic.subtitlesLanguage.selfie?.Blink_selfie_only_and_use_proxy!!
                    } else {
                        ""
                    }

                }
            2 -> return if (KYCLanguageDynamic.subtitlesLanguage.selfie?.Please_smile_for_the_camera != null) {
                KYCLanguageDynamic.subtitlesLanguage.selfie?.Please_smile_for_the_camera!!
            } else {
                ""
            }
            1 -> return if (KYCLanguageDynamic.subtitlesLanguage.selfie?.Turn_face_to_left != null) {
                KYCLanguageDynamic.subtitlesLanguage.selfie?.Turn_face_to_left!!
            } else {
                ""
            }
            0 -> return if (KYCLanguageDynamic.subtitlesLanguage.selfie?.Turn_face_to_right != null) {
                KYCLanguageDynamic.subtitlesLanguage.selfie?.Turn_face_to_right!!
            } else {
                ""
            }
            else -> return ""
        }

    }

    /**
     * Whatever result comes back from a launched activity, this one finishes with RESULT_OK and
     * passes its own intent back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Does not call super. The loading overlay blocks input while a "CompareFace" cancel status is
     * sent. The activity finishes in the callback whatever the response is, including null.
     */
    override fun onBackPressed() {
        binding.progressBackground.setVisibility(View.VISIBLE)
        ServiceUtil.sendCancelStatus(
            lifecycleScope,
            "CompareFace",
            object : ServiceCallback {
                override fun onResult(response: ResponseSendVideoCallStatus?, img:Int) {
                    setResult(RESULT_OK, intent)
                    finish()
                }
            })
    }

    /**
     * Order matters here: flags and the binding are set up before any view is touched, listeners
     * are installed before setupCamera starts delivering faces, and the wait timer starts last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resultLauncher = ManageDynamicConfig.registerFlowLauncher(this)
        selfieFaceKey = intent.getIntExtra("SelfieFaceKey", DEFAULT_ZERO)
        // FLAG_SECURE keeps the window content out of screenshots and out of non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // For ID cards the capture mode comes from configuration. For every other document type it
        // is fixed at 1. The retry limit is 2 in both branches.
        if(ValueTemp.documentType == "idcard") {
            captureMode = ValueTemp.captureMode
            retryLimit = 2
        }else {
            captureMode = 1
            retryLimit = 2
        }
        val orientation = this.resources.configuration.orientation
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.hide()
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Every later binding access in this activity, including setupCamera and the layout
        // callback, depends on this inflate having run first.
        binding = ActivitySelfieFaceBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        ValueTemp.currentStep = "SELFIE"

        val intent = intent
        // Any exception while reading the extra is ignored, and manualPassportFlag keeps "Y".
        try {
            if (intent.getStringExtra("isManualPassport") != null) {
                manualPassportFlag = intent.getStringExtra("isManualPassport")!!
            }
        }catch (e: Exception){

        }
        // Setting RESULT_OK this early means any later finish() reports success with this intent
        // unless another setResult replaces it.
        setResult(RESULT_OK, intent)

        // First timeout schedule. Later calls to showStage(false) remove it and repost it.
        handler.postDelayed(
            timeoutRunnable,
            (ValueTemp.timeoutDelay).toLong()
        )
        initializing = false

        // Puts the VideoView's surface above the window, so the instruction video is not hidden
        // behind the camera preview surface.
        binding.humanVideoView.setZOrderOnTop(true)
        // swallow clicks so the loading overlay blocks the views below it
        binding.progressBackground.setOnClickListener { }
        // Runs once after the first layout pass, when measured sizes are known. It resizes the
        // guide frame and records its position for face tracking.
        binding.activityKycFaceFrame.faceFrame.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    // The listener is removed first, because the setLayoutParams calls below
                    // trigger another layout pass that would otherwise re-enter this callback.
                    binding.activityKycFaceFrame.faceFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    var width = binding.activityKycFaceFrame.faceFrame.getMeasuredWidth()
                    val params =
                        binding.activityKycFaceFrame.faceFrame.getLayoutParams()
                    // The frame width is capped at 925 px, and the height is 120 percent of the
                    // width. A measured width of 1080 gives 925 × 1110, and a width of 800 gives
                    // 800 × 960.
                    if (width > 925) width = 925
                    params.height = width * 120 / 100
                    params.width = width
                    binding.activityKycFaceFrame.faceFrame.setLayoutParams(params)
                    // Equal weight-1 spacers on both sides, with a wrap-content container, keep
                    // the resized frame horizontally centered.
                    run {
                        val p = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            1f
                        )
                        binding.activityKycFaceFrame.spaceStart.setLayoutParams(p)
                        binding.activityKycFaceFrame.spaceEnd.setLayoutParams(p)
                        val p2 = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        binding.activityKycFaceFrame.frameContainer.setLayoutParams(p2)
                    }
                    // The frame's on-screen top-left corner goes into frameFace.left and
                    // frameFace.top for the face trackers.
                    val pos = IntArray(2)
                    binding.activityKycFaceFrame.faceFrame.getLocationOnScreen(pos)
                    frameFace.left = pos[0]
                    frameFace.top = pos[1]
                    frameFace.right =  binding.activityKycFaceFrame.faceFrame.getMeasuredHeight()
                    frameFace.bottom =  binding.activityKycFaceFrame.faceFrame.getMeasuredWidth()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Blink mode uses a subtitle instead of the instruction video, and the video container is
        // hidden.
        if(ValueTemp.blinkMode == "Y"){
            videoMode = true
            binding.humanVideoView.stopPlayback()
            binding.humanVideoView.setVisibility(View.GONE)
            binding.videoRelativeLayout.setVisibility(View.GONE)
            binding.subtitleTextView.setVisibility(View.VISIBLE)
            binding.subtitleTextView.setText(
                KYCLanguageDynamic.subtitlesLanguage.STEP2_BLINK
            )
                // Five seconds later the subtitle and the shutter button are shown, so the user
                // can also capture manually.
                Handler().postDelayed({
                    if (binding.humanVideoView.isPlaying) binding.humanVideoView.stopPlayback()
                    binding.subtitleTextView.visibility =
                        View.VISIBLE
                    binding.takepictureImageView.visibility =
                        View.VISIBLE
                }, 5000)

        }else{
            // Video mode: the prepared listener mutes the clip and reveals its container, and the
            // info listener hides the video spinner when the first frame renders.
            binding.humanVideoView.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp ->
                mp.setVolume(
                    0f,
                    0f
                )
                binding.videoRelativeLayout.setVisibility(View.VISIBLE)
            })
            binding.humanVideoView.setOnInfoListener(MediaPlayer.OnInfoListener { mp, what, extra ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    binding.subtitleTextView.setVisibility(View.VISIBLE)
                    binding.progressBackgroundVideo.setVisibility(View.GONE)
                    return@OnInfoListener true
                }
                false
            })

            val Url = Uri.parse(httpService.videoUrl)
            // A GET request with the session headers checks the video URL first. Only a 200
            // response sets the URI on the VideoView. Any other code leaves it unset, so the video
            // never starts.
            val client = AsyncHttpClientGetOnlyCode()
            val  params = hashMapOf(
                "Authorization" to ValueTemp.authorization,
                "channel" to ValueTemp.channel,
                "language" to ValueTemp.language,
                "platform" to "android",
                "version" to  ValueTemp.version
            )
            client.headers = params

            client.httpResponseGet(lifecycleScope, Url.toString()) { responseCode, _ ->
                runOnUiThread {
                    if (responseCode == 200) {
                        binding.humanVideoView.setVideoURI(Url)
                    }
                }
            }
        }


        // Tapping the shutter starts the same countdown that automatic detection would start.
        binding.takepictureImageView.setOnClickListener { startCapture() }

        // Unlike showStage, this first check neither reschedules the timeout nor touches the
        // video.
        faceManager.startLivenessCheck(
            ValueTemp.livenessSequence,
            false
        )
        var event: FaceEvent? = null
        if (faceManager.eventQueue.size > 0) event = faceManager.eventQueue[0] as FaceEvent
        if (event != null) {
            binding.tvCountKYC.setVisibility(View.VISIBLE)
            binding.tvCountKYC.setText(getFaceEventMessage(event))
            showFaceEmoji(event)
        } else {
            binding.tvCountKYC.setVisibility(View.GONE)
        }
        // A new FaceEvent updates the prompt only when no dialog is open and the initial wait has
        // passed. setDetectionDone starts the capture countdown once the sequence reports
        // completion.
        faceManager.listener = object : OnFaceEventListener {
            var detected = false
            var completed = false
            private var faceReady = false
            override fun setFaceReady(ready: Boolean) { faceReady = ready }
            override fun onFaceEvent(faceEvent: FaceEvent) {
                if (!dialogShowing && !waitActive) runOnUiThread {
                    binding.tvCountKYC.setVisibility(View.VISIBLE)
                    binding.tvCountKYC.setText(getFaceEventMessage(faceEvent))
                    showFaceEmoji(faceEvent)
                }
            }

            override fun setDetectionDone(done: Boolean?) {
                // A null argument throws NullPointerException here, before any UI work is posted.
                completed = done!!
                runOnUiThread {
                    // The capturing check keeps repeated completion signals from restarting the
                    // countdown.
                    if (completed && !capturing) startCapture()
                }
            }
        }
        // The camera starts only after the listener exists, so the first detection results already
        // reach it.
        setupCamera()

        binding.prepareTextView.setText(
            KYCLanguageDynamic.subtitlesLanguage.selfie?.Please_be_ready_for_a_selfie_shot
        )
        binding.textStatus.setText(
            KYCLanguageDynamic.subtitlesLanguage.selfie?.Loading
        )

        // Fixed ARGB color ints are applied to the texts, the overlay and the eight frame corner
        // lines, rather than KycSdkThemeColor values.
        binding.tvTimer.setBackgroundColor(-0x1)
        binding.subtitleTextView.setTextColor(-0xe0cefe)
        binding.subtitleTextView.setBackgroundColor(-0x470bea)
        binding.prepareTextView.setTextColor(-0xe0cefe)
        binding.prepareTextView.setBackgroundColor(-0x470bea)
        binding.tvCountKYC.setTextColor(-0xe0cefe)
        binding.tvCountKYC.setBackgroundColor(-0x470bea)
        binding.textStatus.setTextColor(-0xe0cefe)
        binding.textStatus.setBackgroundColor(-0x470bea)
        // SRC_IN tints the shutter icon's opaque pixels with the given color.
        binding.takepictureImageView.setColorFilter(-0x470bea, PorterDuff.Mode.SRC_IN)
        binding.progressBackground.setBackgroundColor(-0x78000000)
        binding.activityKycFaceFrame.lineTopStart.setBackgroundColor(-0x470bea)
        binding.activityKycFaceFrame.lineTopEnd.setBackgroundColor(-0x470bea)
        binding.activityKycFaceFrame.lineEndTop.setBackgroundColor(-0x470bea)
        binding.activityKycFaceFrame.lineEndBottom.setBackgroundColor(-0x470bea)
        binding.activityKycFaceFrame.lineStartBottom.setBackgroundColor(-0x470bea)
        binding.activityKycFaceFrame.lineStartTop.setBackgroundColor(-0x470bea)
        binding.activityKycFaceFrame.lineBottomStart.setBackgroundColor(-0x470bea)
        binding.activityKycFaceFrame.lineBottomEnd.setBackgroundColor(-0x470bea)

        // Check for the availability of Google Play Services
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                applicationContext, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            )
            != ConnectionResult.SUCCESS
        ) {
            // The check only warns with a toast. The flow continues, and setupCamera reports
            // separately if the detector is not operational.
            Toast.makeText(
                applicationContext,
                "Google Play Services is not supported by your device",
                Toast.LENGTH_LONG
            ).show()
        }
        // Starts the one-second window during which face events are ignored.
        waitCountDownTimer.start()
    }

    /**
     * Stops the preview and releases the detector. It also removes the pending timeout so the
     * dialog is not shown on a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopPreview()
        faceDetector?.release()
        handler.removeCallbacks(timeoutRunnable)
    }

    /**
     * Cancelling the countdown keeps a capture from finishing while the activity is in the
     * background. Clearing capturing lets detection start a new countdown after the resume.
     */
    override fun onPause() {
        super.onPause()
        paused = true
        captureCountDownTimer.cancel()
        capturing = false
        stopPreview()
    }

    /**
     * The camera is rebuilt only after a real pause, and only when no dialog is showing. A
     * dialog's OK path calls showStage, which restarts the camera itself.
     */
    override fun onResume() {
        super.onResume()
        if (!dialogShowing && !initializing && paused) {
            setupCamera()
        }
    }

    val tempValue = ValueTemp.tempValue

    /**
     * Hides every prompt and the shutter button, then starts captureCountDownTimer. Its finish
     * posts ActivityUiRunnable.
     */
    fun startCapture() {
        binding.takepictureImageView.setVisibility(View.GONE)
        binding.textStatus.setVisibility(View.GONE)
        binding.subtitleTextView.setVisibility(View.GONE)
        binding.tvCountKYC.setVisibility(View.GONE)

        captureCountDownTimer.start()
        capturing = true
    }

    /**
     * Shows a one-button instruction popup. Its OK button restarts the stage with a fresh timeout.
     * Showing it stops the camera preview, and showStage rebuilds the camera afterwards.
     */
    fun showSelfieInstructionDialog(selfieActivity: Activity) {
            val alertDialog = AlertDialog.Builder(selfieActivity).create()
            if (alertDialog.window != null) {
                alertDialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
            val inflater: LayoutInflater = layoutInflater
            val view: View = inflater.inflate(R.layout.popup_ok_cancel, null)
            val dialogParent: LinearLayout = view.findViewById<LinearLayout>(R.id.dialog_parent)
            val titleTextView: TextView = view.findViewById<TextView>(R.id.title_TextView)
            val cancelButtonTextView: TextView = view.findViewById<TextView>(R.id.cancelButton_TextView)
            val okButtonTextView: TextView = view.findViewById<TextView>(R.id.okButton_TextView)
            val lineBetweenButtonView: View = view.findViewById<View>(R.id.lineBetweenButton_View)

            val bgPopUpBackground: LinearLayout = view.findViewById<LinearLayout>(R.id.bgPopUpBackground)
            val lineUpButton: View = view.findViewById<View>(R.id.lineUpButton)
            lineUpButton.setBackgroundColor(-0x424243)
            lineUpButton.setBackgroundColor(-0x424243)

            // From Android Q on, the background is tinted with a BlendModeColorFilter. Older
            // versions use the PorterDuff setColorFilter overload with the same color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                bgPopUpBackground.background.colorFilter =
                    BlendModeColorFilter(KycSdkThemeColor.colorLightGray, BlendMode.SRC_ATOP)
            } else {
                bgPopUpBackground.background
                    .setColorFilter(KycSdkThemeColor.colorLightGray, PorterDuff.Mode.SRC_ATOP)
            }
            titleTextView.setTextColor(KycSdkThemeColor.colorDarkGray)

            okButtonTextView.setTextColor(KycSdkThemeColor.colorAccentBlue)
            cancelButtonTextView.setTextColor(KycSdkThemeColor.colorAccentBlue)
            cancelButtonTextView.setText(KYCTextLanguage.cancelText)
            okButtonTextView.setText(KYCTextLanguage.okText)

            cancelButtonTextView.setVisibility(View.GONE)
            lineBetweenButtonView.setVisibility(View.GONE)

            titleTextView.setText(
                KYCLanguageDynamic.subtitlesLanguage.selfie?.Please_take_a_selfie_of_your_face_only
            )
            okButtonTextView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    alertDialog.dismiss()
                    showStage(false)
                }
            })
            // An empty listener makes the dialog body consume taps.
            dialogParent.setOnClickListener { }
            cancelButtonTextView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    alertDialog.dismiss()
                }
            })

            // Back presses and outside taps cannot close the dialog, so only its button can.
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setView(view)
            alertDialog.setOnDismissListener {
                dialogShowing = false
            }
            if (alertDialog.window != null) {
                alertDialog.window!!
                    .setBackgroundDrawableResource(android.R.color.transparent)
            }

            // A dialog returned by create() is not yet showing, so this branch runs on every call.
            // dialogShowing is set only after show().
            if (!alertDialog.isShowing) {
                alertDialog.show()
                dialogShowing = true
                stopPreview()
            }
        }


    /**
     * Shows the timeout popup, with i taken from selfieFaceKey. For the "ndid" service, i <= 0
     * shows ndidMessage with the plain OK label, and i > 0 shows tryAgainText with ndidOkText,
     * falling back to okText when that is empty. Other services always show Timeout_message_Alert.
     * OK is handled by handleTimeoutOk.
     */
    fun showAlertDialogTimeout( i: Int) {
            val alertDialog = AlertDialog.Builder(this@SelfieFaceActivity).create()
            if (alertDialog.window != null) {
                alertDialog.window!!.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams
                        .FLAG_SECURE
                )
            }
            val inflater = layoutInflater
            val view = inflater.inflate(R.layout.popup_ok_cancel, null)
            val dialogParent = view.findViewById<LinearLayout>(R.id.dialog_parent)
            val titleTextView = view.findViewById<TextView>(R.id.title_TextView)
            val cancelButtonTextView =
                view.findViewById<TextView>(R.id.cancelButton_TextView)
            val okButtonTextView = view.findViewById<TextView>(R.id.okButton_TextView)
            val lineBetweenButtonView = view.findViewById<View>(R.id.lineBetweenButton_View)
            val bgPopUpBackground = view.findViewById<LinearLayout>(R.id.bgPopUpBackground)
            val lineUpButton = view.findViewById<View>(R.id.lineUpButton)
            lineUpButton.setBackgroundColor(-0x424243)
            lineUpButton.setBackgroundColor(-0x424243)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                bgPopUpBackground.background.colorFilter = BlendModeColorFilter(
                    KycSdkThemeColor.colorLightGray,
                    BlendMode.SRC_ATOP
                )
            } else {
                bgPopUpBackground.background
                    .setColorFilter(KycSdkThemeColor.colorLightGray, PorterDuff.Mode.SRC_ATOP)
            }
            titleTextView.setTextColor(KycSdkThemeColor.colorDarkGray)
            okButtonTextView.setTextColor(KycSdkThemeColor.colorAccentBlue)
            cancelButtonTextView.setTextColor(KycSdkThemeColor.colorAccentBlue)
            // ndidOkText labels the button only when it is not empty. The i <= 0 branch below then
            // replaces the label with okText.
            if(ValueTemp.serviceType == "ndid"){
                okButtonTextView.setText(KYCLanguageDynamic.ndidOkText)
                if(KYCLanguageDynamic.ndidOkText == "") okButtonTextView.setText(KYCTextLanguage.okText)
            }else {
                okButtonTextView.setText(KYCTextLanguage.okText)
            }
            cancelButtonTextView.visibility = View.GONE
            lineBetweenButtonView.visibility = View.GONE

            if (ValueTemp.serviceType == "ndid"){

                    if (i <= 0) {
                        titleTextView.setText(KYCLanguageDynamic.ndidMessage)
                        okButtonTextView.setText(KYCTextLanguage.okText)
                    } else {
                        titleTextView.setText(KYCTextLanguage.tryAgainText)
                    }
            } else {
                titleTextView.setText(KYCLanguageDynamic.subtitlesLanguage.selfie?.Timeout_message_Alert)
            }
            // This passes the dialog itself, so the handler can check that the dialog is still
            // showing and dismiss it.
            okButtonTextView.setOnClickListener { handleTimeoutOk(i, alertDialog, this) }
            dialogParent.setOnClickListener { }

            cancelButtonTextView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    alertDialog.dismiss()

                }
            }
            )
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setView(view)
            alertDialog.setOnDismissListener {
                dialogShowing = false
            }
            if (alertDialog.window != null) {
                alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            }

            // Here dialogShowing is set before show(), so face events are already blocked while
            // the dialog appears.
            if (!alertDialog.isShowing) {
                dialogShowing = true
                alertDialog.show()
                stopPreview()
            }
        }

    /**
     * The duration is ValueTemp.captureSeconds × 1000 ms, and it ticks every 500 ms. The value is
     * read once, when the activity is constructed. For example, 3 seconds gives 3000 ms and about
     * six logged ticks. onFinish hands over to ActivityUiRunnable on the UI thread.
     */
    val captureCountDownTimer : CountDownTimer = object: CountDownTimer(((ValueTemp.captureSeconds) * 1000).toLong(), 500){
        override fun onTick(millisUntilFinished: Long) {
            LogDebug.log(TAG,"millisUntilFinished "  + millisUntilFinished)
        }


        override fun onFinish() {
            runOnUiThread(ActivityUiRunnable())
        }

    }

    /**
     * A one-second timer that ticks every 500 ms. waitActive stays true while it runs, and its
     * finish clears waitActive, which allows face events to update the prompt.
     */
    private val waitCountDownTimer : CountDownTimer = object: CountDownTimer(1000, 500) {
        override fun onTick(millisUntilFinished: Long) {
            waitActive = true
            LogDebug.log(TAG,"waitCountDownTimer tick : " + millisUntilFinished)
        }

        override fun onFinish() {
            waitActive = false
            LogDebug.log(TAG,"waitCountDownTimer finish")
        }
    }

    /**
     * Shows the emoji for the current step, using the same type codes as getFaceEventMessage. With
     * ValueTemp.useBackCamera set, the turn-left and turn-right images are swapped compared with
     * the front camera. Types 4 and unknown codes hide the emoji.
     */
    private fun showFaceEmoji(event: FaceEvent) {
        val emojiBlink = R.drawable.emoji_blink
        val emojiTurnLeft = R.drawable.emoji_turn_left
        val emojiTurnRight = R.drawable.emoji_turn_right
        val emojiSmile = R.drawable.emoji_smile
        if(event.type == 2) {
            binding.emijiImage.setVisibility(
                View.VISIBLE
            )
            Glide.with(this)
                .load(emojiSmile)
                .into(binding.emijiImage)
        } else if(event.type == 1){
            binding.emijiImage.setVisibility(
                View.VISIBLE
            )
            if(ValueTemp.useBackCamera){
                Glide.with(this)
                    .load(emojiTurnRight)
                    .into(binding.emijiImage)
            } else {
                Glide.with(this)
                    .load(emojiTurnLeft)
                    .into(binding.emijiImage)
            }
        } else if(event.type == 0){
            binding.emijiImage.setVisibility(
                View.VISIBLE
            )
            if(ValueTemp.useBackCamera){
                Glide.with(this)
                    .load(emojiTurnLeft)
                    .into(binding.emijiImage)
            } else {
                Glide.with(this)
                    .load(emojiTurnRight)
                    .into(binding.emijiImage)
            }
        } else if(event.type == 3) {

            binding.emijiImage.setVisibility(
                View.VISIBLE
            )
            Glide.with(this)
                .load(emojiBlink)
                .into(binding.emijiImage)
        } else {
            binding.emijiImage.setVisibility(
                View.GONE
            )
        }
    }

    /**
     * Shows the compare-face result popup with one visible button, and both buttons finish the
     * activity with RESULT_OK. For "ndid", ok shows ndidMessage with the OK button only, and not
     * ok shows tryAgainText with the cancel button only. For other services, not ok selects a
     * failure text by service type and proxy/blink settings, and ok shows the next-time
     * verification text.
     */
    fun showCompareFaceDialog(selfieActivity: Activity, ok: Boolean, result: String?
    ) {
        val alertDialog = AlertDialog.Builder(selfieActivity).create()
        if (alertDialog.window != null) {
            alertDialog.window!!.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        val inflater: LayoutInflater = layoutInflater
        val view: View = inflater.inflate(R.layout.popup_ok_cancel, null)
        val dialogParent: LinearLayout = view.findViewById<LinearLayout>(R.id.dialog_parent)
        val titleTextView : TextView = view.findViewById<TextView>(R.id.title_TextView)
        val cancelButtonTextView: TextView = view.findViewById<TextView>(R.id.cancelButton_TextView)
        val okButtonTextView: TextView = view.findViewById<TextView>(R.id.okButton_TextView)
        val lineBetweenButtonView: View = view.findViewById<View>(R.id.lineBetweenButton_View)
        val bgPopUpBackground: LinearLayout = view.findViewById<LinearLayout>(R.id.bgPopUpBackground)
        val lineUpButton: View = view.findViewById<View>(R.id.lineUpButton)
        lineUpButton.setBackgroundColor(-0x424243)
        lineUpButton.setBackgroundColor(-0x424243)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            bgPopUpBackground.background.colorFilter =
                BlendModeColorFilter(KycSdkThemeColor.colorLightGray, BlendMode.SRC_ATOP)
        } else {
            bgPopUpBackground.background
                .setColorFilter(KycSdkThemeColor.colorLightGray, PorterDuff.Mode.SRC_ATOP)
        }
        titleTextView.setTextColor(KycSdkThemeColor.colorDarkGray)
        okButtonTextView.setTextColor(KycSdkThemeColor.colorAccentBlue)
        cancelButtonTextView.setTextColor(KycSdkThemeColor.colorAccentBlue)
        cancelButtonTextView.setText(KYCTextLanguage.cancelText)
        okButtonTextView.setText(KYCTextLanguage.okText)
        if(ValueTemp.serviceType == "ndid"){
            if(ok){
                titleTextView.setText(
                    KYCLanguageDynamic.ndidMessage
                )
            } else {
                titleTextView.setText(
                    KYCTextLanguage.tryAgainText
                )
            }
            if (ok) {
                cancelButtonTextView.setVisibility(View.GONE)
                lineBetweenButtonView.setVisibility(View.GONE)
            } else {
                okButtonTextView.setVisibility(View.GONE)
                lineBetweenButtonView.setVisibility(View.GONE)
            }
        } else {
            // Failure text: the "re_pi_softsim" service, then proxy together with blink mode, and
            // otherwise the default message. Only the cancel button remains.
            if (!ok) {
                if(ValueTemp.serviceType == "ndid"){
                    titleTextView.setText(
                        KYCLanguageDynamic.subtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail_NDID
                    )

                }else if(ValueTemp.serviceType == "re_pi_softsim"){
                    titleTextView.setText(

                        KYCLanguageDynamic.subtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail_SOFTSIMSDK
                    )

                } else if(ValueTemp.useProxy == "Y" && ValueTemp.blinkMode == "Y"){
                    titleTextView.setText(

                        KYCLanguageDynamic.subtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail_selfie_only_and_use_proxy
                    )
                } else {
                    titleTextView.setText(

                        KYCLanguageDynamic.subtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail
                    )
                }
                okButtonTextView.setVisibility(View.GONE)
                lineBetweenButtonView.setVisibility(View.GONE)
            } else {

                // The hard-coded Thai text is used when the localized verify-next-time message is
                // null or empty.
                if(
                    KYCLanguageDynamic.subtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail_verify_nextTime == null
                    || KYCLanguageDynamic.subtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail_verify_nextTime == ""
                ){
                    titleTextView.setText("เนื่องจากการเปรียบเทียบรูปหน้าตรงและบัตรไม่ผ่าน โปรดรอ Admin ตรวจสอบข้อมูล และแจ้งผลกลับทาง SMS ค่ะ")

                } else {
                    titleTextView.setText(

                        KYCLanguageDynamic.subtitlesLanguage.selfie?.Defualt_alert_message_compareface_fail_verify_nextTime
                    )

                }
                cancelButtonTextView.setVisibility(View.GONE)
                lineBetweenButtonView.setVisibility(View.GONE)
            }
        }

        okButtonTextView.setOnClickListener (object : View.OnClickListener {
            override fun onClick(v: View) {
                alertDialog.dismiss()
                setResult(RESULT_OK, intent)
                finish()
            }
        })
        dialogParent.setOnClickListener { }

        cancelButtonTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                alertDialog.dismiss()
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        )
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setView(view)
        alertDialog.setOnDismissListener {
            dialogShowing = false
        }
        if (alertDialog.window != null) {
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }

        if (!alertDialog.isShowing) {
            dialogShowing = true
            alertDialog.show()
            stopPreview()
        }
    }

    /**
     * Property initializers run during construction, so httpService is available when onCreate
     * reads videoUrl, even though it is declared below onCreate.
     */
    private val httpService = HttpService()
    /**
     * Releases the current camera source, records the chosen side in ValueTemp.useBackCamera, and
     * rebuilds the camera. If cameraSource is null, the !! throws NullPointerException.
     */
    private val onSwitchCamera = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        cameraSource!!.release()
        ValueTemp.useBackCamera = isChecked
        setupCamera()
    }
    /**
     * Builds a new FaceDetector on every call. It runs in fast mode with landmarks and
     * classifications (the smiling and eyes-open probabilities), tracks only the most prominent
     * face, and enables tracking so faces keep their IDs across frames. It then creates a
     * CameraSource for the selected side and starts the preview. The faceFound and faceCaptured
     * flags are reset first, so detection starts fresh.
     */
    fun setupCamera() {
        previewStopped = false
        KYCConfig.faceFound = false
        KYCConfig.faceCaptured = false
        val context = applicationContext
        faceDetector =
            FaceDetector.Builder(context).setMode(FaceDetector.FAST_MODE)
                .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                .setProminentFaceOnly(true)
                .setTrackingEnabled(true)
                .build()
        // Each tracked face gets a tracker from the factory, which shares the overlay, faceManager
        // and frameFace. When the detector is not operational, the overlay is hidden, but the
        // camera is still built.
        if (faceDetector!!.isOperational) {
            faceDetector!!.setProcessor(
                MultiProcessor.Builder(
                    GraphicFaceTrackerFactory(
                        binding.faceOverlay,
                        applicationContext,
                        faceManager,
                        frameFace
                    )
                ).build()
            )
        } else {
            binding.faceOverlay.setVisibility(View.GONE)
            Toast.makeText(
                applicationContext,
                "Face detection not available on this device",
                Toast.LENGTH_SHORT
            ).show()
        }
        // 1 selects the front camera, 0 the back camera
        val facing: Int
        facing = if (!ValueTemp.useBackCamera) {
            1
        } else {
            0
        }
        if (Build.VERSION.SDK_INT > 21) {
            cameraSource = CameraSource.Builder(
                this,
                faceDetector!!
            ).setFocusMode("continuous-picture")
                .setFacing(facing).setRequestedPreviewSize().build()
        } else {
            cameraSource = CameraSource.Builder(
                this,
                faceDetector!!
            ).setFocusMode("continuous-picture")
                .setFacing(facing).setRequestedPreviewSize().build()
        }
        // Copying to a local val allows the smart cast and the release on error.
        val source = cameraSource
        if (source != null) {
            try {
                // If the camera cannot be attached to the preview, the source is released and
                // cleared, and the method returns without a preview.
                binding.facePreview.setCamera(source, binding.faceOverlay)
            } catch (e: IOException) {
                source.release()
                cameraSource = null
                return
            }
            // An IOException when starting the preview is ignored, and previewStopped stays false.
            try {
                binding.facePreview.preview()
            } catch (e: IOException) {
            }
        }
    }

    /**
     * Marks the preview as stopped so that showStage and onResume know the camera must be rebuilt.
     */
    fun stopPreview() {
        previewStopped = true
        binding.facePreview.stop()
    }

    companion object {
        private const val TAG = "selfiedetect"
        const val DEFAULT_ZERO = 0
        /**
         * Handles OK on the timeout dialog, and acts only if that dialog is still showing, which
         * guards against double taps. i > 0 restarts the stage with a fresh timeout. Otherwise,
         * with ValueTemp.sendTimeoutResult set, it reports the timeout and finishes. Without it,
         * the step falls back to manual capture.
         */
        private fun handleTimeoutOk(i: Int, alertDialog: AlertDialog, selfieActivity: SelfieFaceActivity)  {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
                if (i > 0) {
                    selfieActivity.showStage(false)

                } else {

                    if (ValueTemp.sendTimeoutResult) {
                        selfieActivity.binding.progressBackground.setVisibility(View.VISIBLE)
                        ServiceUtil.sendSelfieTimeout(selfieActivity.lifecycleScope,object: ServiceCallback {
                            override fun onResult(response: ResponseSendVideoCallStatus?, img: Int) {
                                if(response?.resultCode == "200") {
                                    val redirect = java.lang.StringBuilder().append(response?.data?.redirectUrl)
                                        .append("?resultCode=").append(ValueTemp.resultCode)
                                        .append("?resultMessage=").append(ValueTemp.resultMessage)
                                        .append("?transactionId=").append(ValueTemp.transactionId).toString()
                                }
                                // The activity finishes whatever the response is, including a null
                                // response or a non-"200" code.
                                selfieActivity.setResult(Activity.RESULT_OK, selfieActivity.intent)
                                selfieActivity.finish()
                            }

                        })
                    } else {

                        // Manual fallback: setting timedOut makes showStage only show the shutter
                        // button. Clearing the listener stops detection from driving the prompts
                        // and from starting a capture.
                        selfieActivity.timedOut = true
                        selfieActivity.captureMode = 0
                        selfieActivity.faceManager.listener = null

                            selfieActivity.binding.takepictureImageView.setVisibility(View.VISIBLE)

                        selfieActivity.binding.textStatus.setVisibility(View.GONE)

                        selfieActivity.binding.subtitleTextView.setVisibility(View.GONE)
                        selfieActivity.binding.tvCountKYC.setVisibility(View.GONE)
                        selfieActivity.binding.activityKycFaceFrame.faceGuide.setVisibility(View.GONE)
                        selfieActivity.binding.emijiImage.setVisibility(View.GONE)
                        // With timedOut now true, this call only shows the shutter button and
                        // rebuilds the camera if a dialog stopped it.
                        selfieActivity.showStage(false)

                    }
                }
            }
        }
    }

    /**
     * Runs when the capture countdown ends and hides the loading overlay. In blink mode it resets
     * captureMode and capturing and restarts the stage with a fresh timeout. Outside blink mode,
     * capturing stays true, so detection does not start another countdown.
     */
    private inner class ActivityUiRunnable (
    ) : Runnable {
        override fun run() {
            binding.progressBackground.visibility = View.GONE
            if (ValueTemp.blinkMode == "Y") {
                captureMode = 0
                capturing = false
                showStage(false)
            }
        }
    }

    /**
     * Posted through handler by onCreate and showStage, and removed in onDestroy. It shows the
     * timeout dialog for the current selfieFaceKey.
     */
    val timeoutRunnable = Runnable {
        showAlertDialogTimeout(selfieFaceKey)
    }

}
