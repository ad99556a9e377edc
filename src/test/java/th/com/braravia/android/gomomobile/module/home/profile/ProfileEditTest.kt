/*
 * Changes the subscriber's email through the profile edit form and its OTP check. The @Before
 * walks from ProfileActivity through PersonalInformationActivity to OpenSimActivity, fills the
 * form, saves, and keeps the OTP screen with the code read from the backend's outbox. The lateinit
 * fields hold those screens and intents so each test can finish the flow: the right code returns
 * OK step by step back to personal information, and a wrong one leaves the email unchanged.
 * Results are handed back with receiveResult, since activities started by hand here do not return
 * results to each other on their own.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.gomomobile.module.marketplace.OpenSimActivity
import th.com.braravia.android.gomomobile.module.settings.SettingsOtpActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens

/** Personal Information's edit form saves a new email once the OTP sent to it is confirmed. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest : SignedInScreens() {
    private val subscriber get() = backend.subscriber(mobileNo)!!
    private val newEmail = "somchai.new@mail.example"
    private lateinit var info: Activity
    private lateinit var editIntent: Intent
    private lateinit var editScreen: OpenSimActivity
    private lateinit var otpIntent: Intent
    private lateinit var otpScreen: SettingsOtpActivity
    private lateinit var sentCode: String

    /** Profile → Personal Information → edit form with a new email → save, which asks for the emailed OTP. */
    @Before
    fun openTheOtpScreen() {
        // Creates the Room database before any screen starts.
        RevampDatabase.getDatabase(app)
        val profile = start(ProfileActivity::class.java)
        val detail = await { profile.supportFragmentManager.fragments.filterIsInstance<ProfileDetailFragment>().firstOrNull { it.view != null } }!!
        await { detail.binding!!.rvProfileCollection.findViewHolderForAdapterPosition(0) }!!.itemView.performClick()
        info = start(PersonalInformationActivity::class.java, nextStarted()!!)
        // Waits until the current email is shown, so the screen has loaded the profile before the
        // edit card is clicked.
        await { (info.view("tvUserEmail") as TextView).text.takeIf { it.isNotBlank() } }
        info.view("cvChangeBillingInfo").performClick()
        // Kept so the edit screen's result can be delivered back to this screen later.
        editIntent = nextStarted()!!
        assertTrue(editIntent.getBooleanExtra("KEY_IS_EDIT_PROFILE", false))
        editScreen = start(OpenSimActivity::class.java, editIntent)
        // The form is filled only after the edit screen has loaded the profile it edits.
        await { editScreen.profileInfo }
        await(1000) { null } // the user fills in the form while the stored profile settles
        editScreen.binding.edtEmail.setValue(newEmail)
        // the form leaves the province at its prompt: the user picks it, then its district and sub-district
        with(editScreen) {
            // Index 0 is the prompt; each following selection waits until the previous one has set
            // its code, as the next spinner's choices follow from it.
            binding.spinnerProvince.setSelection(1)
            await { provinceCode.ifEmpty { null } }
            binding.spinnerDistrict.setSelection(1)
            await { districtCode.ifEmpty { null } }
            binding.spinnerSubDistrict.setSelection(1)
            await { subDistrictCode.ifEmpty { null } }
        }
        // Saving is only possible once every required field is filled, which this checks before
        // the click.
        assertTrue(editScreen.binding.btnRegisterNext.isEnabled)
        editScreen.binding.btnRegisterNext.performClick()
        otpIntent = nextStarted()!!
        otpScreen = start(SettingsOtpActivity::class.java, otpIntent)
        await(1000) { null } // the user reads the email
        // The code is the text before the first space of the newest outbox message sent to the new
        // email.
        sentCode = backend.state.getAsJsonArray("outbox").last { it.asJsonObject["to"].asString == newEmail }
            .asJsonObject["text"].asString.substringBefore(' ')
    }

    @Test
    fun theConfirmedEmailIsSavedAndShown() {
        // Typing the code is enough to start the check; no submit button is clicked.
        otpScreen.binding.otpView.setText(sentCode)
        await { otpScreen.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(otpScreen).resultCode)
        // The OTP result is handed to the edit screen by hand, which then saves and finishes.
        shadowOf(editScreen).receiveResult(otpIntent, Activity.RESULT_OK, Intent())
        await { editScreen.takeIf { it.isFinishing } }
        // Read from the backend's subscriber record, so this proves the save reached the server.
        assertEquals(newEmail, subscriber["email"].asString)
        // Finishing the edit step makes personal information reload and show the new email.
        shadowOf(info).receiveResult(editIntent, Activity.RESULT_OK, Intent())
        assertEquals(newEmail, await { (info.view("tvUserEmail") as TextView).text.toString().takeIf { it == newEmail } })
    }

    @Test
    fun aWrongOtpSavesNothing() {
        // Picks whichever of two fixed codes differs from the one sent, so the entry is always
        // wrong.
        otpScreen.binding.otpView.setText(if (sentCode == "0000") "1111" else "0000")
        await(1500) { null }
        // The code was still checked with the server, and the test also asserts that no profile
        // update followed.
        assertTrue(served("POST /api/auth/bypass-otp"))
        assertFalse(otpScreen.isFinishing)
        assertFalse(shadowOf(otpScreen).resultCode == Activity.RESULT_OK)
        assertFalse(served("POST /api/profile/update-info"))
        // The backend still holds the email the subscriber had before the test.
        assertEquals("somchai@mail.example", subscriber["email"].asString)
    }
}
