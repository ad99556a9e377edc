/*
 * Turns network Resource updates into steps of PrepareKycActivity. With a handlerCase other than
 * 0, an instance takes a request's success as the cue to ask the viewModel for a token bypass for
 * the activity's mobileNo. Case 0 handles that TokenBypassResponse: it stores the rocketToken and
 * the response message, configures KycTencent with the ID card number, and starts VerifyKYC with a
 * KycTaskHandler. Errors hide the loading dialog, then show the server message in case 0 or the
 * activity's own dialog otherwise.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import com.dynatrace.android.agent.Dynatrace
import app.tasks.KycTaskHandler
import th.co.bribeza.kyc_lib.VerifyKYC
import th.com.braravia.android.common.dialog.hideLoadingDialog
import th.com.braravia.android.common.dialog.showErrorDialog
import th.com.braravia.android.common.dialog.showLoadingDialog
import th.com.braravia.android.common.module.login.model.response.LoginResponse
import th.com.braravia.android.common.module.login.model.response.TokenBypassBody
import th.com.braravia.android.common.module.login.model.response.TokenBypassResponse
import th.com.braravia.android.gomomobile.module.marketplace.adapter.KycTencent
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class PrepareKycResultHandler(
    private val prepareKycActivity: PrepareKycActivity,
    private val handlerCase: Int
) :
    (Resource<*>) -> Unit {

    override operator fun invoke(httpResource: Resource<*>) {

        when (handlerCase) {
            0 -> {
                val status = httpResource.status
                // The cast runs for every status, where data may be null, which the nullable cast
                // allows. Null response or login data ends the step with only the dialog hidden.
                val tokenBypassResponse = httpResource.data as TokenBypassResponse?

                when (status) {

                    Status.LOADING -> {
                        showLoadingDialog(prepareKycActivity)
                    }
                    Status.SUCCESS -> {
                        prepareKycActivity.hideLoadingDialog()
                        if (tokenBypassResponse != null) {
                            val loginResponse = tokenBypassResponse.data as LoginResponse?
                            if (loginResponse != null) {

                                Dynatrace.identifyUser(loginResponse.mobileNo)

                                val token = loginResponse.rocketToken
                                // extraValue takes the response's top-level message, not a field
                                // of the login data.
                                prepareKycActivity.extraValue = tokenBypassResponse.message

                                // The same rocketToken fills both the token and status-token
                                // slots.
                                GomoStringDatabase.getInstance().setToken(loginResponse.rocketToken)
                                GomoStringDatabase.getInstance().setStatusToken(loginResponse.rocketToken)
                                KycTencent.configureKycWithIdCard(loginResponse.idCardNumber)
                                // VerifyKYC starts only after the token is stored and KYC is
                                // configured. KycTaskHandler gets tag 9, the activity and the
                                // mobile number.
                                VerifyKYC.start(prepareKycActivity, KycTaskHandler(9, prepareKycActivity, loginResponse.mobileNo))
                            }
                        }

                    }
                    Status.ERROR -> {
                        prepareKycActivity.hideLoadingDialog()
                        prepareKycActivity.showErrorDialog(httpResource.message.toString(), null)
                    }
                }
            }
            else -> {
                when (httpResource.status) {
                    Status.LOADING -> {
                        showLoadingDialog(prepareKycActivity)
                    }
                    Status.SUCCESS -> {
                        prepareKycActivity.hideLoadingDialog()
                        // mobileNo must be non-null when this success arrives. The token bypass
                        // body carries only that number, and its response is meant for a case-0
                        // handler.
                        prepareKycActivity.viewModel.requestTokenBypassData(TokenBypassBody(prepareKycActivity.mobileNo!!))
                    }
                    Status.ERROR -> {
                        prepareKycActivity.hideLoadingDialog()
                        prepareKycActivity.showDialog()
                    }
                }
            }
        }
    }
}
