/*
 * Shows a full-screen, screenshot-protected front-camera preview inside a sized face frame, with a
 * button that triggers a still capture. `onCreate` styles the views and starts
 * `setupCameraProvider`. That method waits for two layout passes, then asks CameraX for its
 * provider and hands the result on the main thread to `bindCameraProvider` and `bindCamera`.
 * `bindCamera` creates the `imageCapture` use case and `cameraExecutor`, which `takePhoto` needs
 * and `onDestroy` shuts down. Pressing back reports a cancel status before the activity finishes
 * with `RESULT_OK`.
 */
package th.co.bribeza.kyc_lib.view.tencent

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.databinding.ActivitySelfieAinuLivenessBinding
import th.co.bribeza.kyc_lib.humanity_check.FrameFace
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.utils.ValueTemp

@SuppressLint("UnsafeOptInUsageError")
class ManualSelfieTencentLivenessActivity : AppCompatActivity(){

    /**
     * Set by `bindCamera` and stays null until the provider has been bound.
     */
    private var camera: Camera? = null

    /**
     * Created in `bindCamera` and used to run capture callbacks. Until then `takePhoto` does
     * nothing.
     */
    private var cameraExecutor: ExecutorService? = null
    private var imageCapture: ImageCapture? = null
    /**
     * Filled with the face frame's on-screen position in the layout listener registered by
     * `onCreate`.
     */
    private val faceFrame: FrameFace = FrameFace()


    /**
     * Makes `setupCameraProvider` register its layout listeners only once per activity instance.
     */
    private var setupPending: Boolean = true
    /**
     * Inflated on first access. `onCreate` sets its root as the content view before any listener
     * reads views from it.
     */
    private val binding by lazy { ActivitySelfieAinuLivenessBinding.inflate(layoutInflater) }

    /**
     * Binds a front-camera preview and a square still-capture use case to this activity's
     * lifecycle. It must run on the main thread, which the main-executor listener in
     * `setupCameraProvider` guarantees.
     */
    fun bindCamera(cameraProvider: ProcessCameraProvider) {
        val cameraInfoListener = System.currentTimeMillis()

        val previewBuilder = Preview.Builder()

        // Turns autofocus off and fixes the lens at focus distance 3, which camera2 expresses in
        // diopters (about a third of a metre), so the preview stays sharp for a face held at arm's
        // length.
        Camera2Interop.Extender(previewBuilder)
            .setCaptureRequestOption(
                CaptureRequest.CONTROL_AF_MODE,
                CaptureRequest.CONTROL_AF_MODE_OFF
            )
            .setCaptureRequestOption(
                CaptureRequest.LENS_FOCUS_DISTANCE,
                3f
            )

        val preview =
            previewBuilder.setTargetResolution(
                Size(1440, 1920)
            )
                .build()

        val faceCam = CameraSelector.Builder().requireLensFacing(
            CameraSelector.LENS_FACING_FRONT
        ).build()

        imageCapture = ImageCapture.Builder()
            .setTargetResolution(Size(1504, 1504))
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()

        cameraExecutor = Executors.newSingleThreadExecutor()

        // Lifecycle binding means CameraX starts and stops these use cases with the activity, with
        // no explicit unbind.
        camera = cameraProvider.bindToLifecycle(
            this,
            faceCam,
            imageCapture,
            preview
        )

        // Clears any focus or metering regions so the fixed manual focus set above is not
        // overridden.
        camera?.cameraControl?.cancelFocusAndMetering()

        if (camera != null) {
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
        }

    }

    /**
     * Defers camera startup until the preview view has had a layout pass and the mask view has had
     * the next one. Each listener removes itself, so each fires once.
     */
    private fun setupCameraProvider() {
        if (!setupPending) return

        setupPending = false

        this.binding.previewView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.previewView.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )

                    binding.maskPreview.viewTreeObserver.addOnGlobalLayoutListener(
                        object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                binding.maskPreview.viewTreeObserver.removeOnGlobalLayoutListener(
                                    this
                                )

                                val cameraFuture =
                                    ProcessCameraProvider.getInstance(this@ManualSelfieTencentLivenessActivity)
                                // The listener runs on the main executor, which both
                                // `future.get()` and `bindToLifecycle` in the chain require.
                                cameraFuture.addListener(
                                    {
                                        bindCameraProvider(
                                            this@ManualSelfieTencentLivenessActivity,
                                            cameraFuture
                                        )
                                    },
                                    ContextCompat.getMainExecutor(this@ManualSelfieTencentLivenessActivity)
                                )
                            }
                        })

                }
            })
    }

    /**
     * Called only once the future has completed, so `get()` returns at once. If provider
     * initialisation failed, the error is logged and the camera stays unbound, leaving the preview
     * empty.
     */
    fun bindCameraProvider(
        activity: ManualSelfieTencentLivenessActivity,
        future: ListenableFuture<ProcessCameraProvider>
    ) {
        try {
            val cameraProvider = future.get()

            cameraProvider?.let {
                activity.bindCamera(it)
            }
        } catch (e: ExecutionException) {
            Log.e("ROBIN", "Camera provider error: $e")
        } catch (e: InterruptedException) {
            Log.e("ROBIN", "Camera provider error: $e")
        }
    }

    /**
     * Returns without capturing if the camera has not been bound yet. Capture callbacks run on
     * `cameraExecutor`.
     */
    private fun takePhoto() {
        val executor = cameraExecutor ?: return
        val imageCapture = imageCapture ?: return
        imageCapture.takePicture(
            executor,
            object : ImageCapture.OnImageCapturedCallback() {

            }
        )
    }

    /**
     * Does not call super, so the activity stays open until the cancel request answers. It then
     * finishes with `RESULT_OK` whatever response or code comes back. The overlay shown first
     * swallows taps meanwhile, through the empty click listener set in `onCreate`.
     */
    override fun onBackPressed() {
        this.binding.progressBackground.visibility = View.VISIBLE
        ServiceUtil.sendCancelStatus(lifecycleScope, "CompareFace", object :
            ServiceCallback {
            override fun onResult(responseSendVideoCallStatus: ResponseSendVideoCallStatus?, code: Int) {
                setResult(RESULT_OK, intent)
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(this.binding.root)

        // `FLAG_SECURE` blocks screenshots and screen recording of this window and hides its
        // content on non-secure displays.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        if (ValueTemp.documentType == "idcard")
            ValueTemp.captureType = "SELFIE"
        else
            ValueTemp.captureType = "SELFIE"

        val currentOrientation = resources.configuration.orientation

        supportActionBar?.hide()

        // Android R and later hide the status bar through the insets controller. Older versions
        // fall back to the full-screen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars())
            }
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        val intent = intent

        try {
            intent.getStringExtra("isManualPassport")
        } catch (e: java.lang.Exception) {
        }

        // Set early, so leaving by any route reports `RESULT_OK` with the launching intent.
        this.setResult(RESULT_OK, intent)

        // The content view is already set here, so the layout listeners it registers will fire on
        // the first pass.
        this.setupCameraProvider()

        binding.prepareTextView.text =
            KYCLanguageDynamic.subtitlesLanguage.selfie?.Please_be_ready_for_a_selfie_shot
        binding.textStatus.text = KYCLanguageDynamic.subtitlesLanguage.selfie?.Loading

        // Sizes the face frame once after first layout: the width is capped at 925 px and the
        // height is 120% of the width, using integer arithmetic. For example, 1080 becomes 925 ×
        // 1110, and 801 becomes 801 × 961 because 96120 / 100 truncates.
        this.binding.activityKycFaceFrame.frameFaceRelativeLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        binding.activityKycFaceFrame.frameFaceRelativeLayout.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                        val w = binding.activityKycFaceFrame.frameFaceRelativeLayout.measuredWidth
                        val params =
                            binding.activityKycFaceFrame.frameFaceRelativeLayout.layoutParams

                        val tempSize = if (w > 925) 925 else w
                        val hRatio = tempSize * 120 / 100
                        params.height = hRatio
                        params.width = tempSize

                        binding.activityKycFaceFrame.frameFaceRelativeLayout.layoutParams = params

                        // The right and left sides get zero width with equal weight, so they split
                        // whatever space the content-wrapping centre leaves. Both sides share one
                        // params object.
                        val rightLeftLayoutParams = LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
                        )

                        binding.activityKycFaceFrame.frameFaceRight.layoutParams =
                            rightLeftLayoutParams

                        binding.activityKycFaceFrame.frameFaceLeft.layoutParams =
                            rightLeftLayoutParams

                        val centerLayoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        binding.activityKycFaceFrame.linearFaceCenter.layoutParams =
                            centerLayoutParams

                        // The location and measured sizes are read before the new layout params
                        // are laid out, so they reflect the previous layout pass.
                        val location = IntArray(2)

                        binding.activityKycFaceFrame.frameFaceRelativeLayout.getLocationOnScreen(
                            location
                        )

                        faceFrame.left = location[0]

                        faceFrame.top = location[1]

                        faceFrame.right = binding.activityKycFaceFrame.frameFaceRelativeLayout.measuredHeight

                        faceFrame.bottom = binding.activityKycFaceFrame.frameFaceRelativeLayout.measuredWidth

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
        // ARGB hex literals exceed `Int` range as `Long` values, hence `toInt()`. The `0x88` alpha
        // on the progress overlay below makes it about 53% opaque black.
        binding.subtitleTextView.setTextColor(0xFF1F3102.toInt())
        binding.subtitleTextView.setBackgroundColor(0xFFB8F416.toInt())
        binding.prepareTextView.setTextColor(0xFF1F3102.toInt())
        binding.prepareTextView.setBackgroundColor(0xFFB8F416.toInt())

        binding.textStatus.setTextColor(0xFF1F3102.toInt())
        binding.textStatus.setBackgroundColor(0xFFB8F416.toInt())
        binding.tvCountKYC.setTextColor(0xFF1F3102.toInt())
        binding.tvCountKYC.setBackgroundColor(0xFFB8F416.toInt())

        binding.progressBackground.setBackgroundColor(0x88000000.toInt())

        binding.activityKycFaceFrame.cornerTopLeft1.setBackgroundColor(0xFFB8F416.toInt())
        binding.activityKycFaceFrame.cornerTopLeft2.setBackgroundColor(0xFFB8F416.toInt())
        binding.activityKycFaceFrame.cornerTopRight1.setBackgroundColor(0xFFB8F416.toInt())
        binding.activityKycFaceFrame.cornerTopRight2.setBackgroundColor(0xFFB8F416.toInt())
        binding.activityKycFaceFrame.cornerBottomRight1.setBackgroundColor(0xFFB8F416.toInt())
        binding.activityKycFaceFrame.cornerBottomRight2.setBackgroundColor(0xFFB8F416.toInt())
        binding.activityKycFaceFrame.cornerBottomLeft1.setBackgroundColor(0xFFB8F416.toInt())
        binding.activityKycFaceFrame.cornerBottomLeft2.setBackgroundColor(0xFFB8F416.toInt())

        binding.tvCountKYC.text = "กำลังค้นหาใบหน้า"

        // Draws the video surface above the activity window, so it covers any views overlapping
        // its area.
        this.binding.humanVideoView.setZOrderOnTop(true)

        // The empty listener consumes taps, so views beneath the visible progress overlay cannot
        // be clicked.
        this.binding.progressBackground.setOnClickListener {
        }

        // `SRC_IN` keeps the icon's shape (its alpha) and replaces its colours with the accent
        // colour.
        this.binding.takePictureImageView.setColorFilter(
            0xFFB8F416.toInt(),
            PorterDuff.Mode.SRC_IN
        )

        this.binding.takePictureImageView.visibility = View.GONE

        this.binding.takePictureImageView.setOnClickListener {
            takePhoto()
        }

        // Ends visible: in this manual flow the button is the only way to capture.
        binding.takePictureImageView.visibility = View.VISIBLE

        // The status, subtitle, counter and emoji views are hidden, so the text and colours set
        // above are not shown at start.
        binding.textStatus.visibility = View.GONE

        binding.subtitleTextView.visibility = View.GONE

        binding.tvCountKYC.visibility = View.GONE

        binding.emijiImage.visibility = View.GONE

    }

    /**
     * Stops the capture executor from taking new work. The camera use cases are released through
     * the lifecycle they were bound to.
     */
    override fun onDestroy() {
        cameraExecutor?.shutdown()
        super.onDestroy()

    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
