/*
 * Turns network Resource updates into steps of OpenSimActivity, with handlerCase fixing which step
 * an instance handles. Case 0 stores the register-address data on the activity and only then
 * requests profile info. Case 1 fills the form from that profile and reads the stored
 * registerAddress to turn district and sub-district labels into value codes. Any other case closes
 * the activity with RESULT_OK on success. Every case shows a loading dialog on LOADING and hides
 * it on SUCCESS or ERROR.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import android.app.Activity
import android.widget.ArrayAdapter
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.hideLoadingDialog
import th.com.braravia.android.common.dialog.showLoadingDialog
import th.com.braravia.android.common.extension.toDistrictMap
import th.com.braravia.android.common.extension.toSubDistrictMap
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.login.model.response.RegisterAddressData
import th.com.braravia.android.common.module.login.model.response.RegisterAddressResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileInfoResponse
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfoData
import th.com.braravia.android.gomomobile.databinding.ActivityOpenSimBinding
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status
import timber.log.Timber

class OpenSimResultHandler(
    private val openSimActivity: OpenSimActivity,
    private val handlerCase: Int
) :
    (Resource<*>) -> Unit {

    override operator fun invoke(httpResource: Resource<*>) {

        when (handlerCase) {
            0 -> {
                when (httpResource.status) {

                    Status.LOADING -> {
                        showLoadingDialog(openSimActivity)
                    }
                    Status.SUCCESS -> {
                        openSimActivity.hideLoadingDialog()
                        // Null response or null inner data ends the step silently, and then no
                        // profile request is made.
                        val registerAddressResponse = httpResource.data as RegisterAddressResponse?
                        if (registerAddressResponse != null) {
                            val registerAddressData = registerAddressResponse.data as RegisterAddressData?
                            if (registerAddressData != null) {
                                openSimActivity.registerAddress = registerAddressData
                                // The profile request is sent only after registerAddress is set,
                                // so the case-1 lookups below can find district codes in it.
                                openSimActivity.viewModel.requestProfileInfoData()
                            }
                        }
                    }
                    Status.ERROR -> {
                        openSimActivity.hideLoadingDialog()
                    }
                }
            }

            1 -> {
                when (httpResource.status) {
                    Status.LOADING -> {
                        showLoadingDialog(openSimActivity)
                    }
                    Status.SUCCESS -> {

                        openSimActivity.hideLoadingDialog()
                        // Unchecked casts: a Resource of another type throws, while null data
                        // leaves the form untouched.
                        val profileInfoResponse = httpResource.data as ProfileInfoResponse?
                        if (profileInfoResponse != null) {
                            val profileInfoData = profileInfoResponse.data as ProfileInfoData?
                            if (profileInfoData != null) {

                                openSimActivity.profileInfo = profileInfoData

                                // The binding is cast to ActivityOpenSimBinding, so every field
                                // below is a view of that layout.
                                with(openSimActivity.binding as ActivityOpenSimBinding) {

                                    edtFirstName.setValue(profileInfoData.firstName)
                                    edtLastName.setValue(profileInfoData.lastName)
                                    edtEmail.setValue(profileInfoData.email)

                                    // The ID card field is shown when not editing a profile and
                                    // hidden when editing. It is filled and locked in both cases.
                                    if (!openSimActivity.isEditProfile) {
                                        edtIdCard.setVisible()
                                    } else {
                                        edtIdCard.setGone()
                                    }
                                    edtIdCard.setValue(profileInfoData.idCard)
                                    edtIdCard.setEditable(false)
                                    // A non-empty English birth date is shown read-only. An empty
                                    // one leaves the field editable and wires the date icon to
                                    // OpenSimClickListener with case 2.
                                    if (profileInfoData.birthDateEn!!.isNotEmpty()) {
                                        edtBirthday.setValue(profileInfoData.birthDateEn)
                                        edtBirthday.setEditable(false)
                                    } else {
                                        edtBirthday.setEditable(true)
                                        icDateOfBirth.setOnClickListener(OpenSimClickListener(openSimActivity, 2))
                                    }
                                    ArrayList<String>()
                                    // The province spinner is set up before the district and
                                    // sub-district spinners below.
                                    openSimActivity.setProvinceSpinner(0)

                                    // In this branch each spinner gets just two entries, a prompt
                                    // and the profile's own value, with no code lookup. For a
                                    // district "X" the list is [prompt, "X"], and setSelection(1)
                                    // shows "X". A missing value becomes an empty second entry.
                                    if (openSimActivity.isEnglishProfileEdit()) {

                                        val dropDistrictList = mutableListOf<String>()
                                        dropDistrictList.add(openSimActivity.resources.getString(R.string.market_place_select_district))

                                        dropDistrictList.add(openSimActivity.profileInfo?.shippingAddress?.district.orEmpty())

                                        openSimActivity.districtAdapter =
                                            ArrayAdapter(openSimActivity, R.layout.spinner_mkp_item, dropDistrictList)

                                        spinnerDistrict.adapter = openSimActivity.districtAdapter
                                        spinnerDistrict.setSelection(1)
                                        openSimActivity.districtAdapter?.setDropDownViewResource(R.layout.spinner_dropdown_item)
                                        openSimActivity.isActiveDistrict = true

                                        val dropSubDistrictList = mutableListOf<String>()
                                        dropSubDistrictList.add(openSimActivity.resources.getString(R.string.market_place_select_subDistrict))

                                        dropSubDistrictList.add(openSimActivity.profileInfo?.shippingAddress?.subDistrict.orEmpty())

                                        openSimActivity.subDistrictAdapter =
                                            ArrayAdapter(openSimActivity, R.layout.spinner_mkp_item, dropSubDistrictList)

                                        spinnerSubDistrict.adapter = openSimActivity.subDistrictAdapter
                                        spinnerSubDistrict.setSelection(1)
                                        openSimActivity.subDistrictAdapter?.setDropDownViewResource(R.layout.spinner_dropdown_item)
                                        openSimActivity.isActiveSubDistrict = true
                                    } else {

                                        // The district is found by label alone across every list
                                        // in the district map; the map keys are not compared.
                                        // Because break leaves only the inner loop, a label found
                                        // under several keys ends with the last match. With no
                                        // match, selectedDistrictValue keeps its earlier value.
                                        val districtKey = profileInfoData.shippingAddress.district.orEmpty()

                                        val districtData = openSimActivity.registerAddress?.district
                                        val districtMapData = districtData?.toDistrictMap()
                                        Timber.d("districtData-> $districtMapData")
                                        // If registerAddress or its district data is null, the map
                                        // is null and no lookup runs.
                                        districtMapData?.map { (key, value) ->
                                            for (i in value.indices) {
                                                if (value[i].label == districtKey) {
                                                    openSimActivity.selectedDistrictValue = value[i].value
                                                    break
                                                }
                                            }
                                        }

                                        Timber.d("keysValueDistrict-> $districtKey |||  ${openSimActivity.selectedDistrictValue}")

                                        val subDistrictKey = profileInfoData.shippingAddress.subDistrict.orEmpty()

                                        val subDistrictData = openSimActivity.registerAddress?.subDistrict
                                        val subDistrictMapData = subDistrictData?.toSubDistrictMap()
                                        Timber.d("subDistrictData-> $subDistrictMapData")
                                        // A sub-district needs both its map key to equal the
                                        // district value just found and its label to equal the
                                        // profile's sub-district. This is why the district lookup
                                        // must run first. Example: with district value "10" and
                                        // label "A", only the entry labelled "A" in the list keyed
                                        // "10" matches.
                                        subDistrictMapData?.map {
                                            for (i in it.value.indices) {
                                                if (it.key == openSimActivity.selectedDistrictValue && it.value[i].label == subDistrictKey) {
                                                    // A null value code is stored as an empty string.
                                                    openSimActivity.selectedSubDistrictValue = it.value[i].value.orEmpty()
                                                    break
                                                }
                                            }
                                        }

                                        Timber.d("keysValueSubDistrict-> $subDistrictKey ||| ${openSimActivity.selectedSubDistrictValue}")

                                    }

                                    // The house number, road and postal code are filled in both
                                    // branches from the same shipping address.
                                    with(profileInfoData.shippingAddress) {
                                        edtHouseAddress.setValue(number)
                                        edtRoadAlley.setValue(road)
                                        edtPostalCode.setText(postalCode)
                                    }
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        openSimActivity.hideLoadingDialog()
                    }
                }
            }

            else -> {
                when (httpResource.status) {
                    Status.LOADING -> {
                        showLoadingDialog(openSimActivity)
                    }
                    Status.SUCCESS -> {
                        openSimActivity.hideLoadingDialog()
                        // The response data is ignored. Success returns RESULT_OK with the
                        // activity's own launching intent and closes the screen.
                        openSimActivity.setResult(Activity.RESULT_OK, openSimActivity.intent)
                        openSimActivity.finish()
                    }
                    Status.ERROR -> {
                        openSimActivity.hideLoadingDialog()
                        // Errors show the activity's own dialog and leave the screen open.
                        openSimActivity.showDialog()
                    }
                }
            }
        }
    }
}
