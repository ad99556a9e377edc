// Stand-in for the Tencent HuiYan face-liveness SDK (not served on Maven Central): only the members
// the app calls, so that the code compiles and runs. No face matching is done.
package com.tencent.could.huiyansdk.entity

/** Look of the liveness screen. */
class AuthUiConfig {
    var authLayoutResId = 0
    var authLayoutBgColor = 0
    var authCircleCorrectColor = 0
    var authCircleErrorColor = 0
    var feedBackTxtColor = 0
    var feedBackExtraTipColor = 0
    var loadingStageBgColor = 0
    var loadingStageTipsColor = 0
    var countDownTxtColor = 0
    var isShowErrorDialog = true
}
