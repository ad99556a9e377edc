/*
 * Listeners for the address part of the open-SIM form. They keep no state beyond their constructor
 * lists and write every choice into fields of OpenSimActivity. Province, district and sub-district
 * cascade: a real choice stores its value as the code, marks that level active and looks up the
 * next level's entries by that value in activity.registerAddress. The prompt, or a position past
 * the list, clears that level and every level below it. Each callback, including the postal-code
 * watcher, ends with OpenSimActivity.updateSubmitState, so the submit button follows every change.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import th.com.braravia.android.common.extension.toDistrictMap
import th.com.braravia.android.common.extension.toSubDistrictMap
import th.com.braravia.android.common.module.login.model.response.ValueInside
import th.com.braravia.android.common.module.login.model.response.ValueInsideSubDistrict
import th.com.braravia.android.gomomobile.databinding.ActivityOpenSimBinding

/*
 * Address spinners of the open-SIM form. Position 0 of each spinner is the "select" prompt, so
 * position n is entry n - 1 of its list. A choice fills the next spinner; the prompt clears it.
 */

/** A province choice loads that province's districts; the prompt empties both lower spinners. */
class ProvinceItemSelectedListener(
    private val activity: OpenSimActivity,
    private val provinceList: List<String>,
    private val location: List<ValueInside>,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position n maps to location[n - 1]. With three provinces, positions 1 to 3 are real
        // choices, while 0 (the prompt) or 4 fall into this clearing branch.
        if (position <= 0 || position > location.size) {
            // Clearing runs top-down and also empties both lower spinners, so no district or
            // sub-district code can outlive its province.
            activity.isActiveProvince = false
            activity.provinceCode = ""
            activity.selectedProvinceValue = ""
            OpenSimActivity.setDistrictSpinner(activity, null)
            activity.isActiveDistrict = false
            activity.districtCode = ""
            activity.setSubDistrictSpinner(null)
            activity.isActiveSubDistrict = false
            activity.subDistrictCode = ""
        } else {
            val province = location[position - 1]
            activity.isActiveProvince = true
            activity.provinceCode = province.value.orEmpty()
            activity.selectedProvinceValue = province.value.orEmpty()
            // Districts are looked up by the province's value. If registerAddress is not loaded or
            // has no entry for it, null reaches the district spinner, the same as for the prompt,
            // though the province stays active.
            val districts = activity.registerAddress?.district?.toDistrictMap()?.get(province.value)
            OpenSimActivity.setDistrictSpinner(activity, districts)
        }
        OpenSimActivity.updateSubmitState(activity)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

/** A district choice loads its sub-districts; the prompt empties the sub-district spinner. */
class DistrictItemSelectedListener(
    private val binding: ActivityOpenSimBinding,
    private val districtValueList: List<String>,
    private val activity: OpenSimActivity,
    private val districtList: List<String>,
    private val insides: List<ValueInside>?,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The bound is the code list, so the spinner's entries must be built in the same order as
        // districtValueList.
        if (position <= 0 || position > districtValueList.size) {
            activity.isActiveDistrict = false
            activity.districtCode = ""
            activity.setSubDistrictSpinner(null)
            activity.isActiveSubDistrict = false
            activity.subDistrictCode = ""
        } else {
            val districtValue = districtValueList[position - 1]
            activity.isActiveDistrict = true
            activity.districtCode = districtValue
            activity.selectedDistrictValue = districtValue
            val subDistricts = activity.registerAddress?.subDistrict?.toSubDistrictMap()?.get(districtValue)
            activity.setSubDistrictSpinner(subDistricts)
        }
        OpenSimActivity.updateSubmitState(activity)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

/** A sub-district choice also writes its postcode into the postal-code field. */
class SubDistrictItemSelectedListener(
    private val value: List<ValueInsideSubDistrict>?,
    private val activity: OpenSimActivity,
    private val subDistrictList: List<String>,
    private val binding: ActivityOpenSimBinding,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // getOrNull turns position 0 (index -1), a too-large position or a null list into null, so
        // all of them take the clearing branch without throwing.
        val subDistrict = value?.getOrNull(position - 1)
        if (position <= 0 || subDistrict == null) {
            // This branch leaves the postal-code field and selectedSubDistrictValue as they were.
            activity.isActiveSubDistrict = false
            activity.subDistrictCode = ""
        } else {
            activity.isActiveSubDistrict = true
            activity.subDistrictCode = subDistrict.value.orEmpty()
            activity.selectedSubDistrictValue = subDistrict.value.orEmpty()
            binding.edtPostalCode.setText(subDistrict.postcode.orEmpty())
        }
        OpenSimActivity.updateSubmitState(activity)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

/** Any change of the postal code refreshes the submit button. */
class PostalCodeWatcher(private val activity: OpenSimActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Runs after every edit, whether typed or set from code.
        OpenSimActivity.updateSubmitState(activity)
    }
}
