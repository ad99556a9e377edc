/*
 * Turns network Resource updates into steps on a BarcodeScanFragment, with handlerCase fixing
 * which step an instance handles. Case 0 reads a VerifyMkpResponse, copies the package name,
 * mobile number and marketplace flag onto the fragment, and shows a success dialog that continues
 * through ScanTokenBypassConfirm. Case 1 reads a TokenBypassResponse, stores the token and mobile
 * number, and then starts VerifyKYC. Any other case treats success as the cue to send the
 * marketplace verify request for the scanned barcode. Every case shows loading on LOADING and
 * hides it first on SUCCESS or ERROR.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.TaggedCallback
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.dialog.showMessage
import th.com.braravia.android.common.dialog.showSuccessDialog
import th.com.braravia.android.common.extension.orFalse
import th.com.braravia.android.common.module.login.model.request.VerifySerialBody
import th.com.braravia.android.common.module.login.model.response.LoginResponse
import th.com.braravia.android.common.module.login.model.response.TokenBypassResponse
import th.com.braravia.android.common.module.login.model.response.VerifyMkpData
import th.com.braravia.android.common.module.login.model.response.VerifyMkpResponse
import th.com.braravia.android.gomomobile.module.marketplace.adapter.KycTencent
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

/**
 * handlerCase is only compared with 0 and 1, so every other value, negative or large, runs the
 * else branch.
 */
class BarcodeScanResultHandler(
    private val barcodeScanFragment: BarcodeScanFragment,
    private val handlerCase: Int
) :
    (Resource<*>) -> Unit {

    override operator fun invoke(httpResource: Resource<*>) {

        when (handlerCase) {
            0 -> {
                val status = httpResource.status
                val message = httpResource.message

                when (status) {
                    Status.LOADING -> {
                        showLoading(barcodeScanFragment)
                    }

                    Status.SUCCESS -> {

                        barcodeScanFragment.hideLoading()
                        // The data casts are unchecked, so a Resource carrying another type throws
                        // here. Null data or null inner data ends the branch with loading hidden
                        // and no dialog.
                        val verifyMkpResponse = httpResource.data as VerifyMkpResponse?
                        if (verifyMkpResponse != null) {
                            val verifyMkpData = verifyMkpResponse.data as VerifyMkpData?
                            if (verifyMkpData != null) {
                                // Missing fields become an empty string or false instead of null.
                                // They are set before the dialog below is shown, so they are in
                                // place whatever its confirm action reads.
                                barcodeScanFragment.mainPackageName = verifyMkpData.packageName.orEmpty()
                                barcodeScanFragment.mobileNo = verifyMkpData.mobileNoLeadingZero.orEmpty()
                                barcodeScanFragment.isMarketPlace = verifyMkpData.isNewSimMarketplace.orFalse()

                                val title = barcodeScanFragment.requireContext().getString(R.string.market_place_scan_complete)
                                val message = barcodeScanFragment.requireContext().getString(R.string.market_place_proceed_to_next_step)

                                showSuccessDialog(barcodeScanFragment, R.drawable.image_dialog_succeed, title, message, ScanTokenBypassConfirm(barcodeScanFragment))
                            }
                        }
                    }
                    Status.ERROR -> {
                        barcodeScanFragment.hideLoading()
                        // Only code 400 gets the fail dialog with RestartScannerAlert. Any other
                        // code, including none, takes the else path.
                        when (httpResource.code) {
                            400 -> {
                                DialogManager.showFailDialog(
                                    barcodeScanFragment.requireActivity(),
                                    barcodeScanFragment.requireContext().getString(R.string.market_place_scan_fail),
                                    message.toString(),
                                    R.drawable.image_dialog_failed,
                                    RestartScannerAlert(barcodeScanFragment)
                                )
                            }
                            else -> {
                                // With a non-empty message, the scanner restarts only after the
                                // user closes the alert. With an empty message, it restarts at
                                // once.
                                if (message!!.isNotEmpty()) {
                                    DialogManager.showAlertDialog(barcodeScanFragment.requireContext(), message, barcodeScanFragment.resources.getString(R.string.close)
                                    ) { barcodeScanFragment.restartScanner() }

                                } else {
                                    barcodeScanFragment.restartScanner()
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val status = httpResource.status
                // This cast runs before the status check, so it also runs for LOADING and ERROR.
                // There data may be null, which the nullable cast accepts.
                val tokenBypassResponse = httpResource.data as TokenBypassResponse?

                when (status) {
                    Status.LOADING -> {
                        showLoading(barcodeScanFragment)
                    }
                    Status.SUCCESS -> {
                        barcodeScanFragment.hideLoading()
                        if (tokenBypassResponse != null) {
                            val loginResponse = tokenBypassResponse.data as LoginResponse?
                            if (loginResponse != null) {

                                // Dynatrace tags the user with the mobile number before any token
                                // is stored.
                                Dynatrace.identifyUser(loginResponse.mobileNo)

                                // The same rocketToken goes to ValueTemp.token and to both the
                                // token and status-token slots of GomoStringDatabase.
                                ValueTemp.token = loginResponse.rocketToken
                                GomoStringDatabase.getInstance().setToken(loginResponse.rocketToken)
                                GomoStringDatabase.getInstance().setStatusToken(loginResponse.rocketToken)
                                GomoStringDatabase.getInstance().setMobile(loginResponse.mobileNo)
                                // The response's top-level message is saved, not a field of the
                                // login data.
                                GomoStringDatabase.getInstance().setSmsMessage(tokenBypassResponse.message.toString())
                                // KYC is configured with the ID card number before
                                // VerifyKYC.start. The TaggedCallback wraps the fragment with tag
                                // 17.
                                KycTencent.configureKycWithIdCard(loginResponse.idCardNumber)
                                VerifyKYC.start(barcodeScanFragment.requireActivity(), TaggedCallback(17, barcodeScanFragment))
                            }
                        }
                    }
                    Status.ERROR -> {
                        barcodeScanFragment.hideLoading()
                        // Errors here show the server message as it is and do not restart the
                        // scanner, unlike case 0.
                        barcodeScanFragment.showMessage(httpResource.message.toString())
                    }
                }
            }
            else -> {
                when (httpResource.status) {
                    Status.LOADING -> {
                        showLoading(barcodeScanFragment)
                    }
                    Status.SUCCESS -> {
                        barcodeScanFragment.hideLoading()
                        // This resource's data is never read; success only triggers the next
                        // request. That request is built from barcodeNumber (empty if null) with
                        // the literal source "scan".
                        barcodeScanFragment.viewModel.requestVerifyMarketPlaceData(VerifySerialBody(barcodeScanFragment.barcodeNumber.orEmpty(), "scan"))
                    }
                    Status.ERROR -> {
                        barcodeScanFragment.hideLoading()
                        // On error the fragment's default dialog is shown, not the server message.
                        barcodeScanFragment.showDefaultDialog()
                    }
                }
            }
        }
    }
}
