/*
 * Shows a summary of the registration data passed in the bundle and lets the user confirm it after
 * ticking a condition toggle. On accept, marketplace flows send the UpdateProfileInfoBody through
 * LoginViewModel and other flows request dummy token data. Session-token and profile-update
 * results go to RegisterSummaryResultHandler tag 0, and token-bypass results go to tag 1. The
 * address line joins the registration fields with English or Thai labels chosen by the current app
 * language. viewModel is lateinit and set in initViews, so the accept handler needs initViews to
 * have run first.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import th.com.braravia.android.common.module.login.model.RegistrationData
import th.com.braravia.android.common.module.profile.model.request.UpdateProfileInfoBody
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.applyPattern
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityRegisterSummarryBinding
import th.com.braravia.android.gomomobile.module.login.LoginViewModel

class RegisterSummaryActivity :
    AppRevampActivity<ActivityRegisterSummarryBinding>() {
    @JvmField
    var registrationData: RegistrationData? = null
    var profileUpdateBody: UpdateProfileInfoBody? = null
    @JvmField
    var isMarketPlace = false
    lateinit var viewModel: LoginViewModel


    override fun createBinding(): ActivityRegisterSummarryBinding {
        return ActivityRegisterSummarryBinding.inflate(layoutInflater)
    }

    override fun handleIntentData(bundle: Bundle) {
        super.handleIntentData(bundle)
        // Stays null when the key is absent, and then the whole summary block below is skipped.
        registrationData = bundle.getParcelable(
            "KEY_REGISTRATION_DATA",
        )

        profileUpdateBody = bundle.getParcelable(
            "KEY_DATA",
        )

        // Defaults to false when absent, which selects the dummy token path on accept.
        isMarketPlace = bundle.getBoolean("KEY_IS_MARKET_PLACE")

    }

    override fun initListeners() {
        binding.apply {
            appBarLayout.setup(
                activity = this@RegisterSummaryActivity,
            )

            registrationData?.let {
                // A null first or last name is shown as the text "null" because of toString.
                tvSummaryName.text = it.firstName.toString()
                tvSummaryLastName.text = it.lastName.toString()
                tvSummaryPhone.setText(it.mobileNo?.applyPattern("###-#######", "-"))
                tvSummaryIdCard.setText(it.idCard)

                // The pattern has 13 digit slots in groups of 1, 4, 5, 2 and 1, separated by
                // dashes.
                tvSummaryIdCard.setFormat("#-####-#####-##-#", "-")
                tvSummaryPackage.text = it.main


                // Each label has an English and a Thai form, and the whole value falls back to an
                // empty string if registrationData is null.
                tvSummaryAddress.text = registrationData?.let { register ->
                    val language = AppLanguage.getInstance().currentLanguageCode

                    val subDistrict = if (language == "en") {
                        "sub district"
                    } else {
                        "ตำบล/แขวง"
                    }

                    val district = if (language == "en") {
                        "district"
                    } else {
                        "อำเภอ/เขต"
                    }

                    val province = if (language == "en") {
                        "province"
                    } else {
                        "จังหวัด"
                    }

                    val postCode = if (language == "en") {
                        "postcode"
                    } else {
                        "รหัสไปรษณีย์"
                    }

                    val road = if (language == "en") {
                        "road"
                    } else {
                        "ถนน"
                    }
                    // "en" and "th" build the same sequence, for example "home road alley sub
                    // district X district Y province Z postcode P". Any other language code leaves
                    // the address empty even though Thai labels were chosen.
                    if (language == "en") {
                        "${register.homeAddress} $road ${register.roadAlley} $subDistrict ${register.subDistrict} $district ${register.district} $province ${register.province} $postCode ${register.postalCode}"
                    } else if (language == "th") {
                        "${register.homeAddress} ${road} ${register.roadAlley} ${subDistrict} ${register.subDistrict} ${district} ${register.district} ${province} ${register.province} ${postCode} ${register.postalCode}"
                    } else ""
                } ?: ""
            }

            btnCheckCondition.setOnClickListener {
                // The button's selected state is the only record that the conditions were
                // accepted.
                btnCheckCondition.isSelected = !btnCheckCondition.isSelected
            }

            btnSummaryAccept.setOnClickListener {
                // Taps do nothing until the condition toggle is selected.
                if (binding.btnCheckCondition.isSelected) {
                    if (isMarketPlace) {
                        // Marketplace flows must pass KEY_DATA, because the body is
                        // force-unwrapped here and a null throws.
                        viewModel.requestUpdateProfileInfoDataSuccess(profileUpdateBody!!)
                    } else {
                        viewModel.requestDummyTokenData()
                    }
                }
            }

            btnSummaryAgain.setOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java).apply {
            // The session token result is handled under tag 0.
            registerSessionTokenData.observe(
                this@RegisterSummaryActivity,
                RegisterSummaryResultHandler(this@RegisterSummaryActivity, 0)
            )
            // The marketplace profile update reports here and is handled like the session token.
            updateProfileInfoDataSuccess.observe(
                this@RegisterSummaryActivity,
                RegisterSummaryResultHandler(this@RegisterSummaryActivity, 0)
            )

            // Token bypass results get tag 1 so the handler can tell them apart from the tag 0
            // streams.
            tokenBypassData.observe(
                this@RegisterSummaryActivity,
                RegisterSummaryResultHandler(this@RegisterSummaryActivity, 1)
            )
        }
    }



    companion object {
        const val defaultResultCode = 0
    }

}
