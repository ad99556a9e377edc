/*
 * Shows a form prefilled from intent extras (Thai full name, ID number, English birth date), lets
 * the user type the card back code and, when needed, pick a birth date on a three-wheel dialog,
 * then posts the details to the card-status endpoint. onContentBindingReady parses the extras,
 * fills the fields, sets the validity flags and adds text watchers. The watchers and the dialog's
 * OK handler each call updateConfirmButton, which enables confirm only when every flag holds.
 * Confirm runs requestCardStatus, which reads the fields back into the private strings before
 * sending. Exit paths set RESULT_OK before finishing.
 */
package th.co.bribeza.kyc_lib.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.lifecycleScope
import app.clicks.ClickHandler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.base.KycBaseSafeAreaActivity
import th.co.bribeza.kyc_lib.callback.DialogClickCallback
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityVerifyDopaBinding
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.network.AsyncHttpClient
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig
import th.co.braravia.android.GOMOThailand.R

class VerifyDopaActivity: KycBaseSafeAreaActivity<ActivityVerifyDopaBinding>()  {

    /**
     * Inflates the layout binding that every other method here reaches through contentBinding.
     */
    override fun createContentBinding(inflater: LayoutInflater) = ActivityVerifyDopaBinding.inflate(inflater)

    companion object {
        const val placeholderIndex = 0

        // Maps 1 to 12 to localized month names; any other value, including the 0 used for an
        // unknown month, yields unknownText.
        private fun getMonthName(month: Int): String = when (month) {
            1 -> KYCTextLanguage.monthJanuary
            2 -> KYCTextLanguage.monthFebruary
            3 -> KYCTextLanguage.monthMarch
            4 -> KYCTextLanguage.monthApril
            5 -> KYCTextLanguage.monthMay
            6 -> KYCTextLanguage.monthJune
            7 -> KYCTextLanguage.monthJuly
            8 -> KYCTextLanguage.monthAugust
            9 -> KYCTextLanguage.monthSeptember
            10 -> KYCTextLanguage.monthOctober
            11 -> KYCTextLanguage.monthNovember
            12 -> KYCTextLanguage.monthDecember
            else -> KYCTextLanguage.unknownText
        }

        @JvmStatic
        fun requestCardStatus(activity: VerifyDopaActivity) {
            ValueTemp.baseUrl
            activity.contentBinding.idCardNoEditText.text.toString()
            activity.firstName = activity.contentBinding.firstNameEditText.text.toString()
            activity.lastName = activity.contentBinding.lastNameEditText.text.toString()
            activity.idCard = activity.contentBinding.idCardNoEditText.text.toString()
            activity.laserCode = activity.contentBinding.idcardBackNoEditText.text.toString()

            HttpService()

            val aSyncHttpClient = AsyncHttpClient()
            val headers = HashMap<String, String>()

            headers["Authorization"] = ValueTemp.authorization
            headers.put("channel", ValueTemp.channel)
            headers.put("language", ValueTemp.language)
            headers["platform"] = "android"
            headers["version"] = ValueTemp.appVersion

            aSyncHttpClient.headers = headers
            var jsonObjectParameter = JSONObject()
            try {
                // The remaining count excludes the attempt now being made; with maxAttempts 3 and
                // attemptIndex 0 it sends "2".
                jsonObjectParameter.put(
                    "remaining",
                    "" + ((ValueTemp.maxAttempts) - (activity.attemptIndex) - 1)
                )
                jsonObjectParameter.put("idCard", "" + (activity.idCard))
                jsonObjectParameter.put("birthDate", "" + (activity.birthDateCode))
                jsonObjectParameter.put("firstName", "" + (activity.firstName))
                jsonObjectParameter.put("lastName", "" + (activity.lastName))
                jsonObjectParameter.put("laser", "" + (activity.laserCode))
            } catch (e: Exception) {

            }
            // Logs only the field count, not the values.
            Log.d("AsyncHttpClient", "jsonObjectParameter " + jsonObjectParameter.length() + " fields")

            val url: String = ValueTemp.baseUrl + "/api/v1/kyc/dopa/card-status"
            // The loading overlay is shown before the post starts, so it covers the form while the
            // request is in flight.
            activity.setFullscreenLoadingVisible(true)
            aSyncHttpClient.httpResponsePost(
                activity.lifecycleScope,
                url,
                jsonObjectParameter,
                ActivityCallbackHandler(activity, 5)
            )
        }

        // Applies the same SRC_ATOP tint on every API level: BlendModeColorFilter from Q, the
        // PorterDuff overload before it. It changes the view's current background drawable.
        private fun tintBackground(view: View, color: Int) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                view.background.colorFilter =
                    BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            } else {
                view.background.setColorFilter(
                    color,
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }

    /**
     * Subtracted from ValueTemp.maxAttempts to build the remaining count; it is public, and this
     * class only reads it.
     */
    var attemptIndex: Int = 0

    /**
     * Assigned at the start of onContentBindingReady; because it is lateinit, reading it before
     * that throws.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Read from the "VerifyDopaKey" extra, defaulting to 0.
     */
    var verifyKey: Int = 0

    /**
     * True when no birth date could be derived from the extras, so the picker is enabled and
     * confirm also needs an 8-character birthDateCode.
     */
    private var birthDateSelected: Boolean = false
    /**
     * Each flag holds one field's rule. It is first set from the extras, then kept up to date by
     * that field's watcher.
     */
    private var idCardValid: Boolean = false
    private var laserValid: Boolean = false
    private var firstNameValid: Boolean = false
    private var lastNameValid: Boolean = false

    /**
     * Request values: the fields are prefilled from extras and overwritten from the edit texts
     * when confirm is pressed.
     */
    private var firstName: String = ""
    private var lastName: String = ""
    private var idCard: String = ""
    private var laserCode: String = ""
    private var nameTh: String = ""
    private var idNumber: String = ""
    /**
     * Human-readable "day monthName year" text shown in the birth-date field.
     */
    private var birthDateDisplay = ""
    /**
     * yyyyMMdd digits with the Buddhist Era year, e.g. "25330515". An empty value means no date is
     * known yet.
     */
    private var birthDateCode = ""
    private var dateOfBirthEn = ""

    // SETUP CALENDAR MODE: Set to "BE" or "AD"
    private val calendarSystem = "BE" // "BE" = Buddhist Era, "AD" = Gregorian

    // Day picker index remembered from the last confirmed selection, -1 when none
    private var savedPickerIndex: Int = -1

    /**
     * Runs the whole setup in order. It registers the launcher, secures the window, reads and
     * splits the extras, parses the birth date, fills and locks prefilled fields, themes the
     * views, and wires the listeners. The watchers are added last, so the prefilling setText calls
     * do not trigger validation.
     */
    override fun onContentBindingReady() {
        resultLauncher = ManageDynamicConfig.registerFlowLauncher(this@VerifyDopaActivity)
        // FLAG_SECURE stops screenshots and screen recording of this window while the personal
        // data is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        contentBinding.confirmLinearLayout.isEnabled = false

        ValueTemp.baseUrl
        val orientation = resources.configuration.orientation

        this.supportActionBar?.hide()
        // Sets the result up front, so any finish reports RESULT_OK with the original intent.
        setResult(RESULT_OK, intent)

        verifyKey = intent.getIntExtra("VerifyDopaKey", 0)
        var nameTh = intent.getStringExtra("nameThKey") ?: ""
        this.nameTh = nameTh
        var idNumber = intent.getStringExtra("idNumberKey") ?: ""
        this.idNumber = idNumber
        dateOfBirthEn = intent.getStringExtra("dateOfBirthEnKey") ?: ""

        // Splits on single spaces. For "A B C D", the first token is not used for any field, "B"
        // becomes the first name and "C D" the last name.
        var names = nameTh.split(" ")

        var firstName = ""
        var middleName = ""
        var lastName = ""

        when {
            names.size > 0 -> {
                firstName = names[0]
            }
        }
        if (names.size > 1) middleName = names[1]
        // Joins every token from index 2 onward with single spaces, so multi-word last names
        // survive intact.
        if (names.size > 2) {
            lastName = ""
            for (i in 2 until names.size) {
                if (i == 2) {
                    lastName = names[i]
                } else {
                    lastName += " " + names[i]
                }
            }
        }
        // The second token, held in middleName, is what fills the first-name field.
        this.firstName = middleName
        this.lastName = lastName
        // Removes spaces from the ID number, so a grouped number such as "1 2345 67890 12 3"
        // becomes its 13 digits.
        this.idCard = idNumber.replace(Regex("[ ]"), "")

        // The flags are set directly because the watchers that would set them are not attached
        // until the end of this method.
        if (idCard != "") {
            idCardValid = true
        }

        if (this.firstName != "") {
            firstNameValid = true
        }

        if (this.lastName != "") {
            lastNameValid = true
        }

        // Handle date of birth conversion
        val dateOfBirth = dateOfBirthEn
        // Separators are stripped before the length test and parsing.
        val cleanDate = dateOfBirth.replace(".", "").replace(" ", "").replace("|", "")

        val dateFormatDDMMyyyy = SimpleDateFormat("ddMMyyyy", Locale.ENGLISH)
        val dateFormatDMMyyyy = SimpleDateFormat("dMMyyyy", Locale.ENGLISH)
        dateFormatDDMMyyyy.isLenient = false
        dateFormatDMMyyyy.isLenient = false
        val dateFormatDDMMMyyyy = SimpleDateFormat("ddMMMyyyy", Locale.ENGLISH)
        val dateFormatDMMMyyyy = SimpleDateFormat("dMMMyyyy", Locale.ENGLISH)
        dateFormatDDMMMyyyy.isLenient = false
        dateFormatDMMMyyyy.isLenient = false
        val dateFormatYYYYMMdd = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)

        // Seven or eight stripped characters are read as day-month-year digits. Any other length is
        // tried with a month abbreviation such as "15May1990".
        if (cleanDate.length == 8 || cleanDate.length == 7) {
            // A "0000" prefix means the day and month are unknown. For example, "00001990" leaves
            // year 1990, shown as 2533 in BE mode, with display "00 <unknown month> 2533" and code
            // "25330000".
            if (cleanDate.substring(0, 4) == "0000") {
                val yearPart = cleanDate.replace("0000", "")
                try {
                    val yearValue = yearPart.toInt()
                    val displayYear = if (calendarSystem == "AD") yearValue else yearValue + 543
                    val dayFormatted = String.format("%02d", 0)
                    val monthFormatted = String.format("%02d", 0)
                    // getMonthName returns unknownText for 0.
                    val monthName = getMonthName(0) // index 0 falls back to the unknown-month text
                    birthDateDisplay = "00 $monthName $displayYear"
                    birthDateCode = "${displayYear}0000"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    // The digit formats are strict and each is tried only on its own length (8 for
                    // ddMMyyyy, 7 for dMMyyyy), so out-of-range parts fail instead of rolling over.
                    val date = dateFormatDDMMyyyy.parse(if (cleanDate.length == 8) cleanDate else "")
                    val formattedDate = dateFormatYYYYMMdd.format(date)

                    val calendar = Calendar.getInstance()
                    calendar.time = date

                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    // Calendar months are zero-based, hence the +1.
                    val month = calendar.get(Calendar.MONTH) + 1
                    val year = if (calendarSystem == "AD") {
                        calendar.get(Calendar.YEAR)
                    } else {
                        calendar.get(Calendar.YEAR) + 543
                    }

                    val dayFormatted = String.format("%02d", day)
                    val monthFormatted = String.format("%02d", month)
                    val yearText = year.toString()
                    val monthName = getMonthName(month)

                    // The day is not zero-padded here, so day 5 is shown as "5".
                    birthDateDisplay = "$day $monthName $year"

                    try {
                        // Adding 5430000 to yyyyMMdd adds 543 to the year digits: 19900515 becomes
                        // 25330515.
                        birthDateCode = (5430000 + formattedDate.toInt()).toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    try {
                        // Handles a single-digit day, e.g. "5051990" read as day 5, month 05, year
                        // 1990.
                        val date = dateFormatDMMyyyy.parse(if (cleanDate.length == 7) cleanDate else "")
                        val formattedDate = dateFormatYYYYMMdd.format(date)

                        val calendar = Calendar.getInstance()
                        calendar.time = date

                        val day = calendar.get(Calendar.DAY_OF_MONTH)
                        val month = calendar.get(Calendar.MONTH) + 1
                        val year = if (calendarSystem == "AD") {
                            calendar.get(Calendar.YEAR)
                        } else {
                            calendar.get(Calendar.YEAR) + 543
                        }

                        val dayFormatted = String.format("%02d", day)
                        val monthFormatted = String.format("%02d", month)
                        val yearText = year.toString()
                        val monthName = getMonthName(month)

                        birthDateDisplay = "$day $monthName $year"

                        try {
                            // In AD mode the code keeps the Gregorian yyyyMMdd; in BE mode the
                            // year is shifted by 543.
                            if (calendarSystem == "AD") {
                                birthDateCode = formattedDate.toInt().toString()
                            } else {
                                birthDateCode = (5430000 + formattedDate.toInt()).toString()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        // Unparseable date: the birth date stays empty and editable
                    }
                }
            }
        } else {
            // Lengths other than 7 or 8 are parsed with an English month abbreviation, strictly,
            // starting with a two-digit day.
            try {
                val date = dateFormatDDMMMyyyy.parse(cleanDate)
                val formattedDate = dateFormatYYYYMMdd.format(date)

                val calendar = Calendar.getInstance()
                calendar.time = date

                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val month = calendar.get(Calendar.MONTH) + 1
                val year = if (calendarSystem == "AD") {
                    calendar.get(Calendar.YEAR)
                } else {
                    calendar.get(Calendar.YEAR) + 543
                }

                val dayFormatted = String.format("%02d", day)
                val monthFormatted = String.format("%02d", month)
                val yearText = year.toString()
                val monthName = getMonthName(month)

                birthDateDisplay = "$day $monthName $year"

                try {
                    if (calendarSystem == "AD") {
                        birthDateCode = formattedDate.toInt().toString()
                    } else {
                        birthDateCode = (5430000 + formattedDate.toInt()).toString()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                try {
                    // Falls back to a one-digit day such as "5May1990".
                    val date = dateFormatDMMMyyyy.parse(cleanDate)
                    val formattedDate = dateFormatYYYYMMdd.format(date)

                    val calendar = Calendar.getInstance()
                    calendar.time = date

                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    val month = calendar.get(Calendar.MONTH) + 1
                    val year = if (calendarSystem == "AD") {
                        calendar.get(Calendar.YEAR)
                    } else {
                        calendar.get(Calendar.YEAR) + 543
                    }

                    val dayFormatted = String.format("%02d", day)
                    val monthFormatted = String.format("%02d", month)
                    val yearText = year.toString()
                    val monthName = getMonthName(month)

                    birthDateDisplay = "$day $monthName $year"

                    try {
                        if (calendarSystem == "AD") {
                            birthDateCode = formattedDate.toInt().toString()
                        } else {
                            birthDateCode = (5430000 + formattedDate.toInt()).toString()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    // When both attempts fail, birthDateCode stays empty, which enables the picker
                    // below.
                    e.printStackTrace()
                }
            }
        }

        // These setText calls happen before the watchers exist, which is why the validity flags
        // above were set by hand.
        contentBinding.firstNameEditText.setText(this.firstName)
        contentBinding.lastNameEditText.setText(this.lastName)
        contentBinding.idCardNoEditText.setText(this.idCard)

        // With no derivable date, the user must pick one: the field is enabled and
        // birthDateSelected makes the 8-character code a requirement for confirm.
        if (birthDateCode == "") {
            birthDateSelected = true
            contentBinding.birthDateEditText.isEnabled = true
            contentBinding.birthDateEditText.setTextColor(KycSdkThemeColor.colorNavy)
        } else {
            birthDateSelected = false
            contentBinding.birthDateEditText.setText(birthDateDisplay)
            contentBinding.birthDateEditText.isEnabled = false
            contentBinding.birthDateEditText.setTextColor(KycSdkThemeColor.colorDisabledGray)
        }

        // The ID field can be edited only when no ID came from the extras.
        if (idCard == "") {
            contentBinding.idCardNoEditText.isEnabled = true
            contentBinding.idCardNoEditText.setTextColor(KycSdkThemeColor.colorNavy)
        } else {
            contentBinding.idCardNoEditText.isEnabled = false
            contentBinding.idCardNoEditText.setTextColor(KycSdkThemeColor.colorDisabledGray)
        }

        fullscreenLoading.setOnClickListener(ClickHandler(22))

        // Focus starts on the back-code field, the one field never prefilled from extras.
        contentBinding.idcardBackNoEditText.requestFocus()

        contentBinding.tvManualTitle.setTextColor(KycSdkThemeColor.colorDarkGray)
        contentBinding.tvIdCardNo.setTextColor(KycSdkThemeColor.colorPrimaryBlue)
        contentBinding.tvIdCardBackNo.setTextColor(KycSdkThemeColor.colorPrimaryBlue)
        contentBinding.tvBirthDate.setTextColor(KycSdkThemeColor.colorPrimaryBlue)
        contentBinding.tvFirstName.setTextColor(KycSdkThemeColor.colorPrimaryBlue)
        contentBinding.tvLastName.setTextColor(KycSdkThemeColor.colorPrimaryBlue)

        applyStatusBarColor(KycSdkThemeColor.colorLightGray)
        applyNavigationBarColor(KycSdkThemeColor.colorWhiteAlt)

        // This runs after the enable logic above, so the ID text ends gray whether or not the
        // field is editable.
        contentBinding.idCardNoEditText.setTextColor(KycSdkThemeColor.colorDisabledGray)
        contentBinding.idcardBackNoEditText.setTextColor(KycSdkThemeColor.colorBlackText)
        contentBinding.firstNameEditText.setTextColor(KycSdkThemeColor.colorBlackText)
        contentBinding.lastNameEditText.setTextColor(KycSdkThemeColor.colorBlackText)
        contentBinding.tvConfirm.setTextColor(-14733054)

        tintBackground(contentBinding.idCardNoEditText, -4342339)
        tintBackground(contentBinding.birthDateEditText, -4342339)
        tintBackground(contentBinding.idcardBackNoEditText, -4342339)
        tintBackground(contentBinding.firstNameEditText, -4342339)
        tintBackground(contentBinding.lastNameEditText, -4342339)
        // The confirm background starts in the same tint that disableConfirmButton reapplies.
        tintBackground(contentBinding.confirmLinearLayout, -4342339)

        contentBinding.rootConstraintLayout.setBackgroundColor(KycSdkThemeColor.colorLightGray)

        contentBinding.nestedScrollViewBG.setOnTouchListener(KycTouchListener(this@VerifyDopaActivity, 3))

        // Only reachable while the field is enabled, that is, when no birth date was parsed.
        contentBinding.birthDateEditText.setOnClickListener {
            showDatePicker(this@VerifyDopaActivity)
        }

        // The listener cannot fire while the button is disabled; updateConfirmButton enables it
        // once every field passes.
        contentBinding.confirmLinearLayout.setOnClickListener {
            requestCardStatus(this@VerifyDopaActivity)
        }

        contentBinding.tvManualTitle.text = KYCTextLanguage.personalDataPrompt
        contentBinding.tvIdCardNo.text = KYCTextLanguage.idNumberLabel
        contentBinding.tvIdCardBackNo.text = KYCTextLanguage.backCodeLabel
        contentBinding.tvBirthDate.text = KYCTextLanguage.birthDateLabel
        contentBinding.tvFirstName.text = KYCTextLanguage.firstNameThaiLabel
        contentBinding.tvLastName.text = KYCTextLanguage.lastNameThaiLabel
        contentBinding.tvConfirm.text = KYCTextLanguage.confirmButtonText

        // Overwrites the shared message text from dynamic config; if dopa is null, the safe call
        // gives null and toString turns it into the text "null".
        KYCTextLanguage.checkInfoMessage =
            KYCLanguageDynamic.subtitlesLanguage.dopa?.dopa_alert_fail_to_verify_next_time.toString()


        contentBinding.idCardNoEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The ID counts as valid from 13 characters upward.
                if ((s?.length ?: 0) >= 13) {
                    idCardValid = true
                } else {
                    idCardValid = false
                }
                updateConfirmButton()
            }
        })

        contentBinding.idcardBackNoEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Uppercases the back code and strips everything outside A–Z and 0–9, e.g. "ab-12"
                // becomes "AB12". The setText below re-enters this watcher, which then finds
                // nothing to change and so stops.
                val original = s.toString()
                val uppercase = original.uppercase()

                val cleaned = uppercase.replace(Regex("[^A-Z0-9]"), "")

                if (cleaned != s.toString()) {
                    contentBinding.idcardBackNoEditText.setText(cleaned)
                    contentBinding.idcardBackNoEditText.setSelection(cleaned.length)
                }

                // The back code counts as valid from 12 characters.
                if ((s?.length ?: 0) >= 12) {
                    laserValid = true
                } else {
                    laserValid = false
                }
                updateConfirmButton()
            }
        })

        contentBinding.firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any non-empty name passes.
                if ((s?.length ?: 0) >= 1) {
                    firstNameValid = true
                } else {
                    firstNameValid = false
                }
                updateConfirmButton()
            }
        })

        contentBinding.lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) >= 1) {
                    lastNameValid = true
                } else {
                    lastNameValid = false
                }
                updateConfirmButton()
            }
        })
        // Confirm starts disabled; laserValid is false until the back code is typed.
        disableConfirmButton()

    }


    /**
     * Dialog callback that ends the flow with RESULT_OK and the original intent.
     */
    class DopaStatusDialogCallback(private val activity: VerifyDopaActivity) : DialogClickCallback {
        override fun onClick() {
            activity.setResult(Activity.RESULT_OK, activity.intent)
            activity.finish()
        }
    }

    /**
     * Any result returning to this activity ends it with RESULT_OK, whatever the child reported.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Does not call super, so back alone does not close the screen. It shows the loading overlay,
     * reports a cancel under "CheckIdCard", and finishes once the callback arrives, whatever
     * status it carries.
     */
    override fun onBackPressed() {
        this.setResult(RESULT_OK, intent)
        setFullscreenLoadingVisible(true)
        ServiceUtil.sendCancelStatus(lifecycleScope, "CheckIdCard", object : ServiceCallback {
            override fun onResult(status: ResponseSendVideoCallStatus?, currentIndx: Int) {
                setResult(RESULT_OK, intent)
                finish()
            }
        })
    }

    /**
     * Builds a day/month/year wheel dialog. Index 0 of the day and month wheels means unknown, so
     * a wheel's index equals the number it shows. The initial position is taken from the current
     * field text.
     */
    fun showDatePicker(activity: VerifyDopaActivity): Unit {
        // 32 entries "00" to "31"; index 0 is the unknown day.
        val dayItems = (0..31).map { String.format("%02d", it) }.toTypedArray()
        // 13 entries: unknownText at index 0, then the twelve months, so index n is month n.
        val monthItems = arrayOf(KYCTextLanguage.unknownText) + (1..12).map { getMonthName(it) }
            .toTypedArray()
        // Use calendarSystem variable for year range
        val startYear = if (calendarSystem == "AD") {
            Calendar.getInstance().get(Calendar.YEAR) - 126
        } else {
            Calendar.getInstance().get(Calendar.YEAR) + 417
        }

        val endYear = if (calendarSystem == "AD") {
            Calendar.getInstance().get(Calendar.YEAR) - 6
        } else {
            Calendar.getInstance().get(Calendar.YEAR) + 537
        }

        val yearItems = mutableListOf<String>()
        for (year in startYear..endYear) {
            yearItems.add(year.toString())
        }
        val yearItemsArray = yearItems.toTypedArray()

        val dialog = AlertDialog.Builder(activity).create()
        // The layout's three pickers act only as templates; their layout params are copied, then
        // they are removed.
        val view = activity.layoutInflater.inflate(R.layout.dialog_three_wheel_picker, null)
        val wheelBg = view.findViewById<View>(R.id.wheelBg) as LinearLayout
        val numberPickerContainer = view.findViewById<View>(R.id.numberPickerContainer) as LinearLayout
        val numberPicker1 = view.findViewById<View>(R.id.numberPicker1) as NumberPicker
        val numberPicker2 = view.findViewById<View>(R.id.numberPicker2) as NumberPicker
        val numberPicker3 = view.findViewById<View>(R.id.numberPicker3) as NumberPicker
        val btnOK = view.findViewById<View>(R.id.okButton_TextView) as TextView

        val date = activity.contentBinding.birthDateEditText.text.toString()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheelBg.background.colorFilter =
                BlendModeColorFilter(KycSdkThemeColor.colorLightGray, BlendMode.SRC_ATOP)
        } else {
            wheelBg.background.setColorFilter(
                KycSdkThemeColor.colorLightGray,
                PorterDuff.Mode.SRC_ATOP
            )
        }

        // The saved day index from the last OK, or -1 if none.
        var savedIndex = activity.savedPickerIndex

        // The dark theme is picked when ValueTemp.themeMode is "DARK".
        val theme =
            if (ValueTemp.themeMode == "DARK")
                R.style.KYCCustomNumberPickerThemeDark
            else
                R.style.KYCCustomNumberPickerTheme

        val pickers = listOf(numberPicker1, numberPicker2, numberPicker3)

        // Create ContextThemeWrapper first, then create views with wrapped context
        val wrappedPickers = pickers.mapIndexed { i, template ->
            val itemList = arrayOf(dayItems, monthItems, yearItemsArray)[i]
            val themedContextWrapper = ContextThemeWrapper(activity, theme)

            // Create NumberPicker with wrapped context
            val picker = NumberPicker(themedContextWrapper).apply {
                layoutParams = template.layoutParams
                minValue = 0
                maxValue = itemList.size - 1
                displayedValues = itemList
                // All three start at the saved day index, but the values set further down replace
                // this.
                value = if (savedIndex == -1) 0 else savedIndex
            }
            picker
        }

        // Swaps the template pickers for the themed ones, in day, month, year order.
        numberPickerContainer.removeAllViews()
        wrappedPickers.forEach { numberPickerContainer.addView(it) }
        wrappedPickers.forEach {
            // Blocking descendant focus keeps the wheels' inner text fields from taking focus and
            // opening the keyboard, so values change only by scrolling.
            it.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }

        // Field text such as "05 May 2533" is split into day, month and year strings. An empty
        // field defaults to unknown day and month and the year six years back, which is the last
        // wheel entry.
        val defaultDate = if (date.isNullOrEmpty() == false && date.contains(" ")) {
            val parts = date.split(" ")
            Triple(parts[0], parts[1], parts[2]) // day, month, year
        } else {
            val defaultCalendar = Calendar.getInstance()
            defaultCalendar.add(Calendar.YEAR, -6)
            val monthName = monthItems[0]
            // Use calendarSystem for default year
            val defaultYear = if (calendarSystem == "AD") {
                defaultCalendar.get(Calendar.YEAR)
            } else {
                defaultCalendar.get(Calendar.YEAR) + 543
            }
            Triple("00", monthName, defaultYear.toString())
        }

        val (dayInitial, monthInitial, yearInitial) = defaultDate
        // A string not found on its wheel falls back to index 0. The day must match a padded entry
        // such as "05".
        val dayIndex = dayItems.indexOf(dayInitial).takeIf { it >= 0 } ?: 0
        val monthIndex = monthItems.indexOf(monthInitial).takeIf { it >= 0 } ?: 0
        val yearIndex = yearItemsArray.indexOf(yearInitial).takeIf { it >= 0 } ?: 0

        wrappedPickers[0].value = dayIndex
        wrappedPickers[1].value = monthIndex
        wrappedPickers[2].value = yearIndex

        btnOK.setTextColor(KycSdkThemeColor.colorAccentBlue)
        btnOK.text = KYCTextLanguage.okButtonText
        // The handler gets the same arrays used to build the wheels, so picker indices map back to
        // their labels.
        btnOK.setOnClickListener(
            DialogClickHandler(wrappedPickers, yearItemsArray, activity, dayItems, monthItems, dialog)
        )

        dialog.setView(view)
        // Not cancelable by back or outside touch; the OK button is the only way out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // A transparent window background leaves only the inflated view's own background visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Turns the picked wheel indices into birthDateDisplay and an 8-character BE birthDateCode,
     * then refreshes the confirm button.
     */
    class DialogClickHandler(
        val wrappedPickers: List<NumberPicker>,
        val yearItemsArray: Array<String>,
        val activity: VerifyDopaActivity,
        val dayItems: Array<String>,
        val monthItems: Array<String>,
        val dialog: AlertDialog
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            val dayValue = wrappedPickers[0].value
            val monthValue = wrappedPickers[1].value
            val yearValue = wrappedPickers[2].value

            val yearString = yearItemsArray[yearValue]

            // In AD mode a numeric year is shifted by 543; in BE mode the wheel already holds BE
            // years, so the string is kept.
            var yearInBE = if (activity.calendarSystem == "AD" &&
                (if (Regex("-?\\d+(\\.\\d+)?").matches(yearString)) yearString else "") != ""
            ) {
                (yearString.toInt() + 543).toString()
            } else {
                yearString
            }

            // Only the day index is remembered for the next opening.
            activity.savedPickerIndex = wrappedPickers[0].value
            wrappedPickers[1].value
            wrappedPickers[2].value

            // Construct date code for storage
            val day = String.format("%02d", dayValue)
            val month = String.format("%02d", monthValue)
            activity.birthDateDisplay =
                dayItems[wrappedPickers[0].value] + " " + monthItems[wrappedPickers[1].value] + " " + yearItemsArray[wrappedPickers[2].value]
            // Builds year + month + day; year 2533, month index 5 and day index 15 give
            // "25330515". Unknown parts give "00", and the code still has 8 characters.
            activity.birthDateCode = StringBuilder().apply {
                append(yearInBE)
                append(month) //prepend zero if single digit month
                append(day) //prepend zero if single digit day
            }.toString()
            activity.contentBinding.birthDateEditText.setText(activity.birthDateDisplay)
            // Re-checks confirm, since a picked date can satisfy the 8-character rule.
            activity.updateConfirmButton()
            dialog.dismiss()
        }
    }
    /**
     * Enables confirm only when the ID, back code and both names pass. When the date had to be
     * picked, it also requires an 8-character birthDateCode; a date parsed from the extras is not
     * re-checked.
     */
    private fun updateConfirmButton() {
        val isDateValid = birthDateCode.length == 8

        if ((birthDateSelected && !isDateValid) || !idCardValid || !laserValid || !firstNameValid || !lastNameValid) {
            disableConfirmButton()
        } else {
            tintBackground(contentBinding.confirmLinearLayout, KycSdkThemeColor.colorGrayAlt)
            contentBinding.confirmLinearLayout.isEnabled = true

        }
    }

    /**
     * Restores the initial tint and disables the button, so its click listener cannot fire.
     */
    private fun disableConfirmButton() {
        tintBackground(contentBinding.confirmLinearLayout, -4342339)
        contentBinding.confirmLinearLayout.isEnabled = false
    }

    /**
     * Pointer capture changes are ignored.
     */
    override fun onPointerCaptureChanged(hasCapture: Boolean) {

    }
}
