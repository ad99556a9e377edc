/*
 * Routes the results of the splash screen's asynchronous requests to the code that handles each
 * one. Each instance is fixed to one caseIndex, so this one class can serve as several separate
 * callbacks. Most cases take a Resource and branch on its status: LOADING shows the loading
 * overlay or is ignored, ERROR mostly ends in a dialog, a popup or a delayed navigator step, and
 * SUCCESS stores tokens and starts the next request. The mobile-number result leads either to a
 * token-bypass request or to an avatar request. The avatar result picks one avatar and updates it.
 * State passes between cases through fields on the activity, on its database and on the shared
 * GomoStringDatabase instance, so later cases read values that earlier ones wrote.
 */
package th.com.braravia.android.gomomobile.module.splashscreen

import android.content.Intent
import android.net.Uri
import com.dynatrace.android.agent.Dynatrace
import com.orhanobut.hawk.Hawk
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoadingOverlay
import th.com.braravia.android.common.dialog.showErrorPopup
import th.com.braravia.android.common.dialog.showLoadingOverlay
import th.com.braravia.android.common.extension.runWithDelay
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.login.model.response.MsisdnResponse
import th.com.braravia.android.common.module.login.model.response.TokenBypassBody
import th.com.braravia.android.common.module.login.model.response.TokenBypassResponse
import th.com.braravia.android.common.module.profile.model.request.DeleteSessionBody
import th.com.braravia.android.common.module.profile.model.response.AvatarInfoResponse
import th.com.braravia.android.common.module.profile.model.response.data.AvatarEntityInfo
import th.com.braravia.android.common.module.profile.model.response.data.AvatarsInfoList
import th.com.braravia.android.common.module.profile.model.response.data.DeleteSessionResponse
import th.com.braravia.android.gomomobile.module.marketplace.adapter.KycTencent
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

// Observer callbacks of SplashScreenActivity, selected by caseIndex.
class SplashScreenResultHandler(
    val activity: SplashScreenActivity,
    val caseIndex: Int
) : (Any?) -> Unit {

    /**
     * Each call casts value to the type its case expects, so attaching a handler to a source that
     * emits another type throws ClassCastException on the first value.
     */
    override operator fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        val data = resource.data as MsisdnResponse?
                        if (data != null) {
                            Dynatrace.b(data.mobileNo)
                            val database = activity.database
                            // Another number than the stored one: wipe the previous session
                            if (database.mobile != data.mobileNo) {
                                Hawk.deleteAll()
                                ApiServiceFactory.clearApis()
                                activity.viewModel.deleteAllData(activity)
                            }
                            // The new token, number and profile are written only after the
                            // comparison above, because writing mobile first would make that
                            // comparison always equal and the wipe could never run.
                            database.token = data.rocketToken
                            database.mobile = data.mobileNo
                            database.profile = data.profileId

                            // Only mobile type "2" with status "1", "2" or "3" goes to token
                            // bypass. Every other combination gets the same fallback as the outer
                            // else: redirect if shouldRedirect is set, otherwise the avatar
                            // request.
                            if (data.mobileNoType == "2") {
                                if (data.statusId == "1" ||
                                    data.statusId == "2" ||
                                    data.statusId == "3") {

                                    // activity.mobileNo is assigned here so the bypass request
                                    // below can read it, and case 5 later reads the same field for
                                    // its own bypass request.
                                    activity.token = data.rocketToken
                                    activity.mobileNo = data.mobileNo
                                    activity.isMarketPlace = data.isNewSimMarketplace
                                    // Both token and statusToken get the rocket token here; case 4
                                    // later overwrites statusToken with the access token from the
                                    // bypass response.
                                    GomoStringDatabase.getInstance().token = data.rocketToken
                                    GomoStringDatabase.getInstance().statusToken = data.rocketToken
                                    activity.viewModel.requestTokenBypassData(
                                        TokenBypassBody(activity.mobileNo!!)
                                    )
                                } else if (data.shouldRedirect) {
                                    activity.handleRedirect(data)
                                } else {
                                    activity.viewModel.requestAvatarInfoData()
                                }
                            } else if (data.shouldRedirect) {
                                activity.handleRedirect(data)
                            } else {
                                activity.viewModel.requestAvatarInfoData()
                            }
                        }
                    }
                    Status.LOADING -> {}
                    Status.ERROR -> {
                        // An error can still carry a parsed body. A statusCode of "405" opens
                        // data.link through ACTION_VIEW. Any other code, or a null body, calls
                        // runWithDelay with navigator case 3 and 1000 ms.
                        val data = resource.data as MsisdnResponse?
                        if (data?.statusCode == "405") {
                            activity.startActivity(
                                Intent(Intent.ACTION_VIEW,
                                    Uri.parse(data?.link))
                            )
                        } else {
                            runWithDelay(SplashScreenNavigator(activity, 3), 1000L)
                        }
                    }
                }
            }

            1 -> {
                // Any String value closes the activity; case 3 passes a handler with this index as
                // its dialog callback.
                value as String
                activity.finish()
            }

            2 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        // SUCCESS and ERROR both hand the whole Resource to handleMobileCheck, so
                        // this handler does not tell them apart; LOADING is ignored.
                        activity.handleMobileCheck(resource)
                    }
                    Status.LOADING -> {}
                    Status.ERROR -> {
                        activity.handleMobileCheck(resource)
                    }
                }
            }

            3 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        activity.hideLoadingOverlay()
                        (resource.data as DeleteSessionResponse?)?.data?.let { loginResponse ->
                            if (loginResponse.resultCode == "20000" ||
                                loginResponse.resultCode == "40401"
                            ) {
                                // Only result codes "20000" or "40401" clear the login settings
                                // and move to navigator case 0. Any other code shows
                                // developerMessage with a case-1 handler as the callback, which
                                // finishes the activity when invoked.
                                activity.profileViewModel.deleteLoginSettings(activity)
                                runWithDelay(SplashScreenNavigator(activity, 0), 1000L)
                            } else {
                                DialogManager.showDialog(activity,
                                    loginResponse.developerMessage,
                                    activity.getString(R.string.text_ok),
                                    R.drawable.ic_red_wrong,
                                    SplashScreenResultHandler(activity, 1))
                            }
                        }
                    }
                    // LOADING shows the overlay, and SUCCESS and ERROR both hide it. The hide call
                    // runs before the null checks on the body, so even an empty success removes
                    // the overlay.
                    Status.LOADING -> {
                        activity.showLoadingOverlay()
                    }
                    Status.ERROR -> {
                        activity.hideLoadingOverlay()
                        activity.showDialog()
                    }
                }
            }

            4 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        activity.hideLoadingOverlay()
                        // A null response or null data skips the whole block below; the overlay is
                        // already hidden and no popup appears.
                        val result = resource.data as TokenBypassResponse?
                        result?.data?.let { loginResponse ->
                            Dynatrace.b(loginResponse.mobileNo)
                            activity.token = loginResponse.rocketToken
                            GomoStringDatabase.getInstance().token = loginResponse.rocketToken
                            GomoStringDatabase.getInstance().statusToken = loginResponse.accessToken
                            GomoStringDatabase.getInstance().mobile = loginResponse.mobileNo
                            // Calling toString on a nullable message turns null into the text
                            // "null" instead of failing.
                            GomoStringDatabase.getInstance().smsMessage = result.message.toString()
                            // KycTencent receives the ID card number before VerifyKYC.start is
                            // called with the activity, so the order of these two calls matters.
                            KycTencent.configureKycWithIdCard(loginResponse.idCardNumber)
                            VerifyKYC.start(activity, com.dynatrace.android.agent.TaggedCallback(20, activity))
                        }
                    }
                    Status.LOADING -> {
                        activity.showLoadingOverlay()
                    }
                    Status.ERROR -> {
                        activity.hideLoadingOverlay()
                        // As above, a null error message is shown as the text "null".
                        activity.showErrorPopup(resource.message.toString(), null)
                    }
                }
            }

            5 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        activity.hideLoadingOverlay()
                        // Reads activity.mobileNo, which case 0 assigns before sending its own
                        // bypass request.
                        activity.viewModel.requestTokenBypassData(
                            TokenBypassBody(activity.mobileNo!!)
                        )
                    }
                    Status.LOADING -> {
                        activity.showLoadingOverlay()
                    }
                    Status.ERROR -> {
                        activity.hideLoadingOverlay()
                        activity.showDialog()
                    }
                }
            }

            6 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        val data = (resource.data as AvatarInfoResponse?)?.data
                        // isNullOrEmpty covers a null response, null data and an empty list alike,
                        // and all of these go to navigator case 1. This check also guarantees the
                        // !! below sees a non-null list.
                        if (data?.avatars.isNullOrEmpty()) {
                            runWithDelay(SplashScreenNavigator(activity, 1), 1000L)
                        } else {
                            // First avatar whose status is 0
                            var background: AvatarsInfoList? = null
                            // Example: avatars with statusIds [1, 0, 0] select the second one. If
                            // no statusId equals 0, background stays null and navigator case 2
                            // follows.
                            for (element in data?.avatars!!) {
                                if (element.model.statusId == 0) {
                                    background = element
                                    break
                                }
                            }

                            if (background != null) {
                                val it = background
                                // isLoadingShown is set before updateAvatarEntity is called, and
                                // case 7 ignores every value while this flag is false.
                                activity.isLoadingShown = true
                                activity.viewModel.updateAvatarEntity(
                                    activity,
                                    AvatarEntityInfo(
                                        background = it.model.path.background,
                                        description = it.model.description,
                                        id = it.model.id,
                                        image = it.model.path.image,
                                        movie = it.model.path.movie,
                                        name = it.model.name,
                                        profileImage = it.model.path.profileImage,
                                        thumbnail = it.model.path.thumbnail
                                    )
                                )
                            } else {
                                runWithDelay(SplashScreenNavigator(activity, 2), 1000L)
                            }
                        }
                    }
                    Status.ERROR -> {
                        // Unlike cases 3 to 5, this case never shows or hides the loading overlay.
                        activity.showDialog()
                    }
                    Status.LOADING -> {}
                }
            }

            7 -> {
                // A null info, or isLoadingShown still being false, ends the call here with no
                // effect.
                val info = value as AvatarEntityInfo?
                if (activity.isLoadingShown && info != null) {
                    // Without a loginSetting, which this class assigns only in the default branch,
                    // navigator case 5 follows.
                    if (activity.loginSetting != null) {
                        val storedMobile = activity.database.mobile
                        val mobileNo = activity.loginSetting?.mobileNo
                        // Matching numbers go to navigator case 4. A differing number requests
                        // deletion of the saved session instead, and sends empty strings for a
                        // missing privateId or token.
                        if (storedMobile == (mobileNo ?: "")) {
                            runWithDelay(SplashScreenNavigator(activity, 4), 1000L)
                        } else {
                            activity.viewModel.requestDeleteSessionTokenData(
                                DeleteSessionBody(
                                    activity.loginSetting?.privateId ?: "",
                                    activity.loginSetting?.token ?: ""
                                )
                            )
                        }
                    } else {
                        runWithDelay(SplashScreenNavigator(activity, 5), 1000L)
                    }
                }
            }

            else -> {
                // Any caseIndex outside 0 to 7, negative values included, lands here. A null value
                // keeps the earlier loginSetting rather than clearing it.
                val data = value as LoginSettingData?
                if (data != null) {
                    activity.loginSetting = data
                }
            }
        }
    }
}
