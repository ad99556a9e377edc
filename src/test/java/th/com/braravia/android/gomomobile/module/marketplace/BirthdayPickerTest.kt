package th.com.braravia.android.gomomobile.module.marketplace

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorroto.materialslidedatepicker.SlideDatePickerDialog
import com.dorroto.materialslidedatepicker.getDaysInMonth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import java.util.Calendar

/** The SIM registration form without a birthday on file: its icon opens the slide date picker, whose picked date fills the field. */
@RunWith(RobolectricTestRunner::class)
class BirthdayPickerTest : SignedInScreens() {

    @Test
    fun theDatePickedOnTheSlidePickerFillsTheFormsBirthday() {
        // With no birthDateEn on file the form offers the picker icon; the backend lock is held
        // because its server thread reads the same object.
        synchronized(backend) { backend.subscriber(mobileNo)!!.remove("birthDateEn") }
        val form = start(OpenSimActivity::class.java, Intent(app, OpenSimActivity::class.java).putExtra("KEY_MOBILE_NO", mobileNo))
        // The icon gets its listener only after the form has its data, so must waits for it.
        must { form.binding.icDateOfBirth.takeIf { it.hasOnClickListeners() } }.performClick()
        val picker = must { (form.supportFragmentManager.findFragmentByTag("TAG") as SlideDatePickerDialog).requireView() }

        // The year column slides back; the year that settles in its middle is the one picked.
        val years = picker.findViewById<RecyclerView>(R.id.rv_year)
        // -400 px scrolls toward earlier years; the last assertion relies on the picked year being
        // before this one.
        years.smoothScrollBy(0, -400)
        // A wait with no condition: 2 s for the smooth scroll and its snap to settle.
        await(2000) { null }
        val year = (years.findChildViewUnder(years.width / 2f, years.height / 2f) as TextView).text.toString().toInt()
        picker.findViewById<TextView>(R.id.btn_confirm).performClick()

        val today = Calendar.getInstance()
        val month = today.get(Calendar.MONTH) + 1
        // The picker keeps today's month and day, with the day capped to that month's length in
        // the picked year; e.g. 29 Feb picked into 2023 gives 28.
        val day = minOf(today.get(Calendar.DAY_OF_MONTH), getDaysInMonth(month, year))
        assertEquals("%02d/%02d/%d".format(day, month, year), form.binding.edtBirthday.getValue())
        assertEquals(true, year < today.get(Calendar.YEAR))
    }
}
