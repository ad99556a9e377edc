package th.co.bribeza.kyc_lib.humanity_check

/**
 * Run-wide flags of the face check, reset at each start of the library.
 */
object KYCConfig {
    /**
     * These values are shared by every screen in the process and persist until set again.
     */
    var isPassed = false
    var isChecked = false
    var faceFound = false
    var faceCaptured = false
    var flagOne = false
    var flagTwo = false
    var enableDeveloperSetting = false
}
