/*
 * Fills the shared KYCTextLanguage holder with Thai interface text by assigning its properties one
 * after another, so any screen that reads them afterwards shows Thai. A few values are picked at
 * call time from ValueTemp.sdkName or ValueTemp.flowType. Those two must therefore be set before
 * setThaiTexts runs, and the function has to run again if either changes later. No state is kept
 * here apart from the properties written on KYCTextLanguage, and a second call simply overwrites
 * them.
 */
package th.co.bribeza.kyc_lib.config.language

import th.co.bribeza.kyc_lib.utils.ValueTemp

/**
 * Takes no input and returns nothing; its whole effect is the writes below, and any
 * KYCTextLanguage property not assigned here keeps the value it held before the call.
 */
fun setThaiTexts() {

    // The twelve month names are assigned in calendar order, January to December, one property per
    // month.
    KYCTextLanguage.monthJanuary = "มกราคม"
    KYCTextLanguage.monthFebruary = "กุมภาพันธ์"
    KYCTextLanguage.monthMarch = "มีนาคม"
    KYCTextLanguage.monthApril = "เมษายน"
    KYCTextLanguage.monthMay = "พฤษภาคม"
    KYCTextLanguage.monthJune = "มิถุนายน"
    KYCTextLanguage.monthJuly = "กรกฎาคม"
    KYCTextLanguage.monthAugust = "สิงหาคม"
    KYCTextLanguage.monthSeptember = "กันยายน"
    KYCTextLanguage.monthOctober = "ตุลาคม"
    KYCTextLanguage.monthNovember = "พฤศจิกายน"
    KYCTextLanguage.monthDecember = "ธันวาคม"
    KYCTextLanguage.unknownDataLabel = "ไม่ทราบข้อมูล"


    // Labels for the personal data form: ID number, the code on the back of the card, birth date,
    // and Thai first and last names.
    KYCTextLanguage.personalDataPrompt = "ระบุข้อมูลส่วนตัว"
    KYCTextLanguage.idNumberLabel = "เลขบัตรประชาชน"
    KYCTextLanguage.backCodeLabel = "รหัสหลังบัตรประจำตัวประชาชน"
    KYCTextLanguage.birthDateLabel = "วัน เดือน ปีเกิด"
    KYCTextLanguage.firstNameThaiLabel = "ชื่อ (ภาษาไทย)"
    KYCTextLanguage.lastNameThaiLabel = "นามสกุล (ภาษาไทย)"

    KYCTextLanguage.usePhotoButtonText = "ใช้รูปนี้"
    // Chosen by an exact, case-sensitive string match on sdkName: only the value "MYIDSA2ASDK"
    // gets the longer wording, and every other name gets the short one.
    KYCTextLanguage.retakeButtonText = if(ValueTemp.sdkName.equals("MYIDSA2ASDK")) "ถ่ายภาพใหม่" else "ถ่ายใหม่"
    KYCTextLanguage.retakeAgainButtonText = if(ValueTemp.sdkName.equals("MYIDSA2ASDK")) "ถ่ายภาพใหม่อีกครั้ง" else "ถ่ายใหม่อีกครั้ง"
    KYCTextLanguage.okLabel = "ตกลง"
    KYCTextLanguage.closeLabel = "ปิด"
    // The embedded \n breaks make this message span four lines when it is shown as is.
    KYCTextLanguage.consentRejectMessage = "ยืนยันตัวตนไม่สำเร็จ\n" +
            "เนื่องจากภาพถ่ายไม่ชัดเจน\n" +
            "กรุณาอยู่ในที่มีแสงสว่างชัดเจน\n" +
            "และถ่ายใหม่อีกครั้ง"

    // This title and the document-type labels below are English strings even in the Thai set.
    KYCTextLanguage.selectIdentifyMethodTitle = "Select method of Identify"

    KYCTextLanguage.passportLabel = "Passport"
    KYCTextLanguage.pinkCardLabel = "Immigrant Pink Card"
    KYCTextLanguage.overseaWorkerCardLabel = "Oversea Worker Card"
    KYCTextLanguage.otherCardLabel = "Other"
    KYCTextLanguage.foreignerCardLabel = "Foreigner Card"

    KYCTextLanguage.verifyIdentityLabel = "ยืนยันตัวตน"

    KYCTextLanguage.verifyMethodTitle = "ยืนยันตัวตน"
    KYCTextLanguage.thaIdAppTitle = "แอป ThaID"
    KYCTextLanguage.thaIdAppDescription = "ติดตั้งและสมัครแอป ThaID ก่อนทำรายการ"
    KYCTextLanguage.idCardVerifyTitle = "ยืนยันตัวตนด้วยบัตรประชาชน"
    KYCTextLanguage.idCardVerifyDescription = "กรุณาเตรียมบัตรประชาชนเพื่อทำรายการ"
    KYCTextLanguage.thaIdNotFoundTitle = "ไม่พบแอป ThaID ในเครื่องนี้"
    KYCTextLanguage.thaIdNotFoundMessage = "คุณสามารถดาวน์โหลดแอป ThalD บนเครื่องนี้ หรือใช้อุปกรณ์อื่นทำรายการโดยสแกน QR Code"
    KYCTextLanguage.downloadThaIdButtonText = "ดาวน์โหลดแอป ThalD"

    KYCTextLanguage.useOtherDeviceButtonText = "ใช้อุปกรณ์อื่นแสกน QR Code"
    KYCTextLanguage.thaIdAccessMethodTitle = "เลือกวิธีเข้าแอป ThalD"
    KYCTextLanguage.thaIdAccessMethodMessage = "เพื่อยืนยันตัวตน เราจะพาคุณไปที่แอป ThaID กรุณาเลือกวิธีที่คุณสะดวก"
    KYCTextLanguage.useThaIdOnDeviceOption = "ใช้แอป ThaID บนเครื่องนี้"
    KYCTextLanguage.useOtherDeviceOption = "ใช้อุปกรณ์อื่นสแกน QR Code"
    // These strings belong to the file upload path, which asks for an ID card image and a
    // front-facing photo taken with the card.
    KYCTextLanguage.idCardImageLabel = "ภาพบัตรประชาชนของคุณ"
    KYCTextLanguage.selfieWithCardLabel = "ภาพถ่ายหน้าตรงคู่กับบัตร"
    KYCTextLanguage.idCardCaptureFailedMessage = "เนื่องจากไม่สามารถจับภาพบัตรประชาชนได้"
    KYCTextLanguage.uploadImagesRequestMessage = "รบกวนคุณลูกค้าช่วยอัพโหลด ภาพบัตรประชาชนและภาพถ่ายหน้าตรง ด้านล่างค่ะ"
    KYCTextLanguage.uploadNewImagePrompt = "กรุณาอัพโหลดรูปใหม่"
    KYCTextLanguage.chooseFileLabel = "เลือกไฟล์"
    KYCTextLanguage.editLabel = "แก้ไข"
    KYCTextLanguage.deleteLabel = "ลบ"
    KYCTextLanguage.nextLabel = "ต่อไป"
    // The "re_pi" flow updates an existing user's data instead of registering a new SIM
    KYCTextLanguage.selfieGuideMessage = if(ValueTemp.flowType == "re_pi") "กรุณาเตรียมบัตรประชาชนของคุณ เพื่อเข้าสู่ขั้นตอนการอัพเดทข้อมูล ผู้ใช้งานหมายเลข" else "เพื่อลงทะเบียนผู้ใช้งานซิม ด้วยการถ่ายรูปบัตร และรูปเซลฟี่ของคุณ"
    // The comparison uses ==, which is null-safe in Kotlin, so a flowType of null or of any value
    // other than "re_pi" takes the else branch, here the text with the polite prefix.
    KYCTextLanguage.prepareIdCardMessage = if(ValueTemp.flowType == "re_pi") "เตรียมบัตรประชาชน" else "กรุณาเตรียมบัตรประชาชน"
    KYCTextLanguage.preparePassportMessage = "กรุณาเตรียมพาสปอร์ต"
    KYCTextLanguage.prepareAlienCardMessage = "กรุณาเตรียมบัตรต่างด้าว"
    KYCTextLanguage.prepareWorkPermitMessage = "กรุณาเตรียมบัตรอนุญาตทำงาน"
    KYCTextLanguage.prepareOtherCardMessage = "กรุณาเตรียมบัตรอื่นๆ"
    KYCTextLanguage.passportNumberRequiredNote = "(ต้องใช้เลขพาสปอร์ต)"
    // For example, flowType "re_pi" yields "เริ่ม" (start), while any other flow, null included,
    // yields "พร้อมแล้ว" (ready).
    KYCTextLanguage.startOrReadyLabel = if (ValueTemp.flowType == "re_pi") "เริ่ม" else "พร้อมแล้ว"
    KYCTextLanguage.prepareBeforeVerifyMessage = "เตรียมความพร้อมก่อนยืนยันตัวตน"
    KYCTextLanguage.step1ThaIdLabel = "1.แอป ThaID"
    KYCTextLanguage.step1ThaIdDescription = "ติดตั้งและลงทะเบียนแอป ThaID ให้เรียบร้อย"
    KYCTextLanguage.step2IdCardLabel = "2. บัตรประชาชน"
    KYCTextLanguage.step2IdCardDescription = "เตรียมบัตรประชาชนตัวจริง เพื่อใช้ทำรายการ"
    KYCTextLanguage.startVerifyWithThaIdMessage = "เริ่มยืนยันตัวตนด้วยแอป ThaID"
    KYCTextLanguage.prepareItemsMessage = "กรุณาเตรียมสิ่งต่อไปนี้ก่อนเริ่มทำรายการ"
    KYCTextLanguage.redirectTitle = "ยืนยันตัวตน"
    KYCTextLanguage.redirectMessage = "กำลังพาคุณไปยังขั้นตอนถัดไป"
    KYCTextLanguage.pleaseWaitMessage = "กรุณารอสักครู่"
    KYCTextLanguage.thaIdConnectFailedTitle = "ไม่สามารถเชื่อมต่อแอป ThaID"
    KYCTextLanguage.thaIdConnectFailedMessage = "กรุณาลองใหม่อีกครั้งหรือทำรายการภายหลัง"
    KYCTextLanguage.reconnectThaIdButtonText = "เชื่อมต่อกับ ThaID อีกครั้ง"
    KYCTextLanguage.tryLaterButtonText = "ลองใหม่ภายหลัง"
    // Texts for the screen shown when biometric consent is withheld; the message states that the
    // transaction cannot go on without that consent.
    KYCTextLanguage.consentRequiredTitle = "จำเป็นต้องให้ความยินยอมก่อนดำเนินการ"
    KYCTextLanguage.consentRequiredMessage = "เพื่อทำรายการ จำเป็นต้องขอความยินยอมในการเก็บและใช้ข้อมูลชีวมิติของคุณ หากไม่ได้รับความยินยอม จะไม่สามารถทำรายการนี้ได้"
    KYCTextLanguage.editConsentButtonText = "แก้ไขความยินยอม"
    KYCTextLanguage.confirmCancelButtonText = "ยืนยัน ยกเลิกรายการ"
    KYCTextLanguage.thaIdTermsRejectedTitle = "ไม่สามารถทำรายการได้"
    KYCTextLanguage.thaIdTermsRejectedMessage = "เนื่องจากคุณไม่ได้ยอมรับข้อตกลงของ ThaID"
    KYCTextLanguage.thaIdTermsRejectedOkText = "ตกลง"
    KYCTextLanguage.idNumberMismatchTitle = "เลขบัตรประชาชนไม่ถูกต้อง"
    KYCTextLanguage.idNumberMismatchMessage = "เนื่องจากบัตรประชาชนที่ใช้ทำรายการไม่ตรงกับบัตรประชาชนที่ใช้ซื้อซิมนี้ กรุณาใช้บัตรประชาชนใบเดียวกับที่ใช้ซื้อซิมทางออนไลน์ และทำรายการอีกครั้ง"
    KYCTextLanguage.idNumberMismatchOkText = "ตกลง"
    KYCTextLanguage.faceVerifyTitle = "ยืนยันตัวตนด้วยใบหน้า"
    KYCTextLanguage.faceScanPrepareMessage = "เตรียมความพร้อมก่อนเริ่มสแกนใบหน้า"
    KYCTextLanguage.faceScanNoCoverTip = "ไม่มีสิ่งของบังใบหน้า เช่น หน้ากาก หมวก หรือแว่นตา"
    KYCTextLanguage.faceScanFrameTip = "วางใบหน้าให้อยู่ภายในกรอบที่กำหนด"
    KYCTextLanguage.faceScanLightingTip = "อยู่ในบริเวณที่มีแสงสว่างเพียงพอ"
    KYCTextLanguage.startFaceScanButtonText = "เริ่มสแกนใบหน้า"
    KYCTextLanguage.consentScreenTitle = "ยืนยันตัวตน"
    KYCTextLanguage.consentAcceptText = "ยินยอม"
    KYCTextLanguage.consentDeclineText = "ไม่ยินยอม"
    KYCTextLanguage.submissionReceivedTitle = if (ValueTemp.flowType == "re_pi") "ได้รับข้อมูลของคุณเรียบร้อยแล้ว" else "ได้รับข้อมูลของคุณเรียบร้อยแล้ว"
    // The "re_pi" branch tells the user the result arrives by SMS within one business day at their
    // phone number; other flows get the shorter notice of a reply within one day.
    KYCTextLanguage.submissionReceivedMessage = if (ValueTemp.flowType == "re_pi") "เจ้าหน้าที่จะดำเนินการตรวจสอบและแจ้งผลการอัพเดทข้อมูลทาง SMS ภายใน 1 วันทำการที่หมายเลขโทรศัพท์ของคุณ" else "เจ้าหน้าที่จะดำเนินการ และแจ้งผลกลับคุณภายใน 1 วัน"
    KYCTextLanguage.contactNumberPrompt = "กรุณาระบุเบอร์มือถือ เพื่อรับ SMS แจ้งผล การเปิดใช้งานซิม"
    KYCTextLanguage.contactNumberLabel = "เบอร์ติดต่อ"
    KYCTextLanguage.waitForVerificationMessage = "กรุณารอเจ้าหน้าที่ตรวจสอบ และโปรดนำซิมใบใหม่เสียบเครื่องไว้ เพื่อรอรับ SMS ยืนยันการเปิดใช้งานไม่เกิน 1-2 วัน"
    KYCTextLanguage.activationFailedMessage = "เปิดใช้งานไม่สำเร็จ โปรดลองทำรายการใหม่อีกครั้ง หรือติดต่อเปิดใช้งานที่ Example Store"
    KYCTextLanguage.activationRejectedMessage = "เปิดใช้งานไม่สำเร็จ โปรดลองทำรายการใหม่อีกครั้ง หรือติดต่อเปิดใช้งานที่ Example Store"
    KYCTextLanguage.activationErrorMessage = "เปิดใช้งานไม่สำเร็จ โปรดลองทำรายการใหม่อีกครั้ง หรือติดต่อเปิดใช้งานที่ Example Store"
    // Uses the same sdkName match as the retake labels; the "MYIDSA2ASDK" variant also asks the
    // user to try the transaction again after granting camera access.
    KYCTextLanguage.cameraPermissionMessage = if (ValueTemp.sdkName.equals("MYIDSA2ASDK")) "กรุณาอนุญาติสิทธิ์การเข้าถึงกล้อง และทำรายการใหม่อีกครั้ง" else "กรุณาอนุญาตสิทธิ์การเข้าถึงกล้อง"

    KYCTextLanguage.dialogOkText = "ตกลง"
    KYCTextLanguage.confirmButtonText = "ยืนยัน"
    KYCTextLanguage.retakePrompt = "กรุณาถ่ายใหม่"
    KYCTextLanguage.serverErrorMessage = "เกิดข้อผิดพลาดภายในเซิร์ฟเวอร์"
    KYCTextLanguage.unclearCardImageMessage = "ภาพบัตรของคุณไม่ชัดเจน กรุณาถ่ายภาพใหม่อีกครั้ง"
    // Each branch is its own two-part concatenation, so the if picks a whole two-line message:
    // "re_pi" gets the text about updating the number holder's data, and every other flow gets the
    // text about SIM activation.
    KYCTextLanguage.checkInfoMessage = if (ValueTemp.flowType == "re_pi") "ข้อมูลบนบัตรประชาชนของคุณไม่สามารถใช้ในการอัพเดทข้อมูลผู้ใช้งานหมายเลขได้" +
            "\nกรุณาตรวจสอบและถ่ายภาพบัตรใหม่อีกครั้ง" else "ข้อมูลบนบัตรประชาชนของคุณไม่สามารถใช้ในการ เปิดใช้งานซิมได้" +
            "\nกรุณาตรวจสอบ และถ่ายภาพบัตรใบใหม่อีกครั้ง"

    // Assigned last; no assignment here reads an earlier one, since each value is a literal or
    // depends only on ValueTemp, so the order of these writes does not change the result.
    KYCTextLanguage.verificationFailedMessage = "การยืนยันตัวตนไม่สำเร็จ กรุณาทำรายการใหม่อีกครั้ง"
}
