/*
 * Runs identity verification from two gallery images rather than the camera. Picking the card
 * image stores it in ImageFileTemp as a bitmap and as Base64 text, then posts it to the card
 * check; the mode 1 reply calls setCardStatus. Upload is enabled only once the card status is "N"
 * and a selfie is stored. Upload posts both images to the face check in mode 2. Retry sends again
 * with retryCount raised, while next sends the log id kept on the next button's tag to the
 * check-KYC log request in mode 0.
 */
package th.co.bribeza.kyc_lib.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.lifecycle.lifecycleScope
import org.json.JSONObject
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityUploadCardBinding
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.utils.DialogCommon
import th.co.bribeza.kyc_lib.utils.ImageFileTemp
import th.co.bribeza.kyc_lib.utils.ValueTemp
import java.io.ByteArrayOutputStream

/**
 * Identity check from two photos the user picks from the gallery (the ID card and a selfie)
 * instead of the camera: the card is checked when picked, then both are uploaded for the face
 * comparison. The replies are handled by UploadCardResponseHandler.
 */
class UploadCardActivity : KycBaseActivity() {

    lateinit var binding: ActivityUploadCardBinding
    val pickImageRequestCode = 101
    val pickSecondImageRequestCode = 102
    /**
     * Shares its name with the onActivityResult parameter, so the code there compares against
     * this.requestCode.
     */
    val requestCode = 103
    var retryCount = 0
    /**
     * Guards upload: while this is true, a further upload call returns without sending.
     */
    var isProcessing = false

    /** "N" once the card photo passed the check, "Y" when it failed, "" before any check. */
    var cardStatus = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUploadCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeButton.setOnClickListener(UploadCardClickListener(this, 0))
        binding.pickCardButton.setOnClickListener(UploadCardClickListener(this, 1))
        binding.pickSelfieButton.setOnClickListener(UploadCardClickListener(this, 2))
        binding.uploadButton.setOnClickListener(UploadCardClickListener(this, 3))
        binding.retryButton.setOnClickListener(UploadCardClickListener(this, 4))
        binding.nextButton.setOnClickListener(UploadCardClickListener(this, 5))
        // Disabled until updateUploadButton sees a passed card and a stored selfie.
        binding.uploadButton.isEnabled = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checked before the RESULT_OK filter, so even a cancel from the mobile-number step closes
        // this screen with that step's result.
        if (requestCode == this.requestCode) {
            // The mobile-number step ends the run with its own result.
            setResult(resultCode, data)
            finish()
            return
        }
        if (resultCode != Activity.RESULT_OK) return
        // A missing Uri, a stream that cannot be opened or an image the decoder cannot read all
        // return here with nothing stored.
        val bitmap = data?.data?.let { uri ->
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } ?: return
        if (requestCode == pickImageRequestCode) {
            ImageFileTemp.cardBitmap = bitmap
            // The Base64 text, not the bitmap, is what checkCard and upload send.
            ImageFileTemp.firstBase64 = StringBuilder(toBase64(bitmap))
            binding.cardImage.setImageBitmap(bitmap)
            // Only the card image is checked when picked; the selfie is just stored until upload
            // sends it.
            checkCard()
        } else if (requestCode == pickSecondImageRequestCode) {
            ImageFileTemp.image = bitmap
            ImageFileTemp.secondBase64 = StringBuilder(toBase64(bitmap))
            binding.selfieImage.setImageBitmap(bitmap)
        }
        // Runs after either pick, so choosing a selfie after a passed card enables upload at once.
        updateUploadButton()
    }

    fun onCloseClick() {
        // The cancel is recorded in ValueTemp as code "98" with message "CANCEL" before the screen
        // closes with RESULT_CANCELED.
        ValueTemp.resultCode = "98"
        ValueTemp.resultMessage = "CANCEL"
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /** Result of the card check (mode 1 of the reply handler). */
    fun setCardStatus(status: String) {
        cardStatus = status
        // Any status other than "N", including "Y", shows the default error text; "N" clears it.
        binding.cardStatusText.text = if (status == "N") "" else KYCTextLanguage.defaultErrorText
        updateUploadButton()
    }

    /** Asks for the run's check-KYC log; its reply (mode 0) ends the screen. */
    fun proceedToResult(checkKycLogId: String) {
        binding.progressLayout.visibility = View.VISIBLE
        val param = JSONObject()
        param.put("checkKycLogId", checkKycLogId)
        client().httpResponsePost(
            lifecycleScope, ValueTemp.baseUrl + "/api/v2/profile/get-check-kyc-log", param,
            UploadCardResponseHandler(this, 0)
        )
    }

    fun showRetryDialog(activity: Activity, isSubmitEnabled: Boolean, errorDetail: String) {
        showFailDialog(activity, KYCTextLanguage.defaultErrorText, isSubmitEnabled, errorDetail)
    }

    fun showErrorDialog(activity: Activity, isSubmitEnabled: Boolean, errorDetail: String) {
        showFailDialog(activity, KYCTextLanguage.defaultErrorText, isSubmitEnabled, errorDetail)
    }

    /** With a try left the user may send again; otherwise the run goes on to its result. */
    private fun showFailDialog(activity: Activity, message: String, isSubmitEnabled: Boolean, errorDetail: String) {
        // The two buttons are exclusive: true shows retry and hides next, false does the opposite.
        binding.retryButton.visibility = if (isSubmitEnabled) View.VISIBLE else View.GONE
        binding.nextButton.visibility = if (isSubmitEnabled) View.GONE else View.VISIBLE
        // The tag carries errorDetail until onNextClick sends it as the log id.
        binding.nextButton.tag = errorDetail
        // The subtitle is the message argument, and both showRetryDialog and showErrorDialog pass
        // the same default error text.
        DialogCommon().showDialog(
            activity,
            icon = DialogCommon.DialogIconType.ERROR,
            title = KYCTextLanguage.defaultErrorText,
            subTitle = message,
            confirmText = KYCTextLanguage.okText
        )
    }

    private fun checkCard() {
        binding.progressLayout.visibility = View.VISIBLE
        // Only the card image goes in this multipart post, with the mobile number, ID card and
        // transaction id from ValueTemp.
        client().httpresponsepostMultipath(
            lifecycleScope, ValueTemp.baseUrl + "/api/v2/kyc/verify/card",
            ImageFileTemp.firstBase64, null, null, null, null, null, null, ValueTemp.mobileNo,
            ValueTemp.idCard, ValueTemp.transactionId, null, null, false,
            object : th.co.bribeza.kyc_lib.network.HttpResponseHandler {
                override fun onHttpResponse(statusCode: Int, response: String?) {
                    // The reply is moved to the UI thread before the progress layout is hidden and
                    // mode 1 handles it.
                    runOnUiThread {
                        binding.progressLayout.visibility = View.GONE
                        UploadCardResponseHandler(this@UploadCardActivity, 1).onHttpResponse(statusCode, response)
                    }
                }
            }
        )
    }

    private fun upload() {
        if (isProcessing) return
        isProcessing = true
        binding.progressLayout.visibility = View.VISIBLE
        client().httpresponsepostMultipath(
            lifecycleScope, ValueTemp.baseUrl + "/api/v1/kyc/verify/face",
            ImageFileTemp.firstBase64, ImageFileTemp.secondBase64, "" + (1 - retryCount), "Y", null,
            null, null, ValueTemp.mobileNo, ValueTemp.idCard, ValueTemp.transactionId, null, null, true,
            UploadCardResponseHandler(this, 2)
        )
    }

    private fun updateUploadButton() {
        // Example: a card status of "N" with no selfie leaves upload disabled, and so does a
        // status of "Y" with a selfie.
        binding.uploadButton.isEnabled = cardStatus == "N" && ImageFileTemp.secondBase64.isNotEmpty()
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

    private fun toBase64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        // JPEG at quality 90; NO_WRAP keeps the Base64 text free of line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    companion object {
        @JvmField
        var DEFAULT_VALUE = 0
        @JvmField
        var DEFAULT_INDEX = 0

        @JvmStatic
        fun onUploadClick(activity: UploadCardActivity) {
            activity.upload()
        }

        @JvmStatic
        fun onRetryClick(activity: UploadCardActivity) {
            // Raised before upload, so the count field of that send already reflects this retry.
            activity.retryCount++
            activity.binding.retryButton.visibility = View.GONE
            activity.upload()
        }

        /** Goes on to the result with the log id of the last failed try. */
        @JvmStatic
        fun onNextClick(activity: UploadCardActivity) {
            // The tag is turned into text by concatenation, so the stored errorDetail is posted as
            // the log id.
            activity.proceedToResult("" + activity.binding.nextButton.tag)
        }
    }
}
