/*
 * Holds the settings, flow options and results of a KYC run as plain mutable fields of one
 * process-wide object, with no synchronization. The host app fills the first group before the run
 * starts. The flow-setting defaults apply until something overwrites them. Screens write results
 * and capture state here so later screens can read them. Values persist for the life of the
 * process until reassigned; the card-back screen, for example, reads URLs, header values and
 * limits directly from here.
 */
package th.co.bribeza.kyc_lib.utils

import th.co.bribeza.kyc_lib.callback.KYCCallback
import th.co.bribeza.kyc_lib.model.CardTypeObject

/**
 * Shared state of one KYC run: what the host app sets before VerifyKYC.start (environment, token,
 * channel, flow type, language, ...), the flow settings the check-KYC reply brings, and the results
 * each screen leaves for the next one and for the callback.
 */
object ValueTemp {

    /** The same object, for callers that go through an instance. */
    val instance: ValueTemp get() = this

    // Set by the host app before start
    var environment = "PRODUCTION"
    /**
     * The card-back upload builds its endpoint by appending a path to baseUrl, so baseUrl must
     * have no trailing slash.
     */
    var apiUrl = ""
    var baseUrl = ""
    var token = ""
    var accessToken = ""
    /**
     * Sent as the Authorization header of the card-back screen's requests.
     */
    var authorization = ""
    /**
     * Sent as the channel header.
     */
    var channel = ""
    var channelType = ""
    var flowType = ""
    var mode = ""
    var serviceType = ""
    var productCode = ""
    var sdkName = ""
    var appName = ""
    var sdkVersion = ""
    /**
     * Sent as the version header.
     */
    var version = ""
    var appVersion = ""
    /**
     * Sent as the language header.
     */
    var language = "th"
    var languageCode = "TH"
    var languageName = ""
    var country = ""
    var countryCode = "TH"
    var theme = ""
    var themeMode = ""
    var configAppearance = ""
    var livenessLevel = ""
    var documentRequire = ""
    var documentType = "idcard"
    var docType = ""
    var appId = ""
    var apiTracer = ""
    var metadata: HashMap<String, String>? = null
    var extraParams: Any? = null
    var identityKey = ""
    var useCaseType = ""
    var livenessLicense = ""
    var licenseFile = ""
    var licenseFileName = "TenCent_eKYC_SDKLicense.license"
    var authLicense = ""
    var qualityValidation = ""
    var useWatermarkImage = ""
    var useHyperlinkAtConsentMessage = ""
    var consentMessageFrontScreen = ""
    var tokenExpiredTimeout = 0
    var tokenExpiredTimeoutSeconds = ""
    var apiTimeout = 0
    var apiTimeoutSeconds = ""
    var isComplete = false
    /**
     * mobileNo, idCard and transactionId go into the card-back upload request.
     */
    var mobileNo = ""
    var phoneNumber = ""
    var idNumber = ""
    var idCard = ""
    var idcard = ""
    var fullName = ""
    var nationality = ""
    var address = ""
    var passportNumber = ""
    var userId = ""
    var sessionId = ""
    var tag = ""
    var bizToken = ""
    var kycId = ""
    var requestNo = ""
    var transactionId = ""
    var transCode = ""
    var servicePoint = ""
    var useCase = ""
    var useCaseStep = ""
    var deviceId = ""
    /**
     * Nullable; code that reports results must handle a missing callback.
     */
    var kycCallback: KYCCallback? = null
    @JvmField
    var switchAppEnabled = false

    /** Key of the request signatures: the setting `kyc.sign.secret` (a system property). */
    var hmacKey: String = System.getProperty("kyc.sign.secret", "")

    // Results
    var resultCode = ""
    var resultMessage = ""
    var resCode = ""
    var resMessage = ""
    var statusCode = ""
    var statusMessage = ""
    var errorMessage = ""
    var livenessCode = ""
    var livenessMessage = ""
    /**
     * Starts as null, unlike the numeric similarityConfig default of 70.0, so readers must handle
     * the null case.
     */
    var similarity: Double? = null
    var ocrResult = ""
    var resultList: ArrayList<Any> = ArrayList()

    // Flow settings from the check-KYC reply
    var aisRandom = ""
    var dropCallAtTimeout = true
    var similarityConfig = 70.0
    var isSelfieFirst = false
    var nextStep = ""
    var remainingVerifyIdCard = 2
    /**
     * The card-back upload sends remainingVerifyCardBack − attemptCount − 1. With the default 2
     * and no attempts, that is "1".
     */
    var remainingVerifyCardBack = 2
    var remainingVerifyManual = 1
    var remainingVerifyInputLaser = 1
    var remainingVerifyFace = 2
    /**
     * Flags in this group stored as text default to "N" and are compared as strings, not Booleans.
     */
    var manualInput = "N"
    var inputLaserIdCard = false
    var inputLaserIdSelfie = false
    var useBackCamera = false
    var useProxy = "N"
    var useProxyVerifyFace = "N"
    var useRemainingVerifyFaceAllCase = "N"
    var showSuccessPage = "N"
    var livenessLibrary = "normal"
    var random = false
    var ainuActions: ArrayList<String> = ArrayList()
    var tencentActions: ArrayList<String> = ArrayList()
    var actionsAmount = 0
    var openBOTCheck = false
    var openBotCheck = false
    var authTimeoutMs = 0
    var longCheckTimeoutMs = 0
    var faceAngleValidation = false
    /**
     * An enum rather than a string, so only NONE, NORMAL or STRICT can be stored.
     */
    var angleValidation = AngleValidation.NONE
    var actionList: ArrayList<CardTypeObject> = ArrayList()
    var groupType = ""
    var groupFlag = ""
    var blinkMode = ""
    var livenessSequence = ""
    var captureMode = 1
    var sendTimeoutResult = false
    var debugEnabled = false
    var isLogEnabled = false
    var sdkToken = ""

    // Card and capture state
    var cardType = ""
    var selectedCardType = ""
    var cardNumber = ""
    var cardFrontUrl = ""
    var cardBackUrl = ""
    var brandName = ""
    var brandLogoUrl = ""
    var cardDetected = false
    var guideVideoSeen = false
    var isVideoPlayed = false
    var isVideoSkipped = false
    /**
     * When true, the card-back screen skips the guide-video request, shows the scan frame at once
     * and marks playback ready.
     */
    var isVideoDisabled = false
    var hasEnded = false
    var hasFailed = false
    /**
     * Read only when a card-back screen is created. The default 3 gives a 3000 ms countdown with
     * one tick per second, and later changes do not affect a screen already created.
     */
    var countdownSeconds = 3
    var autoCaptureDelay = 0
    var captureSeconds = 3
    var timeoutDelay = 0
    var maxAttempts = 3
    var maxCardAttempts = 3
    var maxDopaAttempts = 3
    var dopaRetryLimit = 3
    var laserWrongLimit = 3
    var maxDetectRetries = 0
    var minDetectRetries = 0
    var retryLimit = 0
    var faceCount = 2
    var frameInterval = 1
    var frameBuffer: ArrayList<Any> = ArrayList()
    var zoomScale = 1.0f
    var isFaceScan = false
    var isFaceVerified = false
    var isFlashOn = false
    var isLandscape = false
    var isOcrEnabled = false
    var isResultKycRequired = false
    var isLoggedIn = false
    var isCameraOpen = false
    var isDebugging = false
    var flowFlag = false
    var stepFlag = false
    var hasTurnFlag = ""
    var captureType = ""
    var imageType = ""
    var imageName = ""
    var imageExt = ""
    var cropXml = ""
    var cropTdCard = ""
    var cropNameCard = ""
    var videoDirectory = ""
    var videoSubDirectory = ""
    var lastVideoPath = ""
    var lastImageBase64 = ""
    var livenessToken = ""
    var uploadUrl = ""
    var callbackUrl = ""
    var tokenUrl = ""
    var tempValue = ""

    // Where the user is, for the logs
    var currentScreen = ""
    /**
     * The card-back screen writes CAPTURE_IDCARD_BACK to currentScreen in onCreate.
     */
    var currentPage = ""
    var currentStep = ""
    var deeplinkState = ""

    /** Face-angle check the liveness step asks the server for; sent by name. */
    enum class AngleValidation { NONE, NORMAL, STRICT }
}
