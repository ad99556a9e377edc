/*
 * Turns Resource results from port-out and ID card requests into feedback on screen, with
 * initialState choosing the response type and the host activity. Every branch shows the loading
 * indicator on LOADING and hides it on SUCCESS or ERROR. A successful request or cancel shows a
 * message dialog when its data flag is true and otherwise falls back to the activity's showDialog.
 * ID card results either mark the user verified and move to the next screen, or report how many
 * attempts are left.
 */
package th.com.braravia.android.gomomobile.module.portout

import android.content.Intent
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.localize
import th.com.braravia.android.common.extension.orFalse
import th.com.braravia.android.common.extension.orZero
import th.com.braravia.android.common.module.profile.model.response.CancelPortOutResponse
import th.com.braravia.android.common.module.profile.model.response.RequestPortOutResponse
import th.com.braravia.android.common.module.profile.model.response.VerifyIDCardResponse
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileUsageHistoryActivity
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

/**
 * Observes request results: 0 = request port-out, 1 = cancel port-out, anything else = ID card verification.
 */
class ResultObserver(
    private val activity: AppRevampActivity<*>,
    private val initialState: Int,
) : (Any?) -> Unit {
    /**
     * result is cast to Resource without a check, so any other value fails here. The activity cast
     * likewise requires the host to match the state.
     */
    override fun invoke(result: Any?) {
        when (initialState) {
            0 -> {
                with(activity as PortOutActivity) {
                    val portOutResponseResource = result as Resource<*>
                    when (portOutResponseResource.status) {
                        Status.SUCCESS -> {
                            hideLoading()

                            // A null response or a null data flag counts as false through orFalse,
                            // so it takes the showDialog path instead of the success message.
                            val portOutResponse =
                                portOutResponseResource.data as RequestPortOutResponse?
                            if (portOutResponse?.data.orFalse()) {
                                // The heading string is formatted with
                                // stringDatabase.displayText() as its argument, while the
                                // description is used as is.
                                DialogManager.showMessageDialog(
                                    context = this,
                                    title = resources.getString(
                                        R.string.text_port_out_head,
                                        stringDatabase.displayText(),
                                    ),
                                    description =
                                        resources.getString(R.string.text_port_out_des)
                                )
                            } else {
                                showDialog()
                            }
                        }
                        // An error ends the same way as an unsuccessful response, with showDialog
                        // after loading is hidden.
                        Status.ERROR -> {
                            hideLoading()
                            showDialog()
                        }
                        Status.LOADING -> {
                            showLoading()
                        }
                    }
                }
            }
            // Mirrors the request branch, using the cancel response type and the cancel heading
            // and description strings.
            1 -> {
                with(activity as PortOutActivity) {
                    val cancelPortOutResponseResource = result as Resource<*>
                    when (cancelPortOutResponseResource.status) {
                        Status.SUCCESS -> {
                            hideLoading()

                            // As above, a missing response or data flag is treated as a failed
                            // cancel.
                            val cancelPortOutResponse =
                                cancelPortOutResponseResource.data as CancelPortOutResponse?
                            if (cancelPortOutResponse?.data.orFalse()) {
                                DialogManager.showMessageDialog(
                                    context = this,
                                    title = resources.getString(
                                        R.string.text_cancel_port_out_head,
                                        stringDatabase.displayText(),
                                    ),
                                    description =
                                        resources.getString(R.string.text_cancel_port_out_des)
                                )
                            } else {
                                showDialog()
                            }
                        }
                        Status.ERROR -> {
                            hideLoading()
                            showDialog()
                        }
                        Status.LOADING -> {
                            showLoading()
                        }
                    }
                }
            }
            else -> {
                // Only this branch runs on IdcardVerifyActivity, and it reads the verification
                // payload rather than a plain boolean.
                with(activity as IdcardVerifyActivity) {
                    val verifyIDCardResponseResource = result as Resource<*>
                    when (verifyIDCardResponseResource.status) {
                        Status.SUCCESS -> {
                            hideLoading()
                            val verifyIDCardResponse =
                                verifyIDCardResponseResource.data as VerifyIDCardResponse?
                            val verifyData = verifyIDCardResponse?.data
                            // A null response, null data or null isVerified all count as not
                            // verified.
                            if (verifyData?.isVerified.orFalse()) {
                                // The flag is set through the class, not this instance, so it
                                // stays set after this activity finishes just below.
                                IdcardVerifyActivity.isVerified = true

                                // Only the exact value REQUEST_PORT_OUT returns to the port-out
                                // screen, and every other value goes to usage history. Both routes
                                // pass FLAG_ACTIVITY_CLEAR_TOP and then finish this screen.
                                if (fromActivity == "REQUEST_PORT_OUT") {
                                    openActivity(PortOutActivity::class.java, flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    finish()
                                } else {
                                    openActivity(ProfileUsageHistoryActivity::class.java, flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    finish()
                                }
                            } else {
                                // Remaining attempts count down from 3, with a null count read as
                                // 0. For example, numberOfTime 1 gives 2 left and null gives 3.
                                val numberOfTime = 3 - verifyData?.numberOfTime.orZero()
                                // At a count of 3 or more, the limit dialog replaces the server's
                                // message.
                                if (verifyData?.numberOfTime.orZero() >= 3) {
                                    DialogManager.showConfirmDialog(
                                        context = this,
                                        title = resources.getString(R.string.text_verify_limit),
                                        description = resources.getString(
                                            R.string.text_number_of_attempt_left,
                                            "3"
                                        ),
                                    )
                                } else {
                                    // Below the limit, the title is the server message localized,
                                    // or empty if it is missing, and the description carries the
                                    // remaining count computed above.
                                    DialogManager.showConfirmDialog(
                                        context = this,
                                        title = verifyData?.message?.localize() ?: "",
                                        description = resources.getString(
                                            R.string.text_number_of_attempt_left,
                                            numberOfTime.toString()
                                        ),
                                    )
                                }
                            }
                        }
                        // An error here only hides loading and shows no dialog, unlike the
                        // port-out branches.
                        Status.ERROR -> {
                            hideLoading()
                        }
                        Status.LOADING -> {
                            showLoading()
                        }
                    }
                }
            }
        }
    }
}
