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
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.dynatrace.agent.RumEventDispatcher
import com.dynatrace.agent.events.enrichment.sanitation.AttributeRetentionRule
import com.dynatrace.agent.events.enrichment.sanitation.AttributeSanitizer
import com.dynatrace.agent.events.enrichment.sanitation.JsonAttribute
import com.dynatrace.android.agent.data.Session
import com.dynatrace.android.agent.mixed.SessionInformationGenerator
import com.dynatrace.android.agent.util.Utility
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import org.json.JSONException
import org.json.JSONObject
import th.co.bribeza.kyc_lib.callback.KYCCallback
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.CheckKycInitialObserveCallback
import th.co.bribeza.kyc_lib.view.MobilePhoneUpdateProfileCallback
import th.co.bribeza.kyc_lib.view.UploadCardZipFailCallback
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
 * One adapter serving many callback interfaces. Each method casts target to the type it needs, so
 * a target of the wrong type throws ClassCastException when the callback fires. Where one
 * interface has several uses, kind picks the branch, and any unlisted kind falls to the else
 * branch.
 */
class TaggedCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) :
    GuardedEventDispatcher.GuardedOperation,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    MaterialShapeDrawable.OnCornerSizeChangeListener,
    ComponentFactory<Any?>,
    AttributeSanitizer,
    EventListener.Factory,
    HttpResponseHandler,
    ActivityResultCallback<Any?>,
    OnCompleteListener<Any?>,
    KYCCallback,
    OnOtpTextChangeListener,
    OnApplyWindowInsetsListener {

    override fun c(rumEventDispatcher: RumEventDispatcher) {
        with(target as Session) {
            val userTag: String? = this.e
            val identifyUserEvent: JSONObject? =
                if (userTag != null && userTag.isNotEmpty()) {
                    // Tags longer than 250 characters are cut to their first 250. A 300-character
                    // tag sends characters 0 to 249.
                    val truncatedTag = if (userTag.length > 250) userTag.substring(0, 250) else userTag
                    try {
                        val event = JSONObject()
                        event.put("user.identifier", truncatedTag)
                        event.put("dt.support.is_legacy_api_reported", true)
                        Utility.a("dtxEventGeneration", "identifyUser event was generated: $event")
                        event
                    } catch (exception: JSONException) {
                        Utility.a("dtxEventGeneration", "identifyUser event can't be generated")
                        null
                    }
                } else {
                    null
                }
            // The event is dispatched only when it was built.
            if (identifyUserEvent != null) {
                rumEventDispatcher.b(
                    identifyUserEvent,
                    TimeLineProvider.c.a(),
                    SessionInformationGenerator.a(this),
                    true,
                )
            }
        }
    }

    override fun create(call: Call): EventListener {
        with(target as EventListener) {
            return Util.a(this, call)
        }
    }

    override fun execute(): Any? {
        // Kinds 1 and 2 return a value from their store. Kind 3 and every other kind return null.
        when (kind) {
            1 -> {
                return (target as ClientHealthMetricsStore).d()
            }

            2 -> {
                return (target as EventStore).g()
            }

            3 -> {
                (target as Uploader).i.a()
            }

            else -> {
                with(target as WorkInitializer) {
                    // Each persisted transport context is passed on with the value 1, one call per
                    // context.
                    val persistedEvents = this.b.X() as Iterable<TransportContext>
                    persistedEvents.forEach {
                        this.c.a(it, 1)
                    }
                }
            }
        }
        return null
    }

    /**
     * The attribute is kept if at least one retention rule accepts it. With an empty rule array
     * every attribute is dropped and logged.
     */
    override fun f(attribute: JsonAttribute): JsonAttribute? {
        val filteredOutput: Any? =
            (target as Array<AttributeRetentionRule>).find {
                it.d(attribute)
            }
        // Only a non-null match counts. The matched rule is not used further, and the original
        // attribute is returned unchanged.
        if (filteredOutput != null) {
            return attribute
        } else {
            Utility.a(
                "dtxEnrichment",
                "sanitation: key '${attribute.a}' is outside of allowed namespace and thus dropped",
            )
            return null
        }
    }

    /**
     * Returns true only when d is set and a state change was requested. Otherwise it returns false
     * so the command is not reported as handled.
     */
    override fun b(view: View?): Boolean {
        with(target as BottomSheetDragHandleView) {
            val shouldRelease = this.d
            if (shouldRelease != null) {
                // Collapsed and expanded sheets move to the opposite or half-expanded state,
                // any other state falls back to the remembered direction.
                val state =
                    when (shouldRelease.r1) {
                        // The state is read once, so the chosen target comes from the sheet state
                        // at the time of the action.
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            if (shouldRelease.b_3) {
                                BottomSheetBehavior.STATE_EXPANDED
                            } else {
                                BottomSheetBehavior.STATE_HALF_EXPANDED
                            }
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            if (shouldRelease.b_3) {
                                BottomSheetBehavior.STATE_COLLAPSED
                            } else {
                                BottomSheetBehavior.STATE_HALF_EXPANDED
                            }
                        }
                        else -> {
                            if (this.e) {
                                BottomSheetBehavior.STATE_EXPANDED
                            } else {
                                BottomSheetBehavior.STATE_COLLAPSED
                            }
                        }
                    }
                shouldRelease.a(state)
                return true
            }
            return false
        }
    }

    override fun onCornerSizeChange(cornerSize: Float) {
        with(target as MaterialButton) {
            // The inset is 11% of the corner size, truncated toward zero. A corner size of 20
            // gives 2.2, which becomes 2.
            val insetSize = (cornerSize * 0.11F).toInt()
            // Work is done only when the value changes, so repeated callbacks with the same size
            // do not redo j() or redraw.
            if (this.x != insetSize) {
                this.x = insetSize
                this.j()
                this.invalidate()
            }
        }
    }

    /**
     * Every request for the component returns the same target instance.
     */
    override fun create(container: ComponentContainer): Any? {
        return target
    }

    override fun onResult(content: String?, isFromContent: Boolean?) {
        // Kind 17 belongs to the barcode fragment and any other kind to the splash screen. In both
        // cases the follow-up runs on the UI thread through runOnUiThread.
        when (kind) {
            17 -> {
                with(target as BarcodeScanFragment) {
                    // requireActivity throws if the fragment is no longer attached when the result
                    // arrives.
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
        // Kinds 13, 15 and 14 finish their activity with RESULT_OK. Any other kind updates the
        // settings screen's host. Results other than RESULT_OK are ignored in every branch.
        when (kind) {
            13 -> {
                with(target as KycOpenDeeplinkActivity) {
                    if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                        // The activity's own intent is passed back as the result data.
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
                        // A missing intent or a missing extra counts as false, so the activity
                        // stays open.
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
                            this.viewPager.setCurrentItem(0)
                            this.bottomNavView.selectTabAt(0)
                            this.bottomNavView.setSelected(0)
                        }
                    }
                }
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        with(target as HomeFragment) {
            // On failure the exception is logged and the method returns before the result is read.
            if (!task.n()) {
                Timber.a("firebase Fetching FCM registration token failed : ${task.i()}")
                return
            }

            Timber.a("firebaseToken ${task.result as String}")

            // The token is cast to String, and the subscription also sends the device model and OS
            // release.
            viewModel.requestFcmSubscribe(
                FcmSubscribeBody(
                    deviceModel = Build.MODEL,
                    firebaseToken = task.result as String,
                    deviceVersion = Build.VERSION.RELEASE,
                ),
            )
        }
    }

    override fun onOtpTextChange(otp: String) {
        val activity = target as SettingsOtpActivity
        // Only an OTP of exactly 4 characters enables the confirm button. Shorter and longer input
        // both take the disabled path.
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
                // The click handler captures this otp value, so each complete entry installs a
                // handler bound to its own code.
                this.setOnClickListener(com.google.android.material.snackbar.a_2(13, activity, otp))
                this.hideKeyboard()
            }
        } else {
            // The disabled path changes clickability and colour only and sets no listener.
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
        when (kind) {
            // All three branches parse the body the same way. A null body, or one that Gson maps
            // to null, becomes an empty ResponseSendVideoCallStatus, so callbacks never receive
            // null. Malformed JSON still throws from Gson.
            10 -> {
                val responseSendVideoCallStatus =
                    if (contextName == null) {
                        ResponseSendVideoCallStatus()
                    } else {
                        Gson().fromJson(
                            contextName,
                            ResponseSendVideoCallStatus::class.java,
                        ) ?: ResponseSendVideoCallStatus()
                    }
                with(target as CheckKycInitialObserveCallback) {
                    this.onVideoCallStatus(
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
                with(target as MobilePhoneUpdateProfileCallback) {
                    // resultCode is compared as the string "200", not as the HTTP code argument.
                    if (responseSendVideoCallStatus.resultCode == "200") {
                        val redirectUrl =
                            "${responseSendVideoCallStatus.data?.redirectUrl}?resultCode=${ValueTemp.resultCode}?resultMessage=${ValueTemp.resultMessage}?transactionId=${ValueTemp.transactionId}"
                    }
                    // The callback runs whatever the result code, together with the HTTP code.
                    this.onVideoCallStatus(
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
                with(target as UploadCardZipFailCallback) {
                    if (responseSendVideoCallStatus.resultCode == "200") {
                        val redirectUrl =
                            "${responseSendVideoCallStatus.data?.redirectUrl}?resultCode=${ValueTemp.resultCode}?resultMessage=${ValueTemp.resultMessage}?transactionId=${ValueTemp.transactionId}"
                    }
                    this.onVideoCallStatus(
                        responseSendVideoCallStatus,
                        code,
                    )
                }
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        with(target as SystemBarsContainerView) {
            // Only the status-bar top inset and the navigation-bar bottom inset are used. Side
            // insets are ignored.
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            this.binding.flStatusbarContainer.layoutParams.height = statusBarInsets.top
            this.binding.flNavigationbarContainer.layoutParams.height = navigationBarInsets.bottom
            // The insets are returned unconsumed, so child views still receive them.
            return insets
        }
    }
}
