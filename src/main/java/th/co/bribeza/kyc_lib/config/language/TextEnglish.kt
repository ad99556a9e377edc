/*
 * Fills the shared KYCTextLanguage fields with English interface strings, choosing some variants
 * from ValueTemp.productCode and ValueTemp.flowType. Those two values are read only at the moment
 * populateTexts runs, so they must be set before it is called, and a later change to them has no
 * effect until it runs again. Each assignment overwrites its field outright, so whatever writes a
 * field last decides the text shown. Line breaks inside several messages are fixed with embedded
 * \n characters.
 */
package th.co.bribeza.kyc_lib.config.language

import th.co.bribeza.kyc_lib.utils.ValueTemp

/**
 * There is no return value: the results exist only as side effects on KYCTextLanguage, and calling
 * it twice with the same flow and product values writes identical strings.
 */
fun populateTexts() {
    // Twelve month names are assigned in calendar order, from January to December.
    KYCTextLanguage.monthJanuary = "January"
    KYCTextLanguage.monthFebruary = "February"
    KYCTextLanguage.monthMarch = "March"
    KYCTextLanguage.monthApril = "April"
    KYCTextLanguage.monthMay = "May"
    KYCTextLanguage.monthJune = "June"
    KYCTextLanguage.monthJuly = "July"
    KYCTextLanguage.monthAugust = "August"
    KYCTextLanguage.monthSeptember = "September"
    KYCTextLanguage.monthOctober = "October"
    KYCTextLanguage.monthNovember = "November"
    KYCTextLanguage.monthDecember = "December"
    KYCTextLanguage.unknownText = "Unknown"
    KYCTextLanguage.personalDataPrompt = "Input personal information"
    KYCTextLanguage.idNumberLabel = "Card ID"
    KYCTextLanguage.backCodeLabel = "Laser Card ID"
    KYCTextLanguage.birthDateLabel = "Date Of Birth"
    KYCTextLanguage.firstNameThaiLabel = "First Name (Th)"
    KYCTextLanguage.lastNameThaiLabel = "Last Name (Th)"
    KYCTextLanguage.usePictureButtonText = "Use this picture"
    // The product check uses String.equals on the exact literal, so matching is case-sensitive. A
    // productCode of "MYIDSA2ASDK" yields "Retake a photo", while any other value, including a
    // lowercase spelling, yields "Retake the photo".
    KYCTextLanguage.retakePhotoButtonText = if (ValueTemp.productCode.equals("MYIDSA2ASDK")) {
        "Retake a photo"
    } else "Retake the photo"
    // This uses the same product test as the button above. Under that product both buttons read
    // "Retake a photo"; for other products their wording differs.
    KYCTextLanguage.retakeYourPhotoButtonText = if (ValueTemp.productCode.equals("MYIDSA2ASDK")) {
        "Retake a photo"
    } else "Retake your photo"
    KYCTextLanguage.okButtonText = "OK"
    KYCTextLanguage.closeLabel = "close"
    ValueTemp.productCode.equals("MYIDSA2ASDK")
    // The two \n characters split this message into three display lines.
    KYCTextLanguage.consentRejectMessage =
        "Verification unsuccessful\nPlease ensure adequate lighting\nenvironment and try again."

    KYCTextLanguage.selectIdentifyMethodTitle =
        if (ValueTemp.flowType == "re_pi") "Select method of Identify" else "Select method of Identify"

    KYCTextLanguage.passportChoiceText = "Passport"
    KYCTextLanguage.immigrantPinkCardChoiceText = "Immigrant Pink Card"
    KYCTextLanguage.overseaWorkerCardChoiceText = "Oversea Worker Card"
    KYCTextLanguage.otherChoiceText = "Other"
    KYCTextLanguage.foreignerCardChoiceText = "Foreigner Card"
    // The title and the header hold the same text in separate fields, as do redirectTitle and
    // consentTitle below, so each can be reworded on its own.
    KYCTextLanguage.identifyVerificationTitle = "Identify Verification"
    KYCTextLanguage.identifyVerificationHeader = "Identify Verification"
    KYCTextLanguage.thaIdChoiceTitle = "ThaID app + National ID Card"
    KYCTextLanguage.thaIdChoiceDescription = "Please have ThaID app ready before proceeding"
    KYCTextLanguage.thaiIdCardChoiceTitle = "Thai ID card"
    KYCTextLanguage.thaiIdCardChoiceDescription = "Please prepare your ID card."
    KYCTextLanguage.thaIdNotFoundTitle = "ThalD app not found on this device"
    // Embedded \n breaks split this message into three lines, so any change to the wording should
    // move the breaks along with it.
    KYCTextLanguage.thaIdNotFoundMessage = "You can download ThaID app on this\ndevice, or use another device to\ncontinue by scanning a QR code."
    KYCTextLanguage.downloadThaIdButtonText = "Download ThaID app"
    KYCTextLanguage.scanQrButtonText = "Scan QR with another device"
    KYCTextLanguage.chooseThaIdAccessTitle = "Choose how to access ThaID"
    KYCTextLanguage.chooseThaIdAccessMessage = "You'll be taken to ThaID app for\nidentify verification.\nChoose an option to continue."
    KYCTextLanguage.useThaIdOnDeviceText = "Use ThaID on this device"
    KYCTextLanguage.scanQrWithAnotherDeviceText = "Scan QR with another device"

    // flowType must equal "re_pi_softsim" exactly to get the passport wording. "re_pi" does not
    // match, so that flow gets "Image of your ID Card".
    KYCTextLanguage.cardImageLabel =
        if (ValueTemp.flowType == "re_pi_softsim") "Image of your Passport / Thai ID Card" else "Image of your ID Card"
    KYCTextLanguage.selfieImageLabel = "Selfie of you and your card"

    // This uses the same exact "re_pi_softsim" test, so this title and the card image label switch
    // together.
    KYCTextLanguage.captureFailedTitle =
        if (ValueTemp.flowType == "re_pi_softsim") "Failed to Capture Passport / Thai ID Card" else "Failed to Capture ID Card"
    KYCTextLanguage.uploadInsteadMessage = "Please Upload images for verification instead"
    KYCTextLanguage.reuploadImagesMessage = "Please re-upload images"
    KYCTextLanguage.uploadButtonText = "Upload"
    KYCTextLanguage.editButtonText = "Edit"
    KYCTextLanguage.deleteButtonText = "Delete"

    KYCTextLanguage.nextButtonText = "Next"

    // Here the test is for "re_pi" only. A flowType of "re_pi" gives "Prepare your ID Card", while
    // "re_pi_softsim" or any other value falls through to the "Please prepare" sentence. The
    // preparation texts below follow the same split.
    KYCTextLanguage.prepareIdCardText = if (ValueTemp.flowType == "re_pi") {
        "Prepare your ID Card"
    } else {
        "Please prepare your ID card."
    }

    KYCTextLanguage.preparePassportText = if (ValueTemp.flowType == "re_pi") {
        "Prepare your Passport"
    } else {
        "Please prepare your Passport."
    }

    // Outside re_pi, this text names a Non-Thai ID card rather than the Immigrant Pink Card.
    KYCTextLanguage.prepareImmigrantPinkCardText = if (ValueTemp.flowType == "re_pi") {
        "Prepare your Immigrant Pink Card"
    } else {
        "Please prepare your Non-Thai ID card."
    }

    KYCTextLanguage.prepareWorkPermitText = if (ValueTemp.flowType == "re_pi") {
        "Prepare your Work Permit"
    } else {
        "Please prepare your Work Permit."
    }

    KYCTextLanguage.prepareOtherForeignerCardText = if (ValueTemp.flowType == "re_pi") {
        "Prepare your other foreigners card type"
    } else {
        "Prepare other foreigners card type"
    }

    // The re_pi variant speaks of updating a profile; every other flow gets the SIM registration
    // and selfie instruction.
    KYCTextLanguage.updateProfilePrepareMessage = if (ValueTemp.flowType == "re_pi") {
        "Please prepare your ID Card to update profile for the number"
    } else {
        "To register the SIM card subscription, take a photo of your card and your face (selfie)."
    }

    KYCTextLanguage.passportNumberHint = "(must include passport number)"

    // re_pi shows "Start Now"; every other flow, including re_pi_softsim, shows "Start".
    KYCTextLanguage.startButtonText =
        if (ValueTemp.flowType == "re_pi") "Start Now" else "Start"

    KYCTextLanguage.getReadyTitle = "Get ready before verification"
    // The step numbers are part of the strings themselves, so reordering the steps means editing
    // the text.
    KYCTextLanguage.thaIdAppStep = "1.ThaID App"
    KYCTextLanguage.thaIdAppStepDescription = "Make sure the ThaID app is installed and already registered"
    KYCTextLanguage.nationalIdCardStep = "2. National ID Card"
    KYCTextLanguage.nationalIdCardStepDescription = "Please have your physical ID card ready"
    KYCTextLanguage.startThaIdVerificationText = "Start verification with ThaID"
    KYCTextLanguage.prepareBeforeStartText = "Before you start, please prepare:"
    KYCTextLanguage.redirectTitle = "Identify Verification"
    KYCTextLanguage.redirectMessage = "Taking you to the next step"
    KYCTextLanguage.redirectWaitMessage = "Please wait a moment."
    KYCTextLanguage.thaIdConnectFailedTitle = "Unable to connect to ThaID app"
    KYCTextLanguage.thaIdConnectFailedMessage = "Please try again or complete the process later"
    KYCTextLanguage.connectThaIdAgainButtonText = "Connect with ThaID again"
    KYCTextLanguage.tryAgainLaterButtonText = "Try again later"
    KYCTextLanguage.consentRequiredTitle = "Consent required to proceed"
    KYCTextLanguage.consentRequiredMessage =
        "To complete this transaction, we need your consent to collect and use your biometric data. Without your consent, we won't be able to proceed"
    KYCTextLanguage.updateConsentButtonText = "Update Consent"
    KYCTextLanguage.confirmCancellationButtonText = "Confirm Cancellation"
    KYCTextLanguage.transactionFailedTitle = "Unable to process the transaction"
    KYCTextLanguage.thaIdTermsDeclinedMessage = "ThaID Terms & Conditions declined"
    KYCTextLanguage.declinedOkButtonText = "OK"
    KYCTextLanguage.idNumberMismatchTitle = "ID Number Mismatch"
    KYCTextLanguage.idNumberMismatchMessage =
        "because the ID card does not match. Please ensure that the ID card used for SIM activation matches the ID card used for online SIM purchase and try again"
    KYCTextLanguage.mismatchOkButtonText = "OK"
    KYCTextLanguage.faceVerificationTitle = "Face Verification"
    KYCTextLanguage.faceScanReadyTitle = "Get ready for face scan"
    KYCTextLanguage.startFaceScanButtonText = "Start face scan"
    KYCTextLanguage.removeFaceCoveringsTip =
        "Remove face coverings such as masks, hats, or glasses"
    KYCTextLanguage.positionFaceTip = "Position your face within the frame"
    KYCTextLanguage.wellLitAreaTip = "Ensure you're in a well-lit area"
    KYCTextLanguage.consentTitle = "Identify Verification"
    KYCTextLanguage.acceptButtonText = "Accept"
    KYCTextLanguage.declineButtonText = "Decline"
    // The two variants differ only in wording and apostrophe: the non-re_pi text uses a
    // typographic apostrophe (’), which has to survive the file's encoding.
    KYCTextLanguage.requestReceivedTitle = if (ValueTemp.flowType == "re_pi") {
        "We have received your request."
    }else{
        "We’ve received your request."
    }
    // re_pi promises an SMS result within one business day; other flows promise a result within
    // one day without naming SMS.
    KYCTextLanguage.requestReceivedMessage = if (ValueTemp.flowType == "re_pi") {
        "Our staff will process your request and notify you the result via SMS within business 1 day."
    }else{
        "Our staff will proceed the request and provide the result within 1 day."
    }
    KYCTextLanguage.contactNumberPrompt =
        "Please provide your phone number for receiving the phone number activation result via SMS."
    KYCTextLanguage.contactNumberLabel = "Mobile contact number"
    KYCTextLanguage.activationPendingMessage =
        "Our agents are processing your request. Please insert the new SIM card into the device to receive the activation confirmation SMS within 1-2 days."
    // Failure, rejection and error each have their own field holding the same sentence, so one can
    // be reworded without touching the others.
    KYCTextLanguage.registrationFailedMessage = "Registration unsuccessful. Please try again or register at the AIS Shop."
    KYCTextLanguage.registrationRejectedMessage = "Registration unsuccessful. Please try again or register at the AIS Shop."
    KYCTextLanguage.registrationErrorMessage = "Registration unsuccessful. Please try again or register at the AIS Shop."
    // This uses the same case-sensitive product-code test as the retake buttons to choose the
    // longer permission prompt for that product.
    KYCTextLanguage.cameraPermissionMessage = if (ValueTemp.productCode.equals("MYIDSA2ASDK")) {
        "Please allow to access camera and process again."
    } else "Please allow camera access"
    KYCTextLanguage.permissionOkButtonText = "OK"
    KYCTextLanguage.confirmButtonText =
        "OK"
    KYCTextLanguage.retakePhotoTitle = "Please retake the photo"
    KYCTextLanguage.serviceErrorTitle = "Service error"
    KYCTextLanguage.blurredCardMessage =
        "The image of your card is not clear or blurred. Please take a picture of your card again."

    // The re_pi_softsim variant is a single line, while the other variant breaks before "Please
    // check" with \n.
    KYCTextLanguage.checkInfoMessage = if (ValueTemp.flowType == "re_pi_softsim") {
        "Personal information on your Passport / Thai ID Card cannot use for update profile. Please check and take a picture of your card again."
    } else {
        "Personal information on your ID Card cannot use for update profile.\nPlease check and take a picture of your card again."
    }

    // This final assignment depends on neither flowType nor productCode.
    KYCTextLanguage.verificationFailedMessage =
        "Identity verification was unsuccessful. Please try again."
}
