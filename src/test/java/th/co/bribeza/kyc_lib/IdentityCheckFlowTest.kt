/*
 * Robolectric tests of the identity-check library as the app launches it. Each test follows the
 * screens the library starts, in order, by draining the intents recorded on the shadow
 * application. The tests cover a successful check through card selection and preparation up to the
 * card camera, and a refused card whose dialog ends the flow with result "09". They also cover
 * flow-step skipping for a card without a back side and drawing a blink step for the liveness
 * check.
 */
package th.co.bribeza.kyc_lib

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import th.co.bribeza.kyc_lib.callback.KYCCallback
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.humanity_check.FaceEventType
import th.co.bribeza.kyc_lib.humanity_check.HumanityFaceManager
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.CaptureIDCardActivity
import th.co.bribeza.kyc_lib.view.CheckKYCActivity
import th.co.bribeza.kyc_lib.view.MobilePhoneNumberActivity
import th.co.bribeza.kyc_lib.view.PrepareCardActivity
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig
import th.co.bribeza.kyc_lib.view.selectcard.SelectCardTypeActivity
import th.com.braravia.android.gomomobile.module.marketplace.adapter.KycTencent
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.network.databaes.GomoStringDatabase

/**
 * The identity check: started as the app starts it (KycTencent's settings, then VerifyKYC.start) for the
 * signed-in subscriber, it asks the stand-in's check-kyc, lists the stand-in's document types, prepares the chosen
 * card and opens the card camera (the first step that needs a device).
 */
@RunWith(RobolectricTestRunner::class)
class IdentityCheckFlowTest : SignedInScreens() {
    /**
     * Result codes the KYCCallback receives, in arrival order; JUnit makes a new test instance per
     * test, so each test starts with it empty.
     */
    private val results = mutableListOf<String?>()

    /**
     * Granted on the shadow application before every test, so the camera permission is already
     * held when the library's screens run.
     */
    @Before
    fun allowCamera() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

    /** Follows the next screen the library opens. */
    private fun <A : Activity> next(cls: Class<A>): A {
        // nextStartedActivity removes the intent it returns, so consecutive next calls walk the
        // started screens one by one in launch order.
        val intent = must { shadowOf(app).nextStartedActivity }
        assertEquals(cls.name, intent.component?.className)
        return start(cls, intent)
    }

    private fun start(idCard: String): CheckKYCActivity {
        // A plain Activity, built and set up only to act as the host passed to VerifyKYC.start.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Must run before VerifyKYC.start so the library starts with this ID card number.
        KycTencent.configureKycWithIdCard(idCard)
        VerifyKYC.start(host, object : KYCCallback {
            override fun onResult(resultCode: String?, isRegistrationFlow: Boolean?) { results += resultCode }
        })
        return next(CheckKYCActivity::class.java)
    }

    @Test
    fun checkListsTheDocumentTypesAndPreparesTheChosenCard() {
        start("1101700230708")
        val select = next(SelectCardTypeActivity::class.java)
        // single() fails unless exactly one run was recorded, so a duplicate check-kyc call would
        // also fail the test.
        val run = backend.state.getAsJsonObject("kyc").getAsJsonArray("runs").single().asJsonObject
        assertEquals(GomoStringDatabase.getInstance().transactionId, run["transactionId"].asString)
        assertEquals("0812345678", run["mobileNo"].asString)
        assertEquals("Choose the document you will verify with", select.findViewById<TextView>(R.id.selectCardDescription).text.toString())
        val list = select.findViewById<RecyclerView>(R.id.cardTypeRecyclerView)
        // takeIf gives null until exactly two card rows are laid out, so a partly filled or longer
        // list is not read.
        val titles = must { (0 until list.childCount).map { list.getChildAt(it) }.takeIf { it.size == 2 } }
            .map { it.findViewById<TextView>(R.id.tvCardTitle).text.toString() }
        // Index 0 is the textUpperI row, which is the row clicked below.
        assertEquals(listOf(KYCTextLanguage.textUpperI, KYCTextLanguage.textUpperA), titles)

        list.getChildAt(0).findViewById<View>(R.id.vgCard).performClick()
        val prepare = next(PrepareCardActivity::class.java)
        assertEquals("Have your ID card ready", prepare.findViewById<TextView>(R.id.tvPrepareTitle).text.toString())
        prepare.findViewById<View>(R.id.vgConfirm).performClick()
        val capture = must { shadowOf(app).nextStartedActivity }
        assertEquals(CaptureIDCardActivity::class.java.name, capture.component?.className)
        // The default 0 makes a missing extra fail the assertion instead of being read as a value.
        assertEquals(1, capture.getIntExtra("CaptureIDCardKey", 0))
    }

    /** Another subscriber's ID card: the stand-in refuses the check, the user reads why, and the app hears "09". */
    @Test
    fun someoneElsesCardIsRefusedWithTheReason() {
        // Unlike the number in the first test, this one leads to a refusal before any run is
        // recorded.
        val check = start("3509900123450")
        // The isShowing filter keeps a dialog that was already dismissed from matching.
        val dialog = must { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        assertEquals("The ID card number does not match this mobile number",
            dialog.findViewById<TextView>(R.id.title_TextView).text.toString())
        assertTrue(backend.state.getAsJsonObject("kyc").getAsJsonArray("runs").isEmpty)
        val status = backend.state.getAsJsonObject("kyc").getAsJsonArray("statuses").single().asJsonObject
        assertEquals("09", status["resCode"].asString)

        dialog.findViewById<View>(R.id.okButton_TextView).performClick()
        // takeIf turns a false isFinishing into null, so this expression yields a value only once
        // the screen is finishing.
        must { check.isFinishing.takeIf { it } }
        // Exactly one callback arrives, carrying the refusal code.
        assertEquals(listOf<String?>("09"), results)
    }

    /** A card with no back side skips the back capture and goes on to the step after it, here the mobile number. */
    @Test
    fun aCardWithNoBackSideGoesOnToTheMobileNumberStep() {
        // ComponentActivity is used because it provides the activityResultRegistry that the
        // launcher needs.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The result callback is left empty because only the intent that starts the next screen is
        // checked.
        val launcher = screen.activityResultRegistry.register("flow", ActivityResultContracts.StartActivityForResult()) { }
        // flowSteps is read through the class, so it is cleared first to avoid inheriting steps
        // set by another test.
        ManageDynamicConfig.flowSteps.apply { clear(); addAll(listOf("idcard", "backIdcard", "updateMobileNo")) }
        ValueTemp.selectedCardType = "passport"
        // Position 1 is backIdcard; with passport selected, the next screen is
        // MobilePhoneNumberActivity, the updateMobileNo step at index 2.
        ManageDynamicConfig().handleFlowPosition(screen.lifecycleScope, screen, 1, launcher)
        assertEquals(MobilePhoneNumberActivity::class.java.name, must { shadowOf(app).nextStartedActivity }.component?.className)
    }

    /** The liveness steps drawn at random include the blink, which a detected blink passes. */
    @Test
    fun aDrawnBlinkStepIsPassedByABlink() {
        val faces = HumanityFaceManager()
        // Redraws only while the first queued event is not CLOSE_EYE, up to four draws; if no draw
        // puts the blink first, the next assertion fails.
        repeat(4) { if (faces.eventQueue.firstOrNull()?.type != FaceEventType.CLOSE_EYE) faces.startLivenessCheck("random") }
        assertEquals(FaceEventType.CLOSE_EYE, faces.eventQueue[0].type)
        // The test expects a single dispatch of the blink to leave the queue empty.
        faces.dispatchPendingEvent()
        assertTrue(faces.eventQueue.isEmpty())
    }
}
