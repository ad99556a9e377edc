/*
 * Runs the launch screen. It stops MainService, checks for a network connection and asks
 * LoginViewModel for a mobile check. Depending on the result it opens the crash screen,
 * MobileCheckActivity, LoginActivity, an MSISDN lookup or an external link. Results arrive through
 * LiveData holders that initViews hands to numbered SplashScreenResultHandler cases, and those
 * cases call back into the public methods here, such as handleMobileCheck, handleRedirect and
 * stareKyc. stareKyc reads the public fields isKYC1, isMarketPlace, mobileNo, token and
 * resultCode, so they must hold the current flow's values before it is called.
 */
package th.com.braravia.android.gomomobile.module.splashscreen

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.showErrorPopup
import th.com.braravia.android.common.extension.isNetworkAvailable
import th.com.braravia.android.common.extension.runDelayed
import th.com.braravia.android.common.module.login.model.response.CheckStatusResponse
import th.com.braravia.android.common.module.login.model.response.MobileCheckResponse
import th.com.braravia.android.common.module.login.model.response.MsisdnResponse
import th.com.braravia.android.common.module.login.model.response.StatusRepository
import th.com.braravia.android.gomomobile.MainService
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivitySplashscreenBinding
import th.com.braravia.android.gomomobile.module.crash.CrashActivity
import th.com.braravia.android.gomomobile.module.dialog.LoadingDialogManager
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.module.login.LoginActivity
import th.com.braravia.android.gomomobile.module.login.LoginViewModel
import th.com.braravia.android.gomomobile.module.marketplace.OpenSimActivity
import th.com.braravia.android.gomomobile.module.marketplace.RegisterSuccessActivity
import th.com.braravia.android.gomomobile.module.mobilecheck.MobileCheckActivity
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

/**
 * A splash activity built on AppRevampActivity, which supplies the binding through createBinding
 * and the initViews, initData and initListeners hooks below.
 */
class SplashScreenActivity :
    AppRevampActivity<ActivitySplashscreenBinding>() {

    lateinit var viewModel: LoginViewModel
    lateinit var profileViewModel: ProfileViewModel
    var loginSetting: LoginSettingData? = null
    var isLoadingShown = false

    private var isRegistered = false
    var isMarketPlace = false
    var mobileNo = ""
    var token = ""
    var resultCode: String? = ""
    /**
     * Nullable on purpose: stareKyc tests it with == true, so both null and false take the
     * non-registered branch.
     */
    var isKYC1: Boolean? = null

    companion object {}

    override fun createBinding(): ActivitySplashscreenBinding {
        return ActivitySplashscreenBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // ViewModelProvider(this) scopes both view models to this activity, so every observer
        // below shares one LoginViewModel instance.
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // Dummy token results only matter on failure: handleDummyToken shows a popup for ERROR and
        // ignores the other states.
        viewModel.dummyTokenData.observe(this, this::handleDummyToken)
        // Each holder is observed by the SplashScreenResultHandler case for what is written into
        // it: the mobile check result arrives in updateAvatarEntityData, the token bypass result
        // in mobileCheckData and the dummy token result in verifyMarketPlaceData.
        viewModel.msisdnData.observe(this, SplashScreenResultHandler(this, 0))
        viewModel.updateAvatarEntityData.observe(this, SplashScreenResultHandler(this, 2))
        viewModel.deleteSessionData.observe(this, SplashScreenResultHandler(this, 3))
        viewModel.mobileCheckData.observe(this, SplashScreenResultHandler(this, 4))
        viewModel.verifyMarketPlaceData.observe(this, SplashScreenResultHandler(this, 5))
        viewModel.avatarInfoData.observe(this, SplashScreenResultHandler(this, 6))
        // loadCachedProfile returns a fresh LiveData from each call, so this observer is bound to
        // the holder created here.
        viewModel.loadCachedProfile(this).observe(this, SplashScreenResultHandler(this, 7))

        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        // The saved login setting (PIN/biometric) is kept for case 7.
        profileViewModel.getNotificationLiveData(this)
            .observe(this, SplashScreenResultHandler(this, 8))
    }

    override fun initData() {
        stopService(Intent(this, MainService::class.java))
    }

    override fun initListeners() {
        if (isNetworkAvailable()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { }
        }

        // Connectivity is checked again before the request. When offline, no mobile check is sent
        // and none of the observers above receive a result, so the crash screen is the only way
        // forward.
        if (isNetworkAvailable()) {
            viewModel.requestMobileCheck()
        } else {
            val i = Intent(this@SplashScreenActivity, CrashActivity::class.java)
            startActivity(i)
        }
    }

    fun handleMobileCheck(data: Resource<*>) {
        // The cast is nullable. If the resource carries no data, statusCode.toString() yields
        // "null", which falls into the else branch and opens CrashActivity.
        val mobileCheckResponse = data.data as MobileCheckResponse?

        when (mobileCheckResponse?.statusCode.toString()) {
            "405" -> {
                val link = mobileCheckResponse?.link
                val error = mobileCheckResponse?.error
                // The dialog is shown only when both a link and an error message exist. Its
                // positive button hands the link to any app that handles ACTION_VIEW, and a
                // missing value sends the user to the crash screen instead.
                if (link !== null && error !== null) {
                    DialogManager.showAlertDialog(
                        context = this,
                        message = error,
                        positiveClickListener = {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                        },
                    )
                } else {
                    val i = Intent(this@SplashScreenActivity, CrashActivity::class.java)
                    startActivity(i)
                }
            }
            "503" -> {
                val i = Intent(this@SplashScreenActivity, MobileCheckActivity::class.java)
                startActivity(i)
            }
            "200" -> {
                // The MSISDN lookup only works over the cellular connection
                var isMobileData = false
                // From API 23 the active network's capabilities are queried. Older devices fall
                // back to NetworkInfo, which also has to report a connected state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    if (network !== null) {
                        val capabilities = connectivityManager.getNetworkCapabilities(network)
                        // A null capabilities object compares unequal to true, so it counts as not
                        // cellular.
                        isMobileData = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                    }
                } else {
                    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val info = connectivityManager.activeNetworkInfo
                    if (info !== null) {
                        isMobileData = info.type == ConnectivityManager.TYPE_MOBILE && info.isConnected
                    }
                }

                if (isMobileData) {
                    viewModel.requestMsisdnData()
                } else {
                    // When not on cellular, the MSISDN lookup is skipped and LoginActivity is
                    // opened through runDelayed with 1000L.
                    runDelayed({
                        val intent = Intent(this@SplashScreenActivity, LoginActivity::class.java)
                        startActivity(intent)
                    }, 1000L)
                }
            }
            else -> {
                val i = Intent(this@SplashScreenActivity, CrashActivity::class.java)
                startActivity(i)
            }
        }
    }

    private fun handleDummyToken(data: Resource<*>) {
        if (data.status == Status.ERROR) {
            showErrorPopup(data.message.toString(), null)
        }
    }

    /**
     * Only SUCCESS acts here. ERROR and LOADING results are ignored, so a failed session delete
     * leaves the user on this screen.
     */
    private fun handleDeleteSession(data: Resource<*>) {
        if (data.status == Status.SUCCESS) {
            runDelayed({
                val intent = Intent(this@SplashScreenActivity, LoginActivity::class.java)
                startActivity(intent)
            }, 1000L)
        }
    }

    /**
     * On success, a registered user goes on to the status check in stareKyc. Otherwise
     * finishAffinity closes this task's activities before the loading dialog is dismissed.
     */
    private fun handleVerifyMarketPlace(data: Resource<*>) {
        if (data.status == Status.SUCCESS) {
            if (isRegistered) {
                stareKyc()
            } else {
                finishAffinity()
                LoadingDialogManager.dismissDialog(this)
            }
        } else if (data.status == Status.ERROR) {
            showErrorPopup(data.message.toString(), null)
        }
    }

    /**
     * Any exception from the repository becomes an ERROR resource with code 500, falling back to
     * "Unknown error" when the exception has no message. stareKyc therefore never has to catch.
     */
    private suspend fun requestCheckStatus(): Resource<CheckStatusResponse> {
        return try {
            val api = StatusRepository.getInstance()
            val response = api.requestCheckStatus()
            Log.d("rocketToken Status", response.toString())
            Resource.success(response)
        } catch (e: Exception) {
            Resource.error(e.message ?: "Unknown error", null, 500)
        }
    }

    fun stareKyc() {
        lifecycleScope.launch {
            // The network call runs on Dispatchers.IO. The coroutine then resumes in
            // lifecycleScope on the main thread for the dialog and activity calls, and it is
            // cancelled if the activity is destroyed.
            val response = withContext(Dispatchers.IO) { requestCheckStatus() }

            when (response.status) {
                // requestCheckStatus returns only SUCCESS or ERROR, so this branch does nothing.
                Status.LOADING -> Unit
                Status.SUCCESS -> {
                    // The status response is saved as JSON before any navigation, so the next
                    // screen can read it from GomoStringDatabase.
                    GomoStringDatabase.getInstance().setCheckStatusResponse(Gson().toJson(response.data))

                    // isKYC1 is the registration flag that the KYC result handed over
                    // (SplashKycRunnable).
                    if (isKYC1 == true) {
                        // The market place flow goes to OpenSimActivity and passes the token. The
                        // other flow goes to RegisterSuccessActivity without the token and with
                        // explicit intent flags.
                        if (isMarketPlace) {
                            openActivity(
                                OpenSimActivity::class.java,
                                bundle = bundleOf(
                                    "KEY_MOBILE_NO" to mobileNo,
                                    "key_token" to token,
                                    "KEY_IS_MARKET_PLACE" to isMarketPlace,
                                ),
                            )
                            LoadingDialogManager.dismissDialog(this@SplashScreenActivity)
                        } else {
                            openActivity(
                                RegisterSuccessActivity::class.java,
                                bundle = bundleOf(
                                    "KEY_MOBILE_NO" to mobileNo,
                                    "KEY_IS_MARKET_PLACE" to isMarketPlace,
                                ),
                                flags = 268468224,
                            )
                            LoadingDialogManager.dismissDialog(this@SplashScreenActivity)
                        }
                    } else {
                        // Result code "98" only dismisses the loading dialog and leaves the task
                        // open. Any other value, including null or "", closes the task's
                        // activities first.
                        if (resultCode == "98") {
                            LoadingDialogManager.dismissDialog(this@SplashScreenActivity)
                        } else {
                            finishAffinity()
                            LoadingDialogManager.dismissDialog(this@SplashScreenActivity)
                        }
                    }
                }
                Status.ERROR -> {
                    // The loading dialog is dismissed only through the error dialog's callback, so
                    // it stays visible until the user responds.
                    DialogManager.showErrorDialog(supportFragmentManager, response.message.toString(), {
                        LoadingDialogManager.dismissDialog(this@SplashScreenActivity)
                    })
                }
            }
        }
    }

    fun handleRedirect(result: MsisdnResponse) {
        // With no message, the link opens at once with the language appended: redirectUrl "A?p=1"
        // and smsLanguage "en" give "A?p=1&lang=en". The append assumes redirectUrl already has a
        // query string.
        if (result.redirectMessage.isEmpty()) {
            val redirectUrl =
                result.redirectUrl + "&lang=${result.smsLanguage}"
            if (result.shouldOpenWithDeviceBrowser) {
                // shouldOpenWithDeviceBrowser chooses between an external ACTION_VIEW intent and
                // the app's own web view through UrlSchemeUtility.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)))
            } else {
                UrlSchemeUtility.openAppWebView(this, redirectUrl)
            }
        } else {
            // When a message is present, the user confirms first. The button then opens
            // result.redirectUrl as it stands, without the lang parameter added in the branch
            // above.
            DialogManager.showAlertDialog(
                this,
                result.redirectMessage,
                result.buttonText,
            ) {
                if (result.shouldOpenWithDeviceBrowser) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(result.redirectUrl)))
                } else {
                    UrlSchemeUtility.openAppWebView(this, result.redirectUrl)
                }
            }
        }
    }
}
