/*
 * Shows the stored result of the run, then closes through the check-KYC log request. onCreate
 * fills the text from ValueTemp and picks a branch: a stored code of "01" or disabled video shows
 * the result at once; any other code first checks the finishing-fail video. Confirm and back both
 * go through onConfirmClick. It sets RESULT_OK and posts the log id read from the intent, and its
 * reply handler finishes the screen.
 */
package th.co.bribeza.kyc_lib.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import org.json.JSONObject
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityResultPageBinding
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.AsyncHttpClientGetOnlyCode
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.ValueTemp

/**
 * Result of the run after the face step: the stored result is shown (a failed run plays the
 * finishing video first), and confirming asks for the run's check-KYC log, whose reply
 * (ActivityCallbackHandler, result-page kind) ends the screen.
 */
class ResultPageActivity : KycBaseActivity() {

    lateinit var binding: ActivityResultPageBinding
    var profileId = ""
    /**
     * Sent by onConfirmClick. It stays empty when the intent has no such extra, and the empty id
     * is still posted.
     */
    var checkKycLogId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResultPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        ValueTemp.currentScreen = "RESULT_PAGE"
        profileId = intent.getStringExtra("profileId") ?: ""
        checkKycLogId = intent.getStringExtra("checkKycLogId") ?: ""

        // Set before the branch so the text is already in place when showResult makes the result
        // view visible, whichever path reaches it.
        binding.resultText.text = ValueTemp.resultMessage
        binding.retryButton.text = KYCTextLanguage.okText
        binding.retryButton.setOnClickListener(ActivityClickListener(this, 2))

        // Example: code "01" shows the result now even with video enabled. Code "02" with video
        // enabled starts the video check instead.
        if (ValueTemp.resultCode == "01" || ValueTemp.isVideoDisabled) {
            showResult()
        } else {
            playFinishVideo()
        }
    }

    /** Checks the finishing video; VideoResponseHandler plays it or shows the result. */
    private fun playFinishVideo() {
        binding.loadingView.visibility = View.VISIBLE
        val url = HttpService().finishFailVideo
        val client = AsyncHttpClientGetOnlyCode()
        // Only the authorization and channel headers go with this GET, unlike the five headers
        // sent with the log POST.
        client.headers = hashMapOf("Authorization" to ValueTemp.authorization, "channel" to ValueTemp.channel)
        // The player listeners are attached before the request is sent, and the same URL goes to
        // the handler parsed as a Uri.
        binding.videoView.setOnPreparedListener(MediaPlayerPreparedListener(this, 1))
        binding.videoView.setOnInfoListener(MediaInfoListener(this, 1))
        binding.videoView.setOnErrorListener(PlaybackErrorListener(this, 0))
        client.httpResponseGet(lifecycleScope, url, VideoResponseHandler(this, Uri.parse(url), 0))
    }

    private fun showResult() {
        binding.videoView.visibility = View.GONE
        binding.statusText.visibility = View.GONE
        binding.resultView.visibility = View.VISIBLE
        binding.retryButton.visibility = View.VISIBLE
        binding.loadingView.visibility = View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back does the same as confirm, so leaving this screen always goes through the log
        // request instead of finishing at once.
        onConfirmClick(this)
    }

    companion object {
        @JvmField
        var DEFAULT_VALUE = 0
        @JvmField
        var DEFAULT_INDEX = 0
        @JvmField
        var pageCode = 0
        private const val RESULT_PAGE_API = 4

        /** Asks for the check-KYC log of the run; the reply closes the screen. */
        @JvmStatic
        fun onConfirmClick(activity: ResultPageActivity) {
            activity.binding.loadingView.visibility = View.VISIBLE
            // The result is set before the request, so it is already in place when the reply
            // handler ends the screen.
            activity.setResult(RESULT_OK, activity.intent)
            val client = AsyncHttpClient()
            client.headers = hashMapOf(
                "Authorization" to ValueTemp.authorization,
                "channel" to ValueTemp.channel,
                "language" to ValueTemp.language,
                "platform" to "android",
                "version" to ValueTemp.version
            )
            val param = JSONObject()
            param.put("checkKycLogId", activity.checkKycLogId)
            client.httpResponsePost(
                activity.lifecycleScope, ValueTemp.baseUrl + "/api/v2/profile/get-check-kyc-log", param,
                ActivityCallbackHandler(activity, RESULT_PAGE_API)
            )
        }
    }
}
