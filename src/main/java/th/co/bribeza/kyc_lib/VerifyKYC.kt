/*
 * Starts a KYC run. It resets per-run state, picks theme colours, UI language and server base URL
 * from values already in ValueTemp, stores the caller's callback, and then launches
 * CheckKYCActivity for a result. Because every choice reads ValueTemp, the caller must set
 * themeMode, channel, language, flowType and environment before calling start.
 */
package th.co.bribeza.kyc_lib

import android.app.Activity
import android.content.Intent
import th.co.bribeza.kyc_lib.callback.KYCCallback
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.populateTexts
import th.co.bribeza.kyc_lib.config.language.setThaiTexts
import th.co.bribeza.kyc_lib.humanity_check.KYCConfig
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.CheckKYCActivity
import th.com.braravia.android.common.BaseURL

object VerifyKYC {

    /**
     * Both flags are reset to these start values by each call to start.
     */
    var status = -1
    var isRunning: Boolean = false

    init {
        // Reading a property here makes the ValueTemp object initialize when VerifyKYC is first
        // used; the value itself is discarded.
        ValueTemp.baseUrl
    }

    fun start(activity: Activity, listener: KYCCallback){
        status = -1
        isRunning = false
        // Clears the previous run's result so that a stale code is not seen before the new run
        // stores one.
        ValueTemp.resultCode = ""
        ValueTemp.resultMessage = ""
        //set color
        if (ValueTemp.themeMode == "DARK"){
            KycSdkThemeColor.colorLightGray = 0xFF212121.toInt()
            KycSdkThemeColor.colorDarkGray = 0xFFF9F9F9.toInt()
            KycSdkThemeColor.colorPrimaryBlue = 0xFFFFFFFF.toInt()
            KycSdkThemeColor.colorAccentBlue = 0xFFFFFFFF.toInt()
            KycSdkThemeColor.colorLinkBlue = 0xFFFAFAFA.toInt()
            KycSdkThemeColor.colorSlate = 0xFFF9F9F9.toInt()
            KycSdkThemeColor.colorBlackText = 0xFFFFFFFF.toInt()
            KycSdkThemeColor.colorMutedGray = 0xFFCFCFCF.toInt()
            KycSdkThemeColor.colorNavy = 0xFFFFFFFF.toInt()
            KycSdkThemeColor.colorDisabledGray = 0xFF858585.toInt()
            KycSdkThemeColor.colorBrandBlue = 0xFFCFCFCF.toInt()
            KycSdkThemeColor.colorWhite = 0xFF333333.toInt()
            KycSdkThemeColor.colorWhiteAlt = 0xFF333333.toInt()
            KycSdkThemeColor.colorOpaqueBlack = 0xFFFFFFFF.toInt()
            KycSdkThemeColor.colorWhiteBg = 0xFF333333.toInt()
            KycSdkThemeColor.colorSoftGray = 0xFFBDBDBD.toInt()
            KycSdkThemeColor.colorDeepGray = 0xFFE1FA92.toInt()
            KycSdkThemeColor.colorGrayAlt = 0xFFCBF555.toInt()
        }else{
            KycSdkThemeColor.colorLightGray = 0xFFFAFAFA.toInt()
            KycSdkThemeColor.colorDarkGray = 0xFF171717.toInt()
            KycSdkThemeColor.colorPrimaryBlue = 0xFF2E3233.toInt()
            KycSdkThemeColor.colorAccentBlue = 0xFF2E3233.toInt()
            KycSdkThemeColor.colorLinkBlue = 0xFF2E3233.toInt()
            KycSdkThemeColor.colorSlate = 0xFF7B7B7B.toInt()
            KycSdkThemeColor.colorBlackText = 0xFF000000.toInt()
            KycSdkThemeColor.colorMutedGray = 0xFF7B7B7B.toInt()
            KycSdkThemeColor.colorNavy = 0xFF2E3233.toInt()
            KycSdkThemeColor.colorDisabledGray = 0xFFBDBDBD.toInt()
            KycSdkThemeColor.colorBrandBlue = 0xFF2E3233.toInt()
            KycSdkThemeColor.colorWhite = 0xFFFFFFFF.toInt()
            KycSdkThemeColor.colorWhiteAlt = 0xFFFFFFFF.toInt()
            KycSdkThemeColor.colorOpaqueBlack = 0xFF000000.toInt()
            KycSdkThemeColor.colorWhiteBg = 0xFFFFFFFF.toInt()
            KycSdkThemeColor.colorSoftGray = 0xFF6F7788.toInt()
            KycSdkThemeColor.colorDeepGray = 0xFF4A690B.toInt()
            // This copies colorGray as it stands before the channel check below, so a light-theme
            // NEXTCLANSDK run gets the previous colorGray here rather than the new green.
            KycSdkThemeColor.colorGrayAlt = KycSdkThemeColor.colorGray
        }
        // colorGray is changed only for this channel; on other channels it keeps its earlier
        // value, including one set by a previous run.
        if (ValueTemp.channel == "NEXTCLANSDK") {
            KycSdkThemeColor.colorGray = 0xFF7EBA74.toInt()
        }

        //set language
        if (ValueTemp.language == "th"){
            ValueTemp.language = "th"
            ValueTemp.languageCode = "TH"
            setThaiTexts()
        }else if (ValueTemp.language == "en" || ValueTemp.flowType == "re_pi"){
            ValueTemp.languageName = ""
            ValueTemp.language = "en"
            ValueTemp.languageCode = "EN"
            populateTexts()
        }
        //set environment
        ValueTemp.baseUrl = when(ValueTemp.environment){
            "PRODUCTION" -> BaseURL.of("https://kyc.example")
            "DEV" -> BaseURL.of("https://dev-kyc.example")
            "SIT" -> BaseURL.of("https://sit-kyc.example")
            "UAT" -> BaseURL.of("https://uat-kyc.example")
            else -> BaseURL.of("https://kyc.example")
        }
        // These flags are reset before the launch so the new activity starts from a clean state.
        KYCConfig.isPassed = false
        KYCConfig.isChecked = false
        ValueTemp.flowFlag = false
        ValueTemp.stepFlag = false
        // Each start replaces the stored listener, so only the most recent caller's callback is
        // kept.
        ValueTemp.kycCallback = listener
        val intent = Intent(activity, CheckKYCActivity::class.java)
        // The caller's onActivityResult receives this run's result under request code 880.
        activity.startActivityForResult(intent,880)
    }
}
