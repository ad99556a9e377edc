/*
 * Hosts a registration form that, in edit mode, becomes a profile editor for contact and shipping
 * details. Intent extras set the mode and mobile numbers, initViews creates a LoginViewModel,
 * initData asks it for address data, and initListeners observes three of its LiveData streams,
 * wires the field validators and picks what the main button does. Validity flags held on the
 * activity feed updateSubmitState, which styles that button. In register mode the button opens a
 * summary screen; in edit mode a changed email first passes an OTP screen, and on success
 * updateProfile sends the update request.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ArrayAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dorroto.materialslidedatepicker.SlideDatePickerDialog
import com.dorroto.materialslidedatepicker.SlideDatePickerDialogCallback
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.module.login.model.RegistrationData
import th.com.braravia.android.common.module.login.model.response.RegisterAddressData
import th.com.braravia.android.common.module.login.model.response.ValueInside
import th.com.braravia.android.common.module.login.model.response.ValueInsideSubDistrict
import th.com.braravia.android.common.module.profile.model.request.InfoData
import th.com.braravia.android.common.module.profile.model.request.UpdateAddressData
import th.com.braravia.android.common.module.profile.model.request.UpdateProfileInfoBody
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfoData
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.extension.toPhoneFormat
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityOpenSimBinding
import th.com.braravia.android.gomomobile.module.login.LoginViewModel
import th.com.braravia.android.gomomobile.module.settings.SettingsOtpActivity
import timber.log.Timber

class OpenSimActivity : AppRevampActivity<ActivityOpenSimBinding>(), SlideDatePickerDialogCallback {
  /**
   * Each adapter is rebuilt whenever its spinner is refilled, and it always holds a placeholder
   * prompt at position 0 ahead of the real labels.
   */
  var provinceAdapter: ArrayAdapter<String>? = null
  var districtAdapter: ArrayAdapter<String>? = null
  var subDistrictAdapter: ArrayAdapter<String>? = null

  lateinit var viewModel: LoginViewModel
  /**
   * setProvinceSpinner dereferences this with !!, so it must be set before that method runs.
   */
  var registerAddress: RegisterAddressData? = null

  /**
   * These eight flags and the three isActive flags below are the conditions of updateSubmitState;
   * the main button gets the enabled style only when all eleven are true.
   */
  var isFirstNameValid: Boolean = false
  var isLastNameValid: Boolean = false
  var isIdCardValid: Boolean = false
  var isBirthDayValid: Boolean = false
  var isAddressValid: Boolean = false
  var isHouseNumberValid: Boolean = false
  var isPhoneValid: Boolean = false
  var isEmailValid: Boolean = false

  var isEditProfile: Boolean = false
  var isMarketPlace: Boolean = false
  /**
   * launchRegisterSummary, launchEmailChangeOtp and updateProfile do nothing while this is null;
   * the first and last also need its billingAddress to be non-null.
   */
  var profileInfo: ProfileInfoData? = null

  var isActiveProvince: Boolean = false
  var isActiveDistrict: Boolean = false
  var isActiveSubDistrict: Boolean = false
  var isFormSubmitted: Boolean = false

  /**
   * Passed on as the main field of the RegistrationData built in launchRegisterSummary.
   */
  var mainPackageName: String? = ""
  /**
   * Shown read-only in the mobile field and sent as the mobileNo of the RegistrationData.
   */
  var mobileNo: String? = ""
  /**
   * In edit mode a non-empty value pre-fills the phone field and marks the phone as valid without
   * waiting for its validator.
   */
  var contactMobileNo: String? = ""

  /**
   * These codes are sent as the shipping address in both launchRegisterSummary and updateProfile.
   */
  var provinceCode = ""
  var districtCode = ""
  var subDistrictCode = ""

  var selectedProvinceValue: String = ""
  /**
   * setDistrictSpinner looks this value up to preselect the matching district.
   */
  var selectedDistrictValue: String? = ""
  /**
   * setSubDistrictSpinner preselects the sub-district whose value equals this one.
   */
  var selectedSubDistrictValue: String = ""

  /**
   * viewModel is lateinit, so this must run before initData or initListeners touch it.
   */
  override fun initViews() {
    viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
  }

  override fun initData() {
    // The response arrives through registerAddressData, which initListeners hands to the result
    // handler created with index 0.
    viewModel.requestRegisterAddressData()
  }

  override fun initListeners() {
    // Each of the three streams gets its own OpenSimResultHandler, told apart by the index 0, 1 or
    // 2.
    viewModel.registerAddressData.observe(
      this, Observer(OpenSimResultHandler(
        this, 0
      ))
    )

    viewModel.profileInfoData.observe(
      this, Observer(OpenSimResultHandler(
        this, 1
      ))
    )

    viewModel.updateProfileInfoData.observe(
      this, Observer(OpenSimResultHandler(
        this, 2
      ))
    )

    binding.apply {
      val idCard = edtIdCard
      val lastName = edtLastName
      val firstName = edtFirstName
      val mobileNo = edtMobileNo
      val btnRegisterNext = btnRegisterNext

      // isEditProfile comes from handleIntentData, so the intent must already be read when this
      // runs.
      if (isEditProfile) {
        btnRegisterNext.setText(this@OpenSimActivity.resources.getString(R.string.profile_button_save_th))
        mobileNo.setEditable(false)
        firstName.setEditable(false)
        lastName.setEditable(false)
        idCard.setEditable(false)

        btnRegisterNext.setOnClickListener {
          launchEmailChangeOtp(this@OpenSimActivity)
        }

        if (contactMobileNo!!.isNotEmpty()) {
          binding.edtPhone.setValue(contactMobileNo?.toPhoneFormat())
          this@OpenSimActivity.isPhoneValid = true
        }
      } else {
        btnRegisterNext.setText(this@OpenSimActivity.resources.getString(R.string.next))
        mobileNo.setEditable(true)
        firstName.setEditable(true)
        lastName.setEditable(true)
        idCard.setEditable(true)

        btnRegisterNext.setOnClickListener {
          launchRegisterSummary(this@OpenSimActivity)
        }
      }

      // Whatever the branch above set, the mobile field ends up read-only here and the ID card
      // field a few lines below.
      mobileNo.setEditable(false)
      mobileNo.setValue(this@OpenSimActivity.mobileNo?.toPhoneFormat())

      firstName.callback = FirstNameValidator(this@OpenSimActivity)
      lastName.callback = LastNameValidator(this@OpenSimActivity)
      idCard.setEditable(false)
      idCard.callback = IdCardValidator(this@OpenSimActivity)

      edtBirthday.callback = BirthDayValidator(this@OpenSimActivity)
      edtPostalCode.addTextChangedListener(PostalCodeWatcher(this@OpenSimActivity))

      edtPhone.apply {
        valueEditText!!.setFormat("###-###-####", "-")
        callback = PhoneValidator(this@OpenSimActivity)
      }

      edtEmail.callback = EmailValidator(this@OpenSimActivity)
      edtHouseAddress.callback = HouseAddressValidator(this@OpenSimActivity)
      edtRoadAlley.callback = RoadAlleyValidator(this@OpenSimActivity)

      appBarLayout.attachActivity(this@OpenSimActivity)
      if (isEditProfile) {
        appBarLayout.setTitle(this@OpenSimActivity.resources.getString(R.string.text_edit_profile))
      }
    }
  }

  override fun createBinding(): ActivityOpenSimBinding = ActivityOpenSimBinding.inflate(layoutInflater)

  /**
   * The birth-date picker hands its date back here; it fills the birth-date field as day/month/year.
   */
  override fun onDatePicked(date: Calendar) {
    // Locale.ENGLISH keeps the output the same on any device locale; for example 5 March 1990
    // becomes 05/03/1990.
    binding.edtBirthday.setValue(SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date.time))
  }
  /**
   * Result codes other than RESULT_OK, and any other request code, are ignored.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // register summary
      888 -> {
        when (resultCode) {
          RESULT_OK -> finish()
        }
      }

      // e-mail OTP
      999 -> {
        when (resultCode) {
          RESULT_OK -> updateProfile()
        }
      }
    }
  }

  /**
   * initListeners branches on isEditProfile and shows mobileNo and contactMobileNo, so these
   * fields need to be filled before it runs.
   */
  override fun handleIntentData(bundle: Bundle) {
    super.handleIntentData(bundle)
    mainPackageName = bundle.getString("KEY_MAIN_PACKAGE_NAME")
    mobileNo = bundle.getString("KEY_MOBILE_NO")
    contactMobileNo = bundle.getString("KEY_CONTACT_MOBILE_NO")
    isEditProfile = bundle.getBoolean("KEY_IS_EDIT_PROFILE")
    isMarketPlace = bundle.getBoolean("KEY_IS_MARKET_PLACE")
  }

  companion object {
    const val DEFAULT_INDEX: Int = 0

    /**
     * Only starts the summary screen when the profile has a billing address; otherwise the tap
     * does nothing. Shipping fields come from the form, billing fields are copied unchanged from
     * the profile, and request code 888 lets onActivityResult close this screen once the summary
     * returns RESULT_OK.
     */
    fun launchRegisterSummary(activity: OpenSimActivity) {
      activity.apply {
        this.apply {
          if (profileInfo?.billingAddress != null) {
            val address = profileInfo!!.billingAddress!!
            val addressData = UpdateProfileInfoBody(
              shippingAddress = UpdateAddressData(
                number = binding.edtHouseAddress.getValue(),
                road = binding.edtRoadAlley.getValue(),
                postalCode = binding.edtPostalCode.textNoFormat.toString(),
                province = provinceCode,
                district = districtCode,
                subDistrict = subDistrictCode
              ),
              billingAddress = UpdateAddressData(
                number = address.number,
                road = address.road,
                postalCode = address.postalCode,
                province = address.province,
                district = address.district,
                subDistrict = address.subDistrict
              ),
              info = InfoData(
                email = binding.edtEmail.getValue(), tel = binding.edtPhone.getValue()
              )
            )

            val bundle = Bundle()
            bundle.putParcelable(
              "KEY_REGISTRATION_DATA", RegistrationData(
                mobileNo = mobileNo,
                firstName = binding.edtFirstName.getValue(),
                lastName = binding.edtLastName.getValue(),
                idCard = binding.edtIdCard.getValue(),
                birthDay = binding.edtBirthday.getValue(),
                postalCode = binding.edtPostalCode.textNoFormat.toString(),
                province = provinceCode,
                district = districtCode,
                subDistrict = subDistrictCode,
                roadAlley = binding.edtRoadAlley.getValue(),
                homeAddress = binding.edtHouseAddress.getValue(),
                email = binding.edtEmail.getValue(),
                main = mainPackageName,
                phone = binding.edtPhone.getValue()
              )
            )

            bundle.putParcelable("KEY_DATA", addressData)
            bundle.putBoolean("KEY_IS_MARKET_PLACE", isMarketPlace)

            openActivity(
              RegisterSummaryActivity::class.java, 888, bundle
            )
          }
        }
      }
    }

    fun launchEmailChangeOtp(openSimActivity: OpenSimActivity) {
      openSimActivity.apply {
        binding.edtEmail.apply {
          profileInfo?.let { info ->
            if (info.email != getValue()) {
              val data = Bundle().apply {
                putString(
                  "KEY_TITLE_EMAIL",
                  openSimActivity.getString(R.string.text_change_email)
                )
                putString("KEY_EMAIL", getValue())
              }

              openSimActivity.openActivity(
                SettingsOtpActivity::class.java, 999, data
              )
            } else {
              updateProfile()
            }
          }
        }
      }
    }

    /**
     * Labels and values go into separate lists, and the label list gets a placeholder in front, so
     * a value at position i has its label at i + 1. That offset lines up only if every entry has
     * both a label and a value.
     */
    fun setDistrictSpinner(activity: OpenSimActivity, insides: List<ValueInside>? = null) {
      val districtList = ArrayList<String>()
      val districtValueList = ArrayList<String>()
      val previousValue = ArrayList<String>()

      activity.binding.spinnerDistrict.apply {
        districtList.add(activity.resources.getString(R.string.market_place_select_district))

        insides?.forEach { inside ->
          inside.label?.let {
            districtList.add(it)
          }

          inside.value?.let {
            districtValueList.add(it)
          }
        }

        var initialIndex = -1

        if (previousValue.isNotEmpty()) {
          initialIndex = districtValueList.indexOfFirst { value -> previousValue.contains(value) }
          initialIndex += 1
        } else {
          if (!activity.selectedDistrictValue.isNullOrEmpty()) {
            // If the stored value is not found, indexOf gives -1 and the +1 lands on the
            // placeholder at 0; for values [A, B, C] and a stored B the selection is 2.
            initialIndex = districtValueList.indexOf(activity.selectedDistrictValue) + 1
          } else {
            initialIndex = DEFAULT_INDEX
          }
        }

        activity.districtAdapter = ArrayAdapter(activity, R.layout.spinner_mkp_item, districtList)
        adapter = activity.districtAdapter
        setSelection(initialIndex)

        activity.districtAdapter?.setDropDownViewResource(R.layout.spinner_dropdown_item)

        onItemSelectedListener = DistrictItemSelectedListener(
          activity.binding, districtValueList, activity, districtList, insides
        )
      }
    }

    /**
     * The button is only restyled here, not disabled; its click listener from initListeners stays
     * in place either way.
     */
    fun updateSubmitState(activity: OpenSimActivity) {
      activity.apply {
        binding.apply {
          if (isFirstNameValid && isLastNameValid && isIdCardValid && isBirthDayValid && isAddressValid && isHouseNumberValid && isPhoneValid && isEmailValid && isActiveProvince && isActiveDistrict && isActiveSubDistrict) {
            btnRegisterNext.applyEnabledStyle()
          } else {
            btnRegisterNext.applyDisabledStyle()
          }
        }

        Timber.d(
          "\n isFirstName -> $isFirstNameValid " + "\n isLastName -> $isLastNameValid " + "\n isIdCard -> $isIdCardValid " + "\n isBirthDay -> $isBirthDayValid " + "\n isAddress -> $isAddressValid " + "\n isHouseNumber -> $isHouseNumberValid " + "\n isHouseAddress -> $isHouseNumberValid " + "\n isPhone -> $isPhoneValid " + "\n isActiveProvince -> $isActiveProvince " + "\n isActiveDistrict -> $isActiveDistrict " + "\n isActiveSubDistrict -> $isActiveSubDistrict " + "\n isEmail -> $isEmailValid "
        )
      }
    }

    /**
     * The builder only holds values that are copied into the dialog's argument bundle; the chosen
     * date comes back through onDatePicked, which this activity implements.
     */
    fun showBirthDayPicker(activity: OpenSimActivity) {
      val builder = SlideDatePickerDialog.Builder()
      builder.a = ContextCompat.getColor(activity, R.color.base_pink)
      builder.b = Color.WHITE
      builder.c = "EEE dd MMMM"
      builder.d = true
      builder.e = activity.resources.getString(R.string.text_cancel)
      val confirmText = activity.resources.getString(R.string.text_ok)

      val dialog = SlideDatePickerDialog()
      dialog.arguments = Bundle().apply {
        putInt("extra-year-modifier", 0)
        putInt("extra-theme-color", builder.a)
        putInt("extra-header-text-color", builder.b)
        builder.c?.let {
          putString("extra-header-date-format", it)
        }
        putBoolean("extra-show-year", builder.d)
        putString("extra-cancel-text", builder.e)
        putString("extra-confirm-text", confirmText)
      }
      // The dialog is shown under the fixed tag "TAG" on the activity's fragment manager.
      dialog.show(activity.supportFragmentManager, "TAG")
    }
  }

  /**
   * initialIndex counts the placeholder at 0, so the province at position i of the language list
   * is selected with i + 1.
   */
  fun setProvinceSpinner(initialIndex: Int?) {
    binding.spinnerProvince.apply {
      val addressProvince = this@OpenSimActivity.registerAddress!!.province
      // The English list is used only for the "en" language code; "th" and every other code fall
      // back to the Thai list.
      val location: List<ValueInside> = when (AppLanguage.getInstance().currentLanguageCode) {
        "th" -> {
          addressProvince.th
        }

        "en" -> {
          addressProvince.en
        }

        else -> {
          addressProvince.th
        }
      }

      val list = ArrayList<String>()
      list.clear()
      list.add(this@OpenSimActivity.resources.getString(R.string.market_place_select_province))

      location.forEachIndexed { _, province ->
        list.add(province.label!!)
      }

      provinceAdapter = ArrayAdapter(
        this@OpenSimActivity, R.layout.spinner_mkp_item, list
      )

      adapter = provinceAdapter

      // In English profile edit the given index is applied even when it is 0.
      if (isEnglishProfileEdit()) {
        setSelection(initialIndex!!)
      } else if (initialIndex != DEFAULT_INDEX) {
        setSelection(initialIndex!!)
      } else {
        setSelection(0)
      }

      provinceAdapter?.setDropDownViewResource(R.layout.spinner_dropdown_item)

      onItemSelectedListener =
        ProvinceItemSelectedListener(this@OpenSimActivity, list, location)
    }
  }

  /**
   * A null list leaves only the placeholder. When more than one entry matches
   * selectedSubDistrictValue the last one wins, and an entry without a label shifts the later
   * indexes off by one.
   */
  fun setSubDistrictSpinner(subDistricts: List<ValueInsideSubDistrict>?) {
    val binding = this@OpenSimActivity.binding
    binding.spinnerSubDistrict.apply {
      val subDistrictList = ArrayList<String>()
      var initialIndex = DEFAULT_INDEX

      subDistrictList.add(this@OpenSimActivity.resources.getString(R.string.market_place_select_subDistrict))
      subDistricts?.forEachIndexed { index, subDistrict ->
        subDistrict.label?.let {
          subDistrictList.add(it)
        }

        if (subDistrict.value == selectedSubDistrictValue) {
          initialIndex = index + 1
        }
      }

      subDistrictAdapter = ArrayAdapter(
        this@OpenSimActivity, R.layout.spinner_mkp_item, subDistrictList
      )

      adapter = subDistrictAdapter
      setSelection(initialIndex)

      subDistrictAdapter?.setDropDownViewResource(R.layout.spinner_dropdown_item)

      onItemSelectedListener = SubDistrictItemSelectedListener(
        value = subDistricts,
        activity = this@OpenSimActivity,
        subDistrictList = subDistrictList,
        binding = binding
      )
    }
  }

  /**
   * Sends the same body that launchRegisterSummary builds, with form fields as shipping and the
   * profile's billing address copied, but only when the profile and its billing address are
   * present. The reply arrives through updateProfileInfoData, observed by the handler with index
   * 2.
   */
  fun updateProfile() {
    binding.apply {
      profileInfo?.apply {
        if (this.billingAddress != null) {
          val address = this.billingAddress!!
          val addressData = UpdateProfileInfoBody(
            shippingAddress = UpdateAddressData(
              number = edtHouseAddress.getValue(),
              road = edtRoadAlley.getValue(),
              postalCode = edtPostalCode.textNoFormat.toString(),
              province = provinceCode,
              district = districtCode,
              subDistrict = subDistrictCode
            ),
            billingAddress = UpdateAddressData(
              number = address.number,
              road = address.road,
              postalCode = address.postalCode,
              province = address.province,
              district = address.district,
              subDistrict = address.subDistrict
            ),

            info = InfoData(
              email = edtEmail.getValue(), tel = edtPhone.getValue()
            )
          )

          viewModel.requestUpdateProfileInfoData(addressData)
        }
      }
    }
  }

  /**
   * True only in edit mode while the app language code is exactly "en".
   */
  fun isEnglishProfileEdit(): Boolean {
    return isEditProfile && AppLanguage.getInstance().currentLanguageCode == "en"
  }
}
