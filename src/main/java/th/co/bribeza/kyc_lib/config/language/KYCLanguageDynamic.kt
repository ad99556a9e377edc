package th.co.bribeza.kyc_lib.config.language

import th.co.bribeza.kyc_lib.model.response.ResponseSubtitlesLanguage

/**
 * Texts that come from the server during a run (the subtitle file read after check-KYC and the
 * flow messages), used where present in place of the built-in KYCTextLanguage texts.
 */
object KYCLanguageDynamic {
    var subtitlesLanguage = ResponseSubtitlesLanguage()
    /**
     * An empty string means no server text. These values live for the whole process until they are
     * replaced.
     */
    var ndidMessage = ""
    var ndidOkText = ""
    var failVerifyNextTimeMessage = ""
    var timeoutAgainTitle = ""
}
