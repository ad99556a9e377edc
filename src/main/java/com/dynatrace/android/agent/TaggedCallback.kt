/*
 * Routes many Android, AndroidX, Firebase, OkHttp and in-app callbacks through one object, so a
 * single instance can stand in for whichever listener a caller registers. The two fields are fixed
 * at construction: `target` is the object that receives the work, and `kind` picks a branch only
 * in onResult, onActivityResult and onHttpResponse. Every other override ignores `kind` and always
 * treats `target` as one type. Each override casts `target` without a check, so a wrong pairing
 * fails with a ClassCastException only when that callback fires.
 */
package com.dynatrace.android.agent

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.EventListener
import th.co.bribeza.kyc_lib.callback.KYCCallback
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.deeplink.open.KycOpenDeeplinkActivity
import th.co.bribeza.kyc_lib.view.selectcard.SelectCardTypeActivity
import th.co.bribeza.kyc_lib.wedget.SystemBarsContainerView
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.hideKeyboard
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.module.profile.model.request.FcmSubscribeBody
import th.com.braravia.android.common.widget.otp.OnOtpTextChangeListener
import th.com.braravia.android.gomomobile.databinding.ActivityLoginOtpBinding
import th.com.braravia.android.gomomobile.databinding.ActivityMainBinding
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.home.HomeFragment
import th.com.braravia.android.gomomobile.module.marketplace.BarcodeScanFragment
import th.com.braravia.android.gomomobile.module.marketplace.KycStartRunnable
import th.com.braravia.android.gomomobile.module.settings.SettingsFragment
import th.com.braravia.android.gomomobile.module.settings.SettingsOtpActivity
import th.com.braravia.android.gomomobile.module.splashscreen.SplashKycRunnable
import th.com.braravia.android.gomomobile.module.splashscreen.SplashScreenActivity
import timber.log.Timber

/**
 * An instance is valid only for the callbacks whose expected `target` type matches the object it
 * was built with. For example, an instance holding a HomeFragment works as an OnCompleteListener
 * but fails if used as an OnApplyWindowInsetsListener.
 */
class TaggedCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) :
    ComponentFactory<Any?>,
    EventListener.Factory,
    HttpResponseHandler,
    ActivityResultCallback<Any?>,
    OnCompleteListener<Any?>,
    KYCCallback,
    OnOtpTextChangeListener,
    OnApplyWindowInsetsListener {

    /**
     * The Call argument is never read. The target must already be an EventListener, or the cast
     * throws on the first request.
     */
    override fun create(call: Call): EventListener {
        // The same listener serves every call.
        return target as EventListener
    }

    /**
     * The container is not consulted. The factory hands back the prebuilt `target` as the
     * component instance.
     */
    override fun create(container: ComponentContainer): Any? {
        return target
    }

    override fun onResult(content: String?, isFromContent: Boolean?) {
        // Kind 17 sends the result to a BarcodeScanFragment, and every other kind sends it to a
        // SplashScreenActivity. In both cases the content and flag are passed to a runnable
        // unchanged.
        when (kind) {
            17 -> {
                with(target as BarcodeScanFragment) {
                    // runOnUiThread makes the runnable run on the main thread whichever thread
                    // delivered the result. requireActivity throws if the fragment is no longer
                    // attached.
                    this.requireActivity().runOnUiThread(
                        KycStartRunnable(
                            this,
                            content,
                            isFromContent,
                            1,
                        ),
                    )
                }
            }
            else -> {
                with(target as SplashScreenActivity) {
                    this.runOnUiThread(SplashKycRunnable(this, content, isFromContent))
                }
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        // Every branch casts the result to ActivityResult and acts only on RESULT_OK. Any other
        // result code, such as a cancel, leaves the screen as it is.
        when (kind) {
            13 -> {
                with(target as KycOpenDeeplinkActivity) {
                    if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                        // This passes back the activity's own launching intent, not the returned
                        // result data, and then closes the activity.
                        setResult(
                            Activity.RESULT_OK,
                            intent,
                        )
                        this.finish()
                    }
                }
            }

            15 -> {
                with(target as SelectCardTypeActivity) {
                    if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                        // The activity closes only when the returned data carries the extra set to
                        // true. If the data is null, the `let` block is skipped, and a missing
                        // extra defaults to false, so in both cases the activity stays open.
                        result.data?.getBooleanExtra("pressBackFormPrepare", false)?.let { back ->
                            if (back) {
                                // back flow to Prepare
                                setResult(
                                    Activity.RESULT_OK,
                                    intent,
                                )
                                finish()
                            }
                        }
                    }
                }
            }

            14 -> {
                // This behaves like kind 13 but accepts any AppCompatActivity.
                with(target as AppCompatActivity) {
                    if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                        setResult(
                            Activity.RESULT_OK,
                            intent,
                        )
                        finish()
                    }
                }
            }

            else -> {
                with(target as SettingsFragment) {
                    if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                        ((activity as MainActivity).binding as ActivityMainBinding).run {
                            this.viewPagerMain.setCurrentItem(0)
                            this.fluidBottomNavigation.updateSelectedTab(0)
                            this.fluidBottomNavigation.setSelected(0)
                        }
                    }
                }
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        with(target as HomeFragment) {
            // A failed task is logged and left here before `result` is read, because reading the
            // result of a failed Task throws.
            if (!task.isSuccessful) {
                Timber.e("firebase Fetching FCM registration token failed : ${task.exception}")
                return
            }

            Timber.d("firebaseToken ${task.result as String}")

            // The token is sent together with the device model and the OS release string.
            viewModel.requestFcmSubscribeData(
                FcmSubscribeBody(
                    deviceModel = Build.MODEL,
                    deviceToken = task.result as String,
                    platformVersion = Build.VERSION.RELEASE,
                ),
            )
        }
    }

    override fun onOtpTextChange(otp: String) {
        val activity = target as SettingsOtpActivity
        // Only a length of exactly 4 enables the button. For example, "123" and "12345" both leave
        // it grey and unclickable, while "1234" turns it pink and wires the click.
        if (otp.length == 4) {
            with((activity.binding as ActivityLoginOtpBinding).confirmOtpButton) {
                this.removePushDownAnim()
                this.isClickable = true
                this.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.base_pink,
                    ),
                )
                // A new listener is installed on each qualifying change, replacing the previous
                // one. It captures this `otp`, so a click always submits the latest four-character
                // value.
                this.setOnClickListener(com.google.android.material.snackbar.ActionClickListener(13, activity, otp))
                this.hideKeyboard()
            }
        } else {
            // The earlier click listener is left attached, and clicks are blocked only through
            // `isClickable = false`.
            with((activity.binding as ActivityLoginOtpBinding).confirmOtpButton) {
                this.removePushDownAnim()
                this.isClickable = false
                this.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_gray_inactive_login,
                    ),
                )
            }
        }
    }

    override fun onHttpResponse(code: Int, contextName: String?) {
        // All branches turn the body into a ResponseSendVideoCallStatus in the same way and then
        // call the target's onResult with the unchanged HTTP code.
        when (kind) {
            10 -> {
                // A null body becomes an empty default object. Gson returns null for an empty
                // string, and the elvis operator covers that case too. A malformed body throws
                // JsonSyntaxException, and nothing here catches it.
                val responseSendVideoCallStatus =
                    if (contextName == null) {
                        ResponseSendVideoCallStatus()
                    } else {
                        Gson().fromJson(
                            contextName,
                            ResponseSendVideoCallStatus::class.java,
                        ) ?: ResponseSendVideoCallStatus()
                    }
                with(target as ServiceCallback) {
                    this.onResult(
                        responseSendVideoCallStatus,
                        code,
                    )
                }
            }

            11 -> {
                val responseSendVideoCallStatus =
                    if (contextName == null) {
                        ResponseSendVideoCallStatus()
                    } else {
                        Gson().fromJson(
                            contextName,
                            ResponseSendVideoCallStatus::class.java,
                        ) ?: ResponseSendVideoCallStatus()
                    }
                // The target receives the response whatever its resultCode is.
                with(target as ServiceCallback) {
                    if (responseSendVideoCallStatus.resultCode == "200") {
                        val redirectUrl =
                            "${responseSendVideoCallStatus.data?.redirectUrl}?resultCode=${ValueTemp.resultCode}?resultMessage=${ValueTemp.resultMessage}?transactionId=${ValueTemp.transactionId}"
                    }
                    this.onResult(
                        responseSendVideoCallStatus,
                        code,
                    )
                }
            }

            else -> {
                val responseSendVideoCallStatus =
                    if (contextName == null) {
                        ResponseSendVideoCallStatus()
                    } else {
                        Gson().fromJson(
                            contextName,
                            ResponseSendVideoCallStatus::class.java,
                        ) ?: ResponseSendVideoCallStatus()
                    }
                // As in kind 11, the response reaches the target whether or not resultCode equals
                // "200".
                with(target as ServiceCallback) {
                    if (responseSendVideoCallStatus.resultCode == "200") {
                        val redirectUrl =
                            "${responseSendVideoCallStatus.data?.redirectUrl}?resultCode=${ValueTemp.resultCode}?resultMessage=${ValueTemp.resultMessage}?transactionId=${ValueTemp.transactionId}"
                    }
                    this.onResult(
                        responseSendVideoCallStatus,
                        code,
                    )
                }
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        with(target as SystemBarsContainerView) {
            // The two views are resized to the system bars, for example a top status-bar inset of
            // 63 px gives the status-bar view a height of 63.
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            this.binding.statusBar.layoutParams.height = statusBarInsets.top
            this.binding.navigationBar.layoutParams.height = navigationBarInsets.bottom
            // The insets are returned unconsumed, so child views still receive them.
            return insets
        }
    }
}
