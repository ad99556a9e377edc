// Stand-in for the Tencent HuiYan face-liveness SDK (not served on Maven Central): only the members
// the app calls, so that the code compiles and runs. No face matching is done.
package com.tencent.could.huiyansdk.overseas

import com.tencent.could.huiyansdk.entity.AuthUiConfig
import com.tencent.could.huiyansdk.entity.LanguageStyle

/** Settings of one liveness run. */
class HuiYanOsConfig {
    var authLicense: String? = null
    var isAllowCancelWaiting = true
    var languageStyle: LanguageStyle? = null
    var languageCode: String? = null
    var bigFaceRatioThreshold = 0f
    var smallFaceRatioThreshold = 0f
    var isOpenLog = false
    var isShowGuidePage = true
    var isOpenBOTCheck = false
    var authTimeOutMs = 0
    var longCheckTimeOutMs = 0
    var isUseBackCamera = false
    var disableSystemRecordScreen = false
    var isOtherActionCheckMouthOpen = false
    var faceAngleValidation = false
    var authUiConfig: AuthUiConfig? = null
    var isShowPrivacyPolicyDialog = true
        private set

    fun setShowPrivacyPolicyDialog(show: Boolean) {
        isShowPrivacyPolicyDialog = show
    }
}
