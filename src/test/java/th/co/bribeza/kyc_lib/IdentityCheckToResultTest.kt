/*
 * Drives the identity-check screens under Robolectric from a signed-in app. setUp starts VerifyKYC
 * from a bare host activity with a callback that records each result code. next opens whatever
 * activity was started last and records it with its intent. The tests click through those screens
 * and read the kyc run the backend recorded. A shadowed camera returns the same JPEG card picture
 * for every still. The first test finally hands each finished screen's result to the one below it
 * before checking the callback.
 */
package th.co.bribeza.kyc_lib

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.TextureView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.could.huiyansdk.overseas.HuiYanOsApi
import com.tencent.could.huiyansdk.overseas.HuiYanOsAuthResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import th.co.bribeza.kyc_lib.callback.KYCCallback
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.CaptureIDCardActivity
import th.co.bribeza.kyc_lib.view.CaptureIDCardBackActivity
import th.co.bribeza.kyc_lib.view.CheckKYCActivity
import th.co.bribeza.kyc_lib.view.PrepareCardActivity
import th.co.bribeza.kyc_lib.view.ResultPageActivity
import th.co.bribeza.kyc_lib.view.VerifyInputLaserActivity
import th.co.bribeza.kyc_lib.view.selectcard.SelectCardTypeActivity
import th.co.bribeza.kyc_lib.view.tencent.PrepareSelfieTencentLivenessActivity
import th.com.braravia.android.gomomobile.module.marketplace.adapter.KycTencent
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import java.io.ByteArrayOutputStream

/**
 * The identity check from VerifyKYC.start to the app's KYCCallback: both sides of the ID card are
 * photographed (the device camera returns a card-shaped picture), the face SDK stand-in passes the liveness run and
 * the stand-in compares the face; and a laser code of the wrong form is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [IdentityCheckToResultTest.CardCamera::class])
class IdentityCheckToResultTest : SignedInScreens() {
    /** The device camera: a still returns the picture held up to it. */
    @Implements(Camera::class)
    class CardCamera : ShadowCamera() {
        /**
         * Replaces Camera.takePicture. The shutter callback fires, then the card JPEG goes
         * straight to the jpeg callback. The raw and postview callbacks are never called, and the
         * Camera argument is null.
         */
        @Implementation
        fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, postview: Camera.PictureCallback?,
                        jpeg: Camera.PictureCallback?) {
            shutter?.onShutter()
            jpeg?.onPictureTaken(card, null)
        }
    }

    companion object {
        /** A white ID-card-sized rectangle on a dark desk. */
        val card: ByteArray by lazy {
            val photo = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888)
            // The rectangle is 856 by 540 px inside a 1280 by 960 frame, the same proportions as
            // an 85.6 by 54 mm card at 10 px per mm.
            Canvas(photo).apply { drawColor(Color.DKGRAY); drawRect(212f, 210f, 1068f, 750f, Paint().apply { color = Color.WHITE }) }
            // Compressed as a JPEG because the jpeg callback takes encoded bytes. Being lazy, it
            // is built once and shared by both tests.
            ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        }
    }

    /**
     * Every result code the KYCCallback received, in arrival order.
     */
    private val results = mutableListOf<String?>()
    /**
     * Each screen that next opened, paired with its starting intent, so results can later be
     * handed back down the chain.
     */
    private val screens = ArrayList<Pair<Activity, Intent>>()
    /**
     * single() throws when the backend holds no run or more than one, so every read also checks
     * that exactly one check is under way.
     */
    private val run get() = backend.state.getAsJsonObject("kyc").getAsJsonArray("runs").single().asJsonObject

    @Before
    fun setUp() {
        System.setProperty("kyc.sign.secret", "kyc-test-secret")
        ValueTemp.hmacKey = "kyc-test-secret"
        // Granted up front because Robolectric shows no permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Robolectric reports no cameras until one is added; this one is camera 0, facing back and
        // mounted at 90 degrees.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        KycTencent.configureKycWithIdCard("1101700230708")
        // Only the result code is kept; isRegistrationFlow is ignored.
        VerifyKYC.start(host, object : KYCCallback {
            override fun onResult(resultCode: String?, isRegistrationFlow: Boolean?) { results += resultCode }
        })
    }

    /** Opens the screen the last one started, as the system does. */
    private fun <A : Activity> next(cls: Class<A>): A {
        // When nothing was started, the failure shows the backend's request log, which tells how
        // far the flow got.
        val intent = nextStarted() ?: error("nothing started; the stand-in served ${backend.log}")
        assertEquals(cls.name, intent.component?.className)
        // The intent is kept as the request later used to return this screen's result.
        return start(cls, intent).also { screens += it to intent }
    }

    /** The camera's surface appears, the shutter shows and the user takes the picture. */
    private fun photograph(surface: TextureView, shutter: View) {
        // Robolectric never creates a surface itself, so the listener is called once the screen
        // has set one.
        await { surface.surfaceTextureListener }!!.onSurfaceTextureAvailable(SurfaceTexture(false), 1080, 1920)
        // The shutter is clicked only after the screen shows it.
        await { shutter.takeIf { it.visibility == View.VISIBLE } }!!.performClick()
    }

    @Test
    fun bothCardSidesAndTheLivenessRunEndApproved() {
        // The liveness SDK is switched in the backend config before the first screen of the flow
        // opens.
        backend.state.getAsJsonObject("kyc").getAsJsonObject("config").getAsJsonObject("flow")
            .getAsJsonObject("selfie").addProperty("livenessSDK", "tencent")
        next(CheckKYCActivity::class.java)
        val cards = next(SelectCardTypeActivity::class.java).findViewById<RecyclerView>(R.id.cardTypeRecyclerView)
        await { cards.getChildAt(0) }!!.findViewById<View>(R.id.vgCard).performClick()
        next(PrepareCardActivity::class.java).findViewById<View>(R.id.vgConfirm).performClick()

        val front = next(CaptureIDCardActivity::class.java)
        photograph(front.binding.textureViewCamera, front.binding.takepictureImageView)
        // Use image is clicked only once the captured picture's layout is visible.
        await { front.binding.useImageTextView.takeIf { front.binding.showImageRelativeLayout.visibility == View.VISIBLE } }!!.performClick()
        val back = next(CaptureIDCardBackActivity::class.java)
        // By the time the back-side screen opens, the backend has already checked the front side.
        assertEquals(true, run["cardChecked"]?.asBoolean)
        photograph(back.binding.previewView, back.binding.captureButton)
        // The face SDK's next liveness result is queued before the back side is confirmed, which
        // leads on to the liveness screen.
        HuiYanOsApi.nextResult = HuiYanOsAuthResult("passed")
        await { back.binding.confirmButton.takeIf { back.binding.capturedLayout.visibility == View.VISIBLE } }!!.performClick()
        next(PrepareSelfieTencentLivenessActivity::class.java)
        val result = next(ResultPageActivity::class.java)
        // The run's result in the backend and the text on the result page must agree.
        assertEquals("01", run["result"].asString)
        assertEquals("APPROVE", result.binding.resultText.text.toString())
        result.binding.retryButton.performClick()
        await { result.isFinishing.takeIf { it } }
        // Each finished screen hands its result to the one that started it, down to the check.
        while (screens.size > 1 && screens.last().first.isFinishing) {
            // The top finished screen's code and data go to the screen below through its original
            // request intent, as the system does for a result request.
            val (done, request) = screens.removeAt(screens.size - 1)
            shadowOf(screens.last().first).receiveResult(request, shadowOf(done).resultCode, shadowOf(done).resultIntent)
            // Gives the receiving screen a pass to react, which may finish it as well and continue
            // the loop.
            await { true }
        }
        // Exactly one callback reached the app, carrying the run's result code.
        assertEquals(listOf<String?>("01"), results)
        assertEquals(7, VerifyKYC.status)
    }

    /** A laser code in the wrong form is marked and cannot be sent; the right one, typed in lower case, is checked by the registry. */
    @Test
    fun aLaserCodeOfTheWrongFormIsRefusedBeforeSending() {
        next(CheckKYCActivity::class.java)
        next(SelectCardTypeActivity::class.java)
        // Only the first two screens are followed; the laser input screen is started directly
        // instead of from the card flow.
        val laser = start(VerifyInputLaserActivity::class.java).contentBinding
        // Digits followed by letters is the wrong form, so the screen shows its error text and
        // keeps confirm disabled.
        laser.idcardBackNoEditText.setText("1234567890JT")
        assertEquals("หมายเลขหลังบัตรไม่ถูกต้อง กรุณาตรวจสอบ และระบุใหม่อีกครั้ง", laser.tvIdCardBackNoDes.text.toString())
        assertFalse(laser.confirmLinearLayout.isEnabled)
        // Nothing reached the backend, because the run has no laserTries entry.
        assertNull(run["laserTries"])

        laser.idcardBackNoEditText.setText("jt1234567890")
        laser.confirmLinearLayout.performClick()
        // Waits until the backend has recorded its check of the code.
        await { run["laserChecked"] }
        // A passed code leads on to photographing the card's front.
        assertEquals(CaptureIDCardActivity::class.java.name, nextStarted()?.component?.className)
    }
}
