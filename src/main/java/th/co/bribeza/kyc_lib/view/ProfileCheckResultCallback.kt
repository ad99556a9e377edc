/*
 * Shows the error message of a profile-check response in a one-button dialog once a status reply
 * arrives, and ends the run when the user presses OK. onResult builds the dialog from the
 * popup_ok_cancel layout, tints it with the theme colours and hides the cancel button. Back press
 * and outside touch cannot close it, so OK is the only way out. handleDialogOk dismisses the
 * dialog, stores code "09" with "PROJECT_NAME_NOT_SUPPORT" and sends that status. On a "200" reply
 * it passes them to the host callback and logs them; otherwise the activity's reportUnknownError
 * takes over.
 */
package th.co.bribeza.kyc_lib.view

import android.app.AlertDialog
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import org.json.JSONObject
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.network.response.ProfileCheckKycResponse
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.braravia.android.GOMOThailand.R

class ProfileCheckResultCallback(private val activity: CheckKYCActivity, private val profileResponse: ProfileCheckKycResponse) : ServiceCallback {

    override fun onResult(data: ResponseSendVideoCallStatus?, type: Int) {
        // FLAG_SECURE keeps the dialog window out of screenshots, as on the activity itself.
        val dialog = AlertDialog.Builder(activity).create()
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.popup_ok_cancel, null)

        val dialog_parent = dialogView.findViewById<LinearLayout>(R.id.dialog_parent)
        val title_TextView = dialogView.findViewById<TextView>(R.id.title_TextView)
        val cancelButton_TextView = dialogView.findViewById<TextView>(R.id.cancelButton_TextView)
        val okButton_TextView = dialogView.findViewById<TextView>(R.id.okButton_TextView)
        val lineBetweenButton_View = dialogView.findViewById<View>(R.id.lineBetweenButton_View)
        val bgPopUpBackground = dialogView.findViewById<LinearLayout>(R.id.bgPopUpBackground)
        val lineUpButton = dialogView.findViewById<View>(R.id.lineUpButton)
        lineUpButton.setBackgroundColor(-4342339)

        lineUpButton.setBackgroundColor(-4342339)
        // BlendModeColorFilter exists only from API 29, so older devices tint the background
        // through the PorterDuff setColorFilter call instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            bgPopUpBackground.background.colorFilter =
                BlendModeColorFilter(KycSdkThemeColor.colorLightGray, BlendMode.SRC_ATOP)
        } else {
            bgPopUpBackground.background.setColorFilter(KycSdkThemeColor.colorLightGray, PorterDuff.Mode.SRC_ATOP)
        }

        title_TextView.setTextColor(KycSdkThemeColor.colorDarkGray)
        okButton_TextView.setTextColor(KycSdkThemeColor.colorAccentBlue)
        cancelButton_TextView.setTextColor(KycSdkThemeColor.colorAccentBlue)

        cancelButton_TextView.text = KYCTextLanguage.cancelButtonText
        okButton_TextView.text = KYCTextLanguage.okButtonText
        okButton_TextView.text = KYCTextLanguage.okButtonText
        // With the cancel button and its separator gone, OK is the only visible action.
        cancelButton_TextView.visibility = View.GONE
        lineBetweenButton_View.visibility = View.GONE

        // The dialog's title is the server's error text from the profile-check response.
        title_TextView.text = profileResponse.errorMessage
        okButton_TextView.setOnClickListener { handleDialogOk(dialog, data, activity) }
        // An empty listener makes the parent consume its taps so they do nothing.
        dialog_parent.setOnClickListener { }
        cancelButton_TextView.setOnClickListener(DialogDismissClickListener(dialog, 1))

        // Neither back press nor a touch outside closes the dialog; only OK does.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setView(dialogView)
        dialog.setOnDismissListener(KycDismissListener(activity, 1))
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    companion object {
        fun handleDialogOk(dialog: AlertDialog, status: ResponseSendVideoCallStatus?, activity: CheckKYCActivity) {
            // The isShowing guard means only the first tap on OK reports the outcome; taps after
            // dismissal do nothing.
            if (dialog.isShowing) {
                dialog.dismiss()

                ValueTemp.appVersion = "09"
                ValueTemp.requestNo = "PROJECT_NAME_NOT_SUPPORT"
                val jsonBody: JSONObject? = JSONObject()
                jsonBody?.put("platform", "Android")
                jsonBody?.put("service", "")


                ServiceUtil.sendVideoCallStatus(activity.lifecycleScope, ValueTemp.appVersion, ValueTemp.requestNo, jsonBody, object : ServiceCallback{
                    override fun onResult(status: ResponseSendVideoCallStatus?, type: Int) {
                        // Only a "200" reply forwards "09" to the host; anything else becomes "99"
                        // through reportUnknownError.
                        if (status?.resultCode == "200") {
                            ValueTemp.kycCallback?.onResult(ValueTemp.appVersion, VerifyKYC.isRunning)
                            ServiceUtil.checkKycLog(activity.lifecycleScope, activity, activity.binding.progressBackground, "")
                        } else {
                            activity.reportUnknownError()
                        }
                    }
                })
            }
        }
    }
}
