/*
 * Handles web page load failures for KycOpenDeeplinkActivity by hiding the loading overlay and the
 * web view. When no external app launch is pending, it offers a retry dialog until retryCount
 * reaches maxRetries and then finishes with code "19". Retry reloads the URL from the
 * "open_qr_deeplink" extra, and cancel ends the activity with RESULT_CANCELED.
 */
package th.co.bribeza.kyc_lib.view.deeplink.open

import android.app.Activity
import androidx.core.view.isVisible
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.utils.DialogCommon
import th.co.bribeza.kyc_lib.utils.ValueTemp

class ConfigWebViewCallback(val activity: KycOpenDeeplinkActivity): KycOpenDeeplinkWebViewClient.DeeplinkCallback {
    override fun onLoadFailed() {
        activity.setFullscreenLoadingVisible(false)
        activity.contentBinding.web.isVisible = false
        // After an external launch, no dialog is shown; the screen is ended from the activity's
        // onResume instead.
        if(!activity.launchedExternally) {
            // With retryCount starting at 0 and maxRetries 3, the dialog appears for counts 0, 1
            // and 2. A failure after the third retry goes straight to finishWithCode("19").
            if(activity.retryCount<activity.maxRetries) {
                DialogCommon().showDialog(
                    activity,
                    icon = DialogCommon.DialogIconType.ERROR,
                    title = KYCTextLanguage.deeplinkErrorTitle,
                    subTitle = KYCTextLanguage.deeplinkErrorMessage,
                    confirmText = KYCTextLanguage.deeplinkErrorConfirm,
                    cancelText = KYCTextLanguage.deeplinkErrorCancel,
                    listener = object: DialogCommon.IDialogListener {
                        override fun onListener(textEvent: String?, isSelected: Boolean) {
                            // The count is raised before reloading, so the next failure sees the
                            // new value.
                            activity.retryCount++
                            activity.loadWebUrl(activity.intent.extras?.getString("open_qr_deeplink"))
                        }
                    },
                    cancelListener = object: DialogCommon.IDialogListener {
                        override fun onListener(textEvent: String?, isSelected: Boolean) {
                            activity.setResult(Activity.RESULT_CANCELED)
                            activity.finish()
                        }
                    }
                )
            } else {
                activity.finishWithCode("19")
            }
        }
        // The screen name is set on every failure, including when a dialog is skipped or the
        // activity is finishing.
        ValueTemp.currentScreen = "DEEP_LINK_THAID_ERROR"
    }

}
