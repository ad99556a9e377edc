/*
 * Reacts to a Boolean activity result and to the KYC library's outcome. True configures KYC with
 * the fragment's barcodeNumber and starts VerifyKYC, while false shows a camera-access alert. The
 * library's result code goes back to the fragment through KycStartRunnable on the UI thread.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import androidx.activity.result.ActivityResultCallback
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.callback.KYCCallback
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.gomomobile.module.marketplace.adapter.KycTencent

class BarcodeNumberKycCallback(private val fragment: BarcodeNumberFragment) :
    ActivityResultCallback<Boolean>,
    KYCCallback {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            KycTencent.configureKycWithIdCard(fragment.barcodeNumber)
            fragment.requireActivity().also {
                // A fresh callback for the same fragment receives the library's onResult.
                VerifyKYC.start(it, BarcodeNumberKycCallback(fragment))
            }
        } else {
            val activity = fragment.requireActivity()
            DialogManager.showAlertDialog(
                activity,
                fragment.getString(R.string.market_place_cannot_access_camera),
                fragment.getString(R.string.market_place_allow_camera),
                R.drawable.image_dialog_fail_camera,
                CameraPermissionAlertListener(fragment)
            )
        }
    }

    override fun onResult(resultCode: String?, isRegistrationFlow: Boolean?) {
        val kycStartRunnable = KycStartRunnable(
            fragment = fragment,
            text = resultCode,
            flag = isRegistrationFlow,
            mode = 0
        )
        // Mode 0 makes the runnable treat the fragment as a BarcodeNumberFragment, and
        // runOnUiThread keeps its dialog and field updates on the main thread.
        fragment.requireActivity().runOnUiThread(kycStartRunnable)
    }

}
