/*
 * Routes a value observed by the personal-information screen according to the id given at
 * construction. With id 0 the value is a profile record that fills the screen. With any other id
 * it is a request state that drives the loading indicator and the error dialog. The profile path
 * writes the address, name, masked ID card, phone numbers, SMS name and email into the activity's
 * binding. It then attaches click listeners to the billing card and the email card.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.annotation.SuppressLint
import app.clicks.ClickDispatcher
import com.google.android.material.snackbar.ActionClickListener
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.applyPattern
import th.com.braravia.android.gomomobile.databinding.ActivityPersonalInformationBinding
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class PersonalInformationHandler(
    private val activity: PersonalInformationActivity,
    private val id: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Neither branch checks the type before casting, so a value of the wrong type for the id
        // throws ClassCastException. A null ProfileInfo is accepted and then ignored.
        when (id) {
            0 -> {
                val data = value as ProfileInfo?
                onHandleGetCustomerData(data)
            }
            else -> {
                val data = value as Resource<*>
                onHandleRequestOnChange(data)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onHandleGetCustomerData(data: ProfileInfo?) {
        data ?: return
        val binding = activity.binding as ActivityPersonalInformationBinding
        binding.run {
            // Only the language codes en and th set the address, and any other code leaves
            // tvAddress as it was. The th string uses the same field order with its own labels.
            when (AppLanguage.instance.currentLanguageCode) {
                "en" -> tvAddress.text = "${data.number} road ${data.road} sub district ${data.subDistrict} district ${data.district} province ${data.province} postcode ${data.postalCode}"
                "th" -> tvAddress.text = "${data.number} \u0e16\u0e19\u0e19 ${data.road} \u0e15\u0e33\u0e1a\u0e25/\u0e41\u0e02\u0e27\u0e07 ${data.subDistrict} \u0e2d\u0e33\u0e40\u0e20\u0e2d/\u0e40\u0e02\u0e15 ${data.district} \u0e08\u0e31\u0e07\u0e2b\u0e27\u0e31\u0e14 ${data.province} \u0e23\u0e2b\u0e31\u0e2a\u0e44\u0e1b\u0e23\u0e29\u0e13\u0e35\u0e22\u0e4c ${data.postalCode}"
            }
            // For the ID card mask below, a 13-character number 1234567890123 gives end 10, so
            // characters 1 to 9 become X and the result is 1XXXXXXXXX123. A one-character number
            // is shown unchanged.
            tvName.text = "${data.firstName} ${data.lastName}"
            // Mask the nine characters after the first one of the ID card number
            tvId.text = "${data.idCard?.let { card -> val end = minOf(10, card.length); if (end > 1) card.replace(card.substring(1, end), "X".repeat(end - 1)) else card }}"
            tvDuringDay.text = data.nuMobileNo?.let { it.applyPattern("###-#######", "-") }.toString()
            tvEmergencyCall.text = data.contactMobileNo?.let { it.applyPattern("###-#######", "-") }.toString()
            tvSmsName.text = data.smsName
            tvUserEmail.text = data.email.toString()
        }
        // The listener captures this profile snapshot, so later updates need this method to run
        // again.
        // The edit form (OpenSimActivity in profile-edit mode) saves the change, confirming a new
        // email by OTP first; request 11 reloads the profile on success.
        binding.cvChangeBillingInfo.setOnClickListener(ActionClickListener(6, activity, data))
        binding.cvChangeEmail.setOnClickListener(ClickDispatcher(7, activity))
    }



    /**
     * ERROR and SUCCESS both hide the loading indicator. Only ERROR also shows the activity's
     * dialog, and SUCCESS changes nothing else on screen.
     */
    private fun onHandleRequestOnChange(data: Resource<*>) {
        when (data.status) {
            Status.LOADING -> activity.showLoading()
            Status.ERROR -> {
                activity.hideLoading()
                activity.showDialog()
            }
            Status.SUCCESS -> {
                activity.hideLoading()
            }
        }
    }
}
