/*
 * Runs a multi-step identity check from a shared, ordered list of step names. handleFlowPosition
 * reads the step at a given index and launches the matching capture, selfie or phone-number
 * screen. It passes index plus one so that screen can continue the flow from the next step. Each
 * launcher made by registerFlowLauncher closes its host activity with the returned data once a
 * step screen reports RESULT_OK, so a successful chain unwinds back through every screen. When the
 * index runs past the list, the flow ends by setting RESULT_OK and then either finishing or
 * calling ServiceUtil.checkKycLog when a log id is present.
 */
package th.co.bribeza.kyc_lib.view.manage

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.config.LogDebug
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.CaptureIDCardActivity
import th.co.bribeza.kyc_lib.view.CaptureIDCardBackActivity
import th.co.bribeza.kyc_lib.view.MobilePhoneNumberActivity
import th.co.bribeza.kyc_lib.view.SelfieFaceActivity
import th.co.bribeza.kyc_lib.view.tencent.PrepareSelfieTencentLivenessActivity

class ManageDynamicConfig {
    companion object {
        /**
         * Ordered step names shared by every instance and caller. handleFlowPosition only reads
         * this list, so it must be filled before the first step is opened. The names the code
         * recognises are "selfie", "updateMobileNo", "backIdcard" and "idcard".
         */
        val flowSteps = ArrayList<String>()

        /**
         * Must be called while the activity is being created, because registerForActivityResult
         * rejects registration once the activity is started. Non-OK results are ignored and the
         * host activity stays open.
         */
        fun registerFlowLauncher(activity: AppCompatActivity): ActivityResultLauncher<Intent> {
            return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Forwards the child's data unchanged, so the last screen's result reaches
                    // whoever started the first screen.
                    activity.setResult(Activity.RESULT_OK, result.data)
                    activity.finish()
                }
            }
        }
    }

    /**
     * Opens the screen for flowSteps[position]. nameTh, idNumber and dateOfBirthEn only reach the
     * back-of-card screen, and layout only reaches checkKycLog. Example: with steps [idcard,
     * backIdcard, selfie], an ID card chosen and position 1, the back capture screen gets
     * captureIDCardBackKey = 2.
     */
    fun handleFlowPosition(
        scope: LifecycleCoroutineScope,
        activity: ComponentActivity,
        position: Int,
        launcher: ActivityResultLauncher<Intent>,
        nameTh: String = "",
        idNumber: String = "",
        dateOfBirthEn: String = "",
        layout: ViewGroup? = null,
        checkKycLogId: String = "",
        profileId: String = "",
    ) {
        // An index equal to or beyond the list size is treated as the end of the flow.
        if (position < flowSteps.size) {
            when (flowSteps[position]) {
                "selfie" -> {
                    openSelfieActivity(activity, position, launcher, "N")
                }

                "updateMobileNo" -> {
                    val intent = Intent(activity, MobilePhoneNumberActivity::class.java)
                    // Each screen receives the index of the step after it, but every screen reads
                    // it under its own key name.
                    intent.putExtra("MobilePhoneNumberKey", position + 1)
                    intent.putExtra("profileId", profileId)
                    intent.putExtra("checkKycLogId", checkKycLogId)
                    launcher.launch(intent)
                }

                "backIdcard" -> {
                    // Relies on SelectCardTypeActivity having stored the chosen card type in
                    // ValueTemp beforehand.
                    if (ValueTemp.selectedCardType == "idcard") {
                        val intent = Intent(activity, CaptureIDCardBackActivity::class.java)
                        intent.putExtra("captureIDCardBackKey", position + 1)
                        intent.putExtra("nameThKey", nameTh)
                        intent.putExtra("idNumberKey", idNumber)
                        intent.putExtra("dateOfBirthEnKey", dateOfBirthEn)
                        launcher.launch(intent)
                        return
                    } else {
                        // Only ID cards have a back side; other card types skip this step
                        if (position + 1 < flowSteps.size) {
                            // A following "selfie" or "updateMobileNo" step is opened; any other
                            // next step ends the flow as finished.
                            when (flowSteps[position + 1]) {
                                "selfie" -> {
                                    // Worked case: steps [idcard, backIdcard, selfie], a passport
                                    // chosen and position 1 opens the selfie screen as step 2,
                                    // which then receives SelfieFaceKey or
                                    // SelfieTencentLivenessKey = 3.
                                    openSelfieActivity(activity, position + 1, launcher, "N")
                                }

                                "updateMobileNo" -> {
                                    // Re-enters at the next index, so the phone-number screen is
                                    // built by its own branch with the same extras.
                                    handleFlowPosition(scope, activity, position + 1, launcher, nameTh, idNumber, dateOfBirthEn, layout, checkKycLogId, profileId)
                                }

                                else -> {
                                    LogDebug.log(
                                        "ManageDynamicConfig",
                                        "positionFlow counting error " + "positionFlow:$position flowStep:" + flowSteps.size
                                    )
                                    // With a log id this code does not finish the activity itself
                                    // and calls ServiceUtil.checkKycLog with the layout instead.
                                    // RESULT_OK is set first on both paths.
                                    if (checkKycLogId != "") {
                                        activity.setResult(Activity.RESULT_OK, activity.intent)
                                        ServiceUtil.checkKycLog(scope, activity, layout, checkKycLogId)
                                    } else {
                                        activity.setResult(Activity.RESULT_OK, activity.intent)
                                        activity.finish()
                                    }
                                }
                            }
                        } else {
                            LogDebug.log(
                                "ManageDynamicConfig", "positionFlow counting error " + "positionFlow:$position flowStep:" + flowSteps.size
                            )
                            if (checkKycLogId != "") {
                                activity.setResult(Activity.RESULT_OK, activity.intent)
                                ServiceUtil.checkKycLog(scope, activity, layout, checkKycLogId)
                            } else {
                                activity.setResult(Activity.RESULT_OK, activity.intent)
                                activity.finish()
                            }
                        }
                    }
                }

                "idcard" -> {
                    val intent = Intent(activity, CaptureIDCardActivity::class.java)
                    intent.putExtra("CaptureIDCardKey", position + 1)
                    launcher.launch(intent)
                }

                else -> {
                    // An unrecognised step name is only logged: nothing is launched, no result is
                    // set and the activity is left as it is.
                    LogDebug.log(
                        "ManageDynamicConfig", "positionFlow counting error " + "positionFlow:$position flowStep:" + flowSteps.size
                    )
                }
            }
        } else {
            LogDebug.log("ManageDynamicConfig", "positionFlow over flowsDynamic Array, In If")
            if (checkKycLogId != "") {
                activity.setResult(Activity.RESULT_OK, activity.intent)
                ServiceUtil.checkKycLog(scope, activity, layout, checkKycLogId)
            } else {
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
        }
    }

    /**
     * Picks the liveness screen by ValueTemp.livenessLibrary: "tencent" gets the liveness preparation
     * screen, anything else the plain selfie screen. isManualPassport is passed through as the
     * string flag "N" or similar.
     */
    fun openSelfieActivity(
        activity: ComponentActivity,
        position: Int,
        launcher: ActivityResultLauncher<Intent>,
        isManualPassport: String,
    ) {
        val intent = if (ValueTemp.livenessLibrary == "tencent") Intent(
            activity,
            PrepareSelfieTencentLivenessActivity::class.java,
        )
        else Intent(activity, SelfieFaceActivity::class.java)

        // The Tencent path returns before the setResult below, so only the plain selfie path marks
        // the calling activity RESULT_OK, with its own starting intent, before launching.
        if (ValueTemp.livenessLibrary == "tencent") {
            intent.putExtra("SelfieTencentLivenessKey", position + 1)
            intent.putExtra("isManualPassport", isManualPassport)
            launcher.launch(intent)
            return
        }

        intent.putExtra("isManualPassport", isManualPassport)
        intent.putExtra("SelfieFaceKey", position + 1)
        activity.setResult(Activity.RESULT_OK, activity.intent)
        launcher.launch(intent)
    }

}
