/*
 * Shows the preparation screen before a face scan: it protects the window from capture, fills
 * localized texts and theme colours, then waits for the user to leave. The confirm tap, the
 * toolbar back icon and the system back gesture all end the screen the same way. Each shows the
 * fullscreen loading, sets result code "98", copies KycResultObject's code and message into
 * ValueTemp, returns RESULT_OK with the launching intent and passes control to
 * ServiceUtil.checkKycLog.
 */
package th.co.bribeza.kyc_lib.view

import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import th.co.bribeza.kyc_lib.KycResultObject
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.base.KycBaseSafeAreaActivity
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityPrepareFaceScanBinding
import th.co.bribeza.kyc_lib.setResultByCode
import th.co.bribeza.kyc_lib.utils.ValueTemp

class PrepareFaceScanActivity : KycBaseSafeAreaActivity<ActivityPrepareFaceScanBinding>() {
    /**
     * Enabled from creation, so while this activity is started the system back gesture does not
     * finish it directly and goes through completeFlow instead.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            completeFlow()
        }
    }

    override fun onContentBindingReady() {
        // Passing FLAG_SECURE as both value and mask changes only that bit, keeping the window out
        // of screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        supportActionBar?.hide()

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)

        val binding = contentBinding
        binding.vgToolbar.setTitle(KYCTextLanguage.prepareFaceToolbarTitle)
        binding.tvPrepareFaceTitle.text = KYCTextLanguage.prepareFaceTitle
        binding.tvPrepareFaceSubtitle.text = ""
        binding.tvPrepareFaceInfo1.text = KYCTextLanguage.prepareFaceInfo1
        binding.tvPrepareFaceInfo2.text = KYCTextLanguage.prepareFaceInfo2
        binding.tvPrepareFaceInfo3.text = KYCTextLanguage.prepareFaceInfo3
        binding.confirmTextView.text = KYCTextLanguage.prepareFaceConfirm
        binding.vgToolbar.setIconColorFilter(KycSdkThemeColor.colorOpaqueBlack)
        binding.vgToolbar.setTextColor(KycSdkThemeColor.colorDarkGray)
        binding.vgToolbar.setBackgroundColor(KycSdkThemeColor.colorWhiteAlt)
        binding.vgToolbar.setTextColor(KycSdkThemeColor.colorDarkGray)
        applyStatusBarColor(KycSdkThemeColor.colorWhiteAlt)
        applyNavigationBarColor(KycSdkThemeColor.colorWhiteAlt)
        binding.divBottom.setBackgroundColor(KycSdkThemeColor.colorWhiteAlt)

        binding.tvPrepareFaceTitle.setTextColor(KycSdkThemeColor.colorDarkGray)
        binding.tvPrepareFaceSubtitle.setTextColor(KycSdkThemeColor.colorSlate)
        binding.tvPrepareFaceInfo1.setTextColor(KycSdkThemeColor.colorSlate)
        binding.tvPrepareFaceInfo2.setTextColor(KycSdkThemeColor.colorSlate)
        binding.tvPrepareFaceInfo3.setTextColor(KycSdkThemeColor.colorSlate)
        // A literal colour int, unlike the KycSdkThemeColor values around it, so theme changes do
        // not reach the confirm label.
        binding.confirmTextView.setTextColor(-14733054)

        binding.rootLayout.setBackgroundColor(KycSdkThemeColor.colorLightGray)

        // Repeats the steps of completeFlow, so confirming and going back leave the screen with
        // the same result.
        binding.vgConfirm.setOnClickListener {
            setFullscreenLoadingVisible(true)
            setResultByCode("98")
            ValueTemp.instance.resultCode = KycResultObject.resultCode
            ValueTemp.instance.resultMessage = KycResultObject.resultMessage
            setResult(RESULT_OK, intent)
            ServiceUtil.checkKycLog(
                lifecycleScope,
                this,
                fullscreenLoading,
                ""
            )
        }
        binding.vgToolbar.setOnBackClick {
            completeFlow()
        }
    }

    /**
     * Loading is shown first so the screen stays blocked while the log check runs. ValueTemp is
     * read from KycResultObject only after setResultByCode("98"), so it copies whatever that call
     * leaves there. setResult runs before checkKycLog, so the result is already set on the
     * activity when the check starts.
     */
    fun completeFlow() {
        setFullscreenLoadingVisible(true)
        setResultByCode("98")
        ValueTemp.instance.resultCode = KycResultObject.resultCode
        ValueTemp.instance.resultMessage = KycResultObject.resultMessage
        setResult(RESULT_OK, intent)
        ServiceUtil.checkKycLog(
            lifecycleScope,
            this,
            fullscreenLoading,
            ""
        )
    }

    /**
     * Inflates without a parent view, so the returned binding's root is not yet attached to any
     * hierarchy.
     */
    override fun createContentBinding(inflater: LayoutInflater): ActivityPrepareFaceScanBinding {
        return ActivityPrepareFaceScanBinding.inflate(inflater)
    }

    @JvmField val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    companion object {
        const val requestCode = 0
    }

}
