package th.co.bribeza.kyc_lib.view

import android.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.callback.DialogClickCallback
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.network.response.ProfileCheckKycResponse
import th.co.bribeza.kyc_lib.utils.AlertDialogUtil
import th.co.bribeza.kyc_lib.utils.ValueTemp

/**
 * Reply to the "09 PROJECT_NAME_NOT_SUPPORT" status that CheckKYCActivity sends when the
 * check-KYC answer carries an errorMessage (routed through TaggedCallback kind 10). The server's
 * message is shown first; its OK hands the stored result to the host and closes the flow. A
 * reply other than "200" ends as the unknown-error result instead.
 */
class CheckKycInitialObserveCallback(
    val activity: CheckKYCActivity,
    val forecast: ProfileCheckKycResponse,
) : ServiceCallback {
    override fun onResult(dataResponse: ResponseSendVideoCallStatus?, resultCode: Int) {
        // A null reply is replaced by a default-built status, so it goes through the same
        // resultCode check instead of failing on null.
        val status = dataResponse ?: ResponseSendVideoCallStatus()
        val code = resultCode
        // The spinner is hidden before the branch, so neither the error path nor the dialog leaves
        // it showing.
        activity.binding.progressBackground.visibility = android.view.View.GONE
        if (status.resultCode != "200") {
            activity.reportUnknownError()
            return
        }
        // A missing errorMessage still shows the dialog, with empty text; the flow only ends from
        // its OK.
        AlertDialogUtil.showInfoDialogWithCallback(activity, forecast.errorMessage ?: "",
            object : DialogClickCallback {
                override fun onClick() {
                    finishFlow(activity)
                }
            })
    }

    companion object {
        /** OK of a dialog built around the status reply: the dialog closes and the flow ends. */
        @JvmStatic
        fun onDialogButtonClick(dialog: AlertDialog, status: ResponseSendVideoCallStatus, activity: CheckKYCActivity) {
            // Dismiss only a dialog that is still open; the flow ends either way.
            if (dialog.isShowing) dialog.dismiss()
            finishFlow(activity)
        }

        /** Hands the stored result to the host; the empty log id makes checkKycLog finish the screen. */
        private fun finishFlow(activity: CheckKYCActivity) {
            // The host gets the stored result first, because checkKycLog with an empty id then
            // finishes the screen.
            ValueTemp.kycCallback?.onResult(ValueTemp.resultCode, VerifyKYC.isRunning)
            ServiceUtil.checkKycLog(activity.lifecycleScope, activity, activity.binding.progressBackground, "")
        }
    }
}
