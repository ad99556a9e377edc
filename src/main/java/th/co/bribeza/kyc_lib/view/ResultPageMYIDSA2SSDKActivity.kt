/*
 * Reports the stored result on arrival, then closes through the check-KYC log request. onCreate
 * shows the waiting layout and posts the transaction id with the result code and message from
 * ValueTemp. One ResultPageResponseHandler class takes both replies, told apart by mode 0 or 1.
 * Back calls onConfirmClick, the same step the confirm tap leads to.
 */
package th.co.bribeza.kyc_lib.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import org.json.JSONObject
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.databinding.ActivityResultPageMyidsa2ssdkBinding
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.utils.ValueTemp

/**
 * Result page of the MYIDSA2ASDK product: the stored result is reported first (reply: mode 0 of
 * ResultPageResponseHandler shows the waiting text or the error), and a tap asks for the run's
 * check-KYC log (mode 1), whose reply ends the screen.
 */
class ResultPageMYIDSA2SSDKActivity : KycBaseActivity() {

    lateinit var binding: ActivityResultPageMyidsa2ssdkBinding
    var checkKycLogId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResultPageMyidsa2ssdkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        ValueTemp.currentScreen = "RESULT_PAGE"
        checkKycLogId = intent.getStringExtra("checkKycLogId") ?: ""
        // The listener sits on the root layout, so a tap anywhere on the screen counts.
        binding.root.setOnClickListener(ActivityClickListener(this, 3))

        // Shown before the status post; the mode 0 reply decides what replaces it.
        binding.layoutWaiting.visibility = View.VISIBLE
        val param = JSONObject()
        param.put("transactionId", ValueTemp.transactionId)
        param.put("resCode", ValueTemp.resultCode)
        param.put("resMessage", ValueTemp.resultMessage)
        client().httpResponsePost(
            lifecycleScope, ValueTemp.baseUrl + "/api/v1/kyc/send-videocall-status", param,
            ResultPageResponseHandler(this, 0)
        )
    }

    /**
     * Headers are read from ValueTemp on each call, so every request carries the values current at
     * that moment.
     */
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

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back does the same as the tap, so the screen is never left without the log request.
        onConfirmClick(this)
    }

    companion object {
        @JvmField
        var DEFAULT_VALUE = 0
        @JvmField
        var DEFAULT_INDEX = 0

        @JvmStatic
        fun onConfirmClick(activity: ResultPageMYIDSA2SSDKActivity) {
            activity.binding.layoutLoading.visibility = View.VISIBLE
            // RESULT_OK is set before the request, so it is in place when the mode 1 reply ends
            // the screen.
            activity.setResult(RESULT_OK, activity.intent)
            val param = JSONObject()
            param.put("checkKycLogId", activity.checkKycLogId)
            activity.client().httpResponsePost(
                activity.lifecycleScope, ValueTemp.baseUrl + "/api/v2/profile/get-check-kyc-log", param,
                ResultPageResponseHandler(activity, 1)
            )
        }
    }
}
