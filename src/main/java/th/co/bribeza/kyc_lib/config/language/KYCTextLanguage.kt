package th.co.bribeza.kyc_lib.config.language

/**
 * Text strings used by the KYC SDK UI. Values are mutable so they can be replaced for localization.
 */
object KYCTextLanguage {

    /**
     * Each upper letter from A to Z has a plain and a 0-suffixed property, both starting empty.
     * They are separate fields, so assigning textUpperA leaves textUpperA0 untouched.
     */
    var textUpperA: String = ""
    var textUpperA0: String = ""

    /**
     * A var with an initializer is never uninitialized: reading textUpperB before any assignment
     * returns its default rather than throwing, unlike the lateinit binding in
     * KycBaseSafeAreaActivity.
     */
    var textUpperB: String = ""
    var textUpperB0: String = ""

    var textUpperC: String = ""
    var textUpperC0: String = ""

    var textUpperD: String = ""
    var textUpperD0: String = ""

    var textUpperE: String = ""
    var textUpperE0: String = ""

    /** Confirmation button text */
    var confirmButtonText: String = "\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19"
    var textUpperF: String = ""
    var textUpperF0: String = ""

    var textUpperG: String = ""
    var textUpperG0: String = ""

    /**
     * The type is String, not String?, so Kotlin rejects null at compile time. The null check
     * Kotlin adds to each public setter makes a Java call such as setTextUpperH(null) fail at
     * once.
     */
    var textUpperH: String = ""
    var textUpperH0: String = ""

    /**
     * These are var, not const val, so no value is inlined into readers; each read loads the field
     * as it stands at that moment. Values live only in memory, so a restarted process starts again
     * from these defaults.
     */
    var textUpperI: String = ""
    var textUpperI0: String = ""

    var textUpperJ: String = ""
    var textUpperJ0: String = ""

    var textUpperK: String = ""
    var textUpperK0: String = ""

    var textUpperL: String = ""
    var textUpperL0: String = ""

    var textUpperM: String = ""
    var textUpperM0: String = ""

    var textUpperN: String = ""
    var textUpperN0: String = ""

    var textUpperO: String = ""
    var textUpperO0: String = ""

    var textUpperP: String = ""
    var textUpperP0: String = ""

    var textUpperQ: String = ""
    var textUpperQ0: String = ""

    var textUpperR: String = ""
    var textUpperR0: String = ""

    /**
     * Initializers run in declaration order when the object is first touched. Every default here
     * is a literal that refers to no other property, so reordering the declarations changes no
     * value.
     */
    var textUpperS: String = ""
    var textUpperS0: String = ""

    var textUpperT: String = ""
    var textUpperT0: String = ""

    var textUpperU: String = ""
    var textUpperU0: String = ""

    var textUpperV: String = ""
    var textUpperV0: String = ""

    var textUpperW: String = ""
    var textUpperW0: String = ""

    var textUpperX: String = ""
    var textUpperX0: String = ""

    var textUpperY: String = ""
    var textUpperY0: String = ""

    var textUpperZ: String = ""
    var textUpperZ0: String = ""

    /** January */
    var monthJanuary: String = "January"

    /**
     * The months carry English defaults, so monthJanuary read before any assignment gives
     * "January". The object has no list or index of months, so turning a month number from 1 to 12
     * into a name needs a mapping outside this object.
     */
    var textLowerA0: String = ""
    var textSlotA1: String = ""

    /** February */
    var monthFebruary: String = "February"

    /**
     * Among the lower letters, only A, C, D and E have a textSlot…1 property; B and every later
     * letter stop at the 0-suffixed name.
     */
    var textLowerB0: String = ""

    /** March */
    var monthMarch: String = "March"

    var textLowerC0: String = ""
    var textSlotC1: String = ""

    /** April */
    var monthApril: String = "April"

    var textLowerD0: String = ""
    var textSlotD1: String = ""

    /** May */
    var monthMay: String = "May"

    var textLowerE0: String = ""
    var textSlotE1: String = ""

    /** June */
    var monthJune: String = "June"

    var textLowerF0: String = ""

    /** July */
    var monthJuly: String = "July"

    var textLowerG0: String = ""

    /** August */
    var monthAugust: String = "August"

    var textLowerH0: String = ""

    /** September */
    var monthSeptember: String = "September"

    var textLowerI0: String = ""

    /** October */
    var monthOctober: String = "October"

    var textLowerJ0: String = ""

    /** November */
    var monthNovember: String = "November"

    var textLowerK0: String = ""

    /** December */
    var monthDecember: String = "December"

    var textLowerL0: String = ""

    /**
     * unknownText has the non-empty default "Unknown". unknownDataLabel in the named block below
     * starts empty and is a separate field, so setting one never fills the other.
     */
    var unknownText: String = "Unknown"
    var textLowerM0: String = ""

    /**
     * A plain textLower name without the 0 suffix is declared only for N, O, P, Q and Z. The other
     * lower letters have only the 0-suffixed form, plus the slot names noted above.
     */
    var textLowerN: String = ""
    var textLowerN0: String = ""

    var textLowerO: String = ""
    var textLowerO0: String = ""

    var textLowerP: String = ""
    var textLowerP0: String = ""

    var textLowerQ: String = ""
    var textLowerQ0: String = ""

    /** Button text for close action */
    var closeLabel: String = "\u0e1b\u0e34\u0e14"
    /**
     * The JVM interns string literals such as the closeLabel default above, so unassigned reads
     * share one instance. Compare texts with ==, which calls equals, because === can be false for
     * equal text built at runtime.
     */
    var textLowerR0: String = ""

    /** Prompt asking for personal information */
    var personalDataPrompt: String = "\u0e23\u0e30\u0e1a\u0e38\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e2a\u0e48\u0e27\u0e19\u0e15\u0e31\u0e27"
    var textLowerS0: String = ""

    /** Text for form labels */
    var idNumberLabel: String = "\u0e40\u0e25\u0e02\u0e1a\u0e31\u0e15\u0e23\u0e1b\u0e23\u0e30\u0e0a\u0e32\u0e0a\u0e19"
    var textLowerT0: String = ""

    /** Text for form labels */
    var backCodeLabel: String = "\u0e23\u0e2b\u0e31\u0e2a\u0e2b\u0e25\u0e31\u0e07\u0e1a\u0e31\u0e15\u0e23\u0e1b\u0e23\u0e30\u0e08\u0e33\u0e15\u0e31\u0e27\u0e1b\u0e23\u0e30\u0e0a\u0e32\u0e0a\u0e19"
    var textLowerU0: String = ""

    /** Text for form labels */
    var birthDateLabel: String = "\u0e27\u0e31\u0e19 \u0e40\u0e14\u0e37\u0e2d\u0e19 \u0e1b\u0e35\u0e40\u0e01\u0e34\u0e14"
    /**
     * The birthDateLabel default above keeps two literal spaces between its escape runs, so its
     * runtime value is 16 characters: 3, a space, 5, a space and 6.
     */
    var textLowerV0: String = ""

    /** Text for form labels */
    var firstNameThaiLabel: String = "\u0e0a\u0e37\u0e48\u0e2d (\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22)"
    var textLowerW0: String = ""

    /** Text for form labels */
    var lastNameThaiLabel: String = "\u0e19\u0e32\u0e21\u0e2a\u0e01\u0e38\u0e25 (\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22)"
    var textLowerX0: String = ""

    /** Prompt to check that the information matches the ID card */
    var checkInfoMessage: String = "\u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e2b\u0e49\u0e15\u0e23\u0e07\u0e15\u0e32\u0e21\u0e1a\u0e31\u0e15\u0e23\u0e1b\u0e23\u0e30\u0e0a\u0e32\u0e0a\u0e19"

    /** Message shown when verification fails because the photo is unclear */
    var consentRejectMessage: String = "\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e15\u0e31\u0e27\u0e15\u0e19\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08\n\u0e40\u0e19\u0e37\u0e48\u0e2d\u0e07\u0e08\u0e32\u0e01\u0e20\u0e32\u0e1e\u0e16\u0e48\u0e32\u0e22\u0e44\u0e21\u0e48\u0e0a\u0e31\u0e14\u0e40\u0e08\u0e19\n\u0e01\u0e23\u0e38\u0e13\u0e32\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e17\u0e35\u0e48\u0e21\u0e35\u0e41\u0e2a\u0e07\u0e2a\u0e27\u0e48\u0e32\u0e07\u0e0a\u0e31\u0e14\u0e40\u0e08\u0e19\n\u0e41\u0e25\u0e30\u0e16\u0e48\u0e32\u0e22\u0e43\u0e2b\u0e21\u0e48\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07"
    /**
     * consentRejectMessage above has three \n escapes, so it reaches a view as four lines of text.
     * A replacement must carry its own \n characters to keep that layout, since nothing here
     * splits or wraps text.
     */
    var textLowerY0: String = ""

    var textLowerZ: String = ""
    var textLowerZ0: String = ""

    /** Message shown when identity verification fails */
    var textLowerA0Value: String = "Identity verification was unsuccessful. Please try again."

    // Texts the screens read by name; TextEnglish and TextThai fill them.
    var acceptButtonText: String = ""
    /**
     * The four activation texts are independent: a language switch that sets only
     * activationErrorMessage leaves activationFailedMessage, activationPendingMessage and
     * activationRejectedMessage at their previous values.
     */
    var activationErrorMessage: String = ""
    var activationFailedMessage: String = ""
    var activationPendingMessage: String = ""
    var activationRejectedMessage: String = ""
    var alienCardTitle: String = ""
    var backToHomeText: String = ""
    var blurredCardMessage: String = ""
    var cameraPermissionMessage: String = ""
    /**
     * cancelButtonText, cancelText and textCancel, like confirmCancelButtonText and
     * confirmCancellationButtonText, are distinct fields with near-equal names. Each one that some
     * code reads must be assigned, or that code keeps the default.
     */
    var cancelButtonText: String = ""
    var cancelText: String = ""
    var captureFailedTitle: String = ""
    var cardImageLabel: String = ""
    var chooseFileLabel: String = ""
    var chooseThaIdAccessMessage: String = ""
    var chooseThaIdAccessTitle: String = ""
    var confirmCancelButtonText: String = ""
    var confirmCancellationButtonText: String = ""
    var confirmText: String = ""
    var connectThaIdAgainButtonText: String = ""
    var consentAcceptText: String = ""
    var consentDeclineText: String = ""
    var consentRequiredMessage: String = ""
    var consentRequiredTitle: String = ""
    var consentScreenTitle: String = ""
    var consentTitle: String = ""
    var contactNumberLabel: String = ""
    var contactNumberPrompt: String = ""
    var declineButtonText: String = ""
    var declinedOkButtonText: String = ""
    var deeplinkErrorCancel: String = ""
    var deeplinkErrorConfirm: String = ""
    var deeplinkErrorMessage: String = ""
    var deeplinkErrorTitle: String = ""
    var deeplinkSubtitle: String = ""
    var deeplinkTitle: String = ""
    var deeplinkToolbarTitle: String = ""
    /**
     * defaultError, defaultErrorMessage and defaultErrorText are three separate fields that all
     * start empty, and none of them falls back to another.
     */
    var defaultError: String = ""
    var defaultErrorMessage: String = ""
    var defaultErrorText: String = ""
    var defaultSubtitle: String = ""
    var defaultTitle: String = ""
    var deleteButtonText: String = ""
    var deleteLabel: String = ""
    var dialogOkText: String = ""
    var downloadThaIdButtonText: String = ""
    var editButtonText: String = ""
    var editConsentButtonText: String = ""
    var editLabel: String = ""
    var exitDialogCancel: String = ""
    var exitDialogConfirm: String = ""
    var exitDialogMessage: String = ""
    var exitDialogTitle: String = ""
    var faceScanFrameTip: String = ""
    var faceScanLightingTip: String = ""
    var faceScanNoCoverTip: String = ""
    var faceScanPrepareMessage: String = ""
    var faceScanReadyTitle: String = ""
    var faceVerificationTitle: String = ""
    var faceVerifyTitle: String = ""
    var foreignerCardChoiceText: String = ""
    var foreignerCardLabel: String = ""
    var getReadyTitle: String = ""
    var idCardCaptureFailedMessage: String = ""
    var idCardImageLabel: String = ""
    var idCardTitle: String = ""
    var idCardVerifyDescription: String = ""
    var idCardVerifyTitle: String = ""
    var idNumberMismatchMessage: String = ""
    var idNumberMismatchOkText: String = ""
    var idNumberMismatchTitle: String = ""
    var identifyVerificationHeader: String = ""
    var identifyVerificationTitle: String = ""
    var immigrantPinkCardChoiceText: String = ""
    var invalidIdCardButton: String = ""
    var invalidIdCardMessage: String = ""
    var invalidIdCardTitle: String = ""
    var mismatchOkButtonText: String = ""
    var nationalIdCardStep: String = ""
    var nationalIdCardStepDescription: String = ""
    var nextButtonText: String = ""
    var nextLabel: String = ""
    var ocrFailMessage: String = ""
    /**
     * There are five general OK texts: dialogOkText, okButtonText, okLabel, okText and textOk,
     * besides screen-specific ones such as permissionOkButtonText. A TextView that already
     * received one keeps that String after the property is reassigned, because the property then
     * only points to a new instance.
     */
    var okButtonText: String = ""
    var okLabel: String = ""
    var okText: String = ""
    var otherCardLabel: String = ""
    var otherChoiceText: String = ""
    var overseaWorkerCardChoiceText: String = ""
    var overseaWorkerCardLabel: String = ""
    var passportChoiceText: String = ""
    var passportLabel: String = ""
    var passportNumberHint: String = ""
    var passportNumberRequiredNote: String = ""
    var passportTitle: String = ""
    var permissionOkButtonText: String = ""
    var pinkCardLabel: String = ""
    var pleaseWaitMessage: String = ""
    var positionFaceTip: String = ""
    var prepareAlienCardMessage: String = ""
    var prepareBeforeStartText: String = ""
    var prepareBeforeVerifyMessage: String = ""
    var prepareCardDefault: String = ""
    var prepareFaceConfirm: String = ""
    /**
     * The face preparation items are three numbered fields, prepareFaceInfo1 to prepareFaceInfo3,
     * not a list. A fourth item needs a new property, and code showing the items must name each
     * one.
     */
    var prepareFaceInfo1: String = ""
    var prepareFaceInfo2: String = ""
    var prepareFaceInfo3: String = ""
    var prepareFaceTitle: String = ""
    var prepareFaceToolbarTitle: String = ""
    var prepareIdCardMessage: String = ""
    var prepareIdCardText: String = ""
    var prepareImmigrantPinkCardText: String = ""
    var prepareItemsMessage: String = ""
    var prepareOtherCardMessage: String = ""
    var prepareOtherForeignerCardText: String = ""
    var preparePassportMessage: String = ""
    var preparePassportText: String = ""
    var prepareWorkPermitMessage: String = ""
    var prepareWorkPermitText: String = ""
    var reconnectThaIdButtonText: String = ""
    var redirectMessage: String = ""
    var redirectTitle: String = ""
    var redirectWaitMessage: String = ""
    var registrationErrorMessage: String = ""
    var registrationFailedMessage: String = ""
    var registrationRejectedMessage: String = ""
    var removeFaceCoveringsTip: String = ""
    var requestReceivedMessage: String = ""
    var requestReceivedTitle: String = ""
    /**
     * Five retake texts sit side by side: retakeAgainButtonText, retakeButtonText,
     * retakePhotoButtonText, retakeText and retakeYourPhotoButtonText. Setting one does not set
     * the others.
     */
    var retakeAgainButtonText: String = ""
    var retakeButtonText: String = ""
    var retakePhotoButtonText: String = ""
    var retakePhotoTitle: String = ""
    var retakePrompt: String = ""
    var retakeText: String = ""
    var retakeYourPhotoButtonText: String = ""
    var reuploadImagesMessage: String = ""
    var scanQrButtonText: String = ""
    var scanQrWithAnotherDeviceText: String = ""
    var selectIdentifyMethodTitle: String = ""
    var selfieGuideMessage: String = ""
    var selfieImageLabel: String = ""
    var selfieWithCardLabel: String = ""
    var serverErrorMessage: String = ""
    var serviceErrorTitle: String = ""
    var startButtonText: String = ""
    var startFaceScanButtonText: String = ""
    var startOrReadyLabel: String = ""
    var startThaIdVerificationText: String = ""
    var startVerifyWithThaIdMessage: String = ""
    var step1ThaIdDescription: String = ""
    var step1ThaIdLabel: String = ""
    var step2IdCardDescription: String = ""
    var step2IdCardLabel: String = ""
    var submissionReceivedMessage: String = ""
    var submissionReceivedTitle: String = ""
    var textCancel: String = ""
    var textDefaultDescription: String = ""
    var textNo: String = ""
    var textOk: String = ""
    var textTermAndCondition: String = ""
    var textYes: String = ""
    var thaIdAccessMethodMessage: String = ""
    var thaIdAccessMethodTitle: String = ""
    var thaIdAppDescription: String = ""
    var thaIdAppStep: String = ""
    var thaIdAppStepDescription: String = ""
    var thaIdAppTitle: String = ""
    var thaIdChoiceDescription: String = ""
    var thaIdChoiceTitle: String = ""
    var thaIdConnectFailedMessage: String = ""
    var thaIdConnectFailedTitle: String = ""
    var thaIdNotFoundMessage: String = ""
    var thaIdNotFoundTitle: String = ""
    var thaIdTermsDeclinedMessage: String = ""
    var thaIdTermsRejectedMessage: String = ""
    var thaIdTermsRejectedOkText: String = ""
    var thaIdTermsRejectedTitle: String = ""
    var thaiIdCardChoiceDescription: String = ""
    var thaiIdCardChoiceTitle: String = ""
    /**
     * Names spelled thaid and thaId both occur. Kotlin identifiers are case-sensitive, so
     * thaidTitle and thaIdAppTitle are unrelated fields, and any reference must use the exact
     * casing.
     */
    var thaidConfirmText: String = ""
    var thaidInstallLeftButton: String = ""
    var thaidInstallMessage: String = ""
    var thaidInstallRightButton: String = ""
    var thaidInstallTitle: String = ""
    var thaidOpenLeftButton: String = ""
    var thaidOpenMessage: String = ""
    var thaidOpenRightButton: String = ""
    var thaidOpenTitle: String = ""
    var thaidStepIdCard: String = ""
    var thaidStepIdNumber: String = ""
    var thaidStepPhone: String = ""
    var thaidStepSms: String = ""
    var thaidTitle: String = ""
    var thaidVerifyTitle: String = ""
    var toolbarTitle: String = ""
    var transactionFailedTitle: String = ""
    var tryAgainLaterButtonText: String = ""
    var tryAgainText: String = ""
    var tryLaterButtonText: String = ""
    var unclearCardImageMessage: String = ""
    var unknownDataLabel: String = ""
    var updateConsentButtonText: String = ""
    var updateMobileContactText: String = ""
    var updateMobileTitle2Text: String = ""
    var updateMobileTitle3Text: String = ""
    var updateMobileTitleText: String = ""
    var updateProfilePrepareMessage: String = ""
    var uploadButtonText: String = ""
    var uploadImagesRequestMessage: String = ""
    var uploadInsteadMessage: String = ""
    var uploadNewImagePrompt: String = ""
    var useImageText: String = ""
    var useOtherDeviceButtonText: String = ""
    var useOtherDeviceOption: String = ""
    var usePhotoButtonText: String = ""
    var usePictureButtonText: String = ""
    var useThaIdOnDeviceOption: String = ""
    var useThaIdOnDeviceText: String = ""
    var userDeniedButton: String = ""
    var userDeniedMessage: String = ""
    var userDeniedTitle: String = ""
    var verificationFailedMessage: String = ""
    var verifyCardFailMessage: String = ""
    var verifyIdentityLabel: String = ""
    var verifyMethodTitle: String = ""
    var waitForVerificationMessage: String = ""
    var wellLitAreaTip: String = ""
    /**
     * workPermitTitle is the last property. With no reset function, returning every text to its
     * default means reassigning each property or starting a new process.
     */
    var workPermitTitle: String = ""
}
