/*
 * Turns each state of a network Resource into screen feedback for BarcodeNumberFragment, with the
 * constructor's step choosing which response is expected. Every branch shows loading on LOADING
 * and hides it on SUCCESS or ERROR. Step 0 reads a marketplace verification, stores package,
 * mobile number and marketplace flag on the fragment, and opens a success dialog. Step 1 reads a
 * token response, saves the token and launches the camera permission request. Any other step, on
 * success, sends the entered barcode for marketplace verification, which is the request whose
 * response type step 0 reads.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import android.Manifest
import com.dynatrace.android.agent.Dynatrace
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showDialogMessage
import th.com.braravia.android.common.dialog.showErrorMessage
import th.com.braravia.android.common.dialog.showChildDialog
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.orFalse
import th.com.braravia.android.common.module.login.model.request.VerifySerialBody
import th.com.braravia.android.common.module.login.model.response.LoginResponse
import th.com.braravia.android.common.module.login.model.response.TokenBypassResponse
import th.com.braravia.android.common.module.login.model.response.VerifyMkpData
import th.com.braravia.android.common.module.login.model.response.VerifyMkpResponse
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class BarcodeNumberResultHandler(
    private val fragment: BarcodeNumberFragment,
    private val step: Int
) : (Resource<*>) -> Unit {
    override fun invoke(resourceObject: Resource<*>) {
        when (step) {
            0 -> {
                when (resourceObject.status) {
                    Status.ERROR -> {
                        fragment.apply {
                            hideLoading(this)
                            resourceObject.run {
                                // A 400 is shown as an invalid number, with the server's message
                                // as description, or an empty description when the message is
                                // null.
                                if (code == 400) {
                                    val activity = fragment.requireActivity()
                                    val failHeadMsg =
                                        activity.resources.getString(R.string.market_place_invalid_number)
                                    val failDescriptionMsg: String = message ?: ""
                                    DialogManager.showAlertDialog(
                                        activity,
                                        failHeadMsg, failDescriptionMsg,
                                        R.drawable.image_dialog_failed,
                                        EmptyAlertListener()
                                    )
                                } else {
                                    // Other errors show the message when it has text, and fall
                                    // back to the fragment's showChildDialog when it is null or
                                    // empty.
                                    if (!message.isNullOrEmpty()) {
                                        showDialogMessage(fragment, message!!, null)
                                    } else {
                                        showChildDialog()
                                    }
                                }
                            }
                        }
                    }
                    Status.LOADING -> {
                        showLoading(fragment)
                    }
                    Status.SUCCESS -> {
                        // Loading is hidden first, so a null response or null inner data ends the
                        // flow with no dialog at all.
                        hideLoading(fragment)
                        (resourceObject.data as VerifyMkpResponse?)?.run {
                            (this.data as VerifyMkpData?)?.let {
                                it.run {
                                    fragment.mainPackageName = packageName.toString()
                                    // A missing mobileNoLeadingZero is stored as an empty string.
                                    fragment.mobileNo = mobileNoLeadingZero ?: ""
                                    fragment.isMarketPlace = isNewSimMarketplace.orFalse()
                                }
                                // What happens when the user confirms the success dialog is left
                                // to TokenBypassAlertListener, built with this same fragment.
                                val failHeadMsg =
                                    fragment.requireContext().getString(R.string.market_place_serial_number_verification_success)
                                val failDescriptionMsg =
                                    fragment.requireContext().getString(R.string.text_next_step)
                                DialogManager.showAlertDialog(
                                    fragment.requireActivity(),
                                    failHeadMsg, failDescriptionMsg,
                                    R.drawable.image_dialog_succeed,
                                    TokenBypassAlertListener(fragment)
                                )
                            }
                        }

                    }
                }
            }
            1 -> {
                when (resourceObject.status) {
                    Status.ERROR -> {
                        hideLoading(fragment)
                        val message = resourceObject.message.toString()
                        showErrorMessage(fragment, message)
                    }
                    Status.LOADING -> {
                        showLoading(fragment)
                    }
                    Status.SUCCESS -> {
                        hideLoading(fragment)
                        (resourceObject.data as TokenBypassResponse?)?.let { response ->
                            (response.data as LoginResponse?)?.let {
                                // The id card number replaces fragment.barcodeNumber here.
                                // BarcodeNumberKycCallback passes fragment.barcodeNumber to
                                // configureKycWithIdCard once its result is true, so this
                                // assignment must come before the permission launch at the end of
                                // the block.
                                it.run {
                                    //Tracking login
                                    Dynatrace.identifyUser(mobileNo)

                                    // The same rocketToken is kept in three places: the KYC
                                    // library's ValueTemp, and both the token and the status token
                                    // of GomoStringDatabase.
                                    rocketToken.also { token ->
                                        ValueTemp.token = token
                                    }

                                    fragment.barcodeNumber = idCardNumber

                                    GomoStringDatabase.getInstance().token = (rocketToken)

                                    GomoStringDatabase.getInstance()
                                        .setStatusToken(rocketToken)
                                    GomoStringDatabase.getInstance()
                                        .setMobile(mobileNo)
                                    // The SMS text comes from the outer response's message, not
                                    // from the LoginResponse.
                                    GomoStringDatabase.getInstance()
                                        .smsMessage = response.message.toString()
                                    // Launched last, after every value above is stored.
                                    fragment.requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                                }
                            }

                        }
                    }
                }
            }
            else -> {
                when (resourceObject.status) {
                    Status.ERROR -> {
                        hideLoading(fragment)
                        fragment.apply {
                            // For this step any error, with or without a message, shows
                            // showChildDialog.
                            showChildDialog()
                        }
                    }
                    Status.LOADING -> {
                        showLoading(fragment)
                    }
                    Status.SUCCESS -> {
                        fragment.apply {
                            hideLoading(this)
                            // The response data is not read here; the serial sent is the barcode
                            // field's textNoFormat, tagged with methodType barcode.
                            binding.edtNumberBarcode.textNoFormat.toString().also {
                                viewModel.requestVerifyMarketPlaceData(
                                    VerifySerialBody(
                                        serialNo = it,
                                        methodType = "barcode"
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
