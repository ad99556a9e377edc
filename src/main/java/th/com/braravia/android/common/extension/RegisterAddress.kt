package th.com.braravia.android.common.extension

import th.com.braravia.android.common.module.login.model.response.ValueDistrict
import th.com.braravia.android.common.module.login.model.response.ValueInside
import th.com.braravia.android.common.module.login.model.response.ValueInsideSubDistrict
import th.com.braravia.android.common.module.login.model.response.ValueSubDistrict
import th.com.braravia.android.common.utils.AppLanguage

/**
 * The districts of the app's current language, grouped under their province code. Languages
 * other than "en" read the Thai map, as the province spinner does.
 */
fun ValueDistrict.toDistrictMap(): Map<String, List<ValueInside>> =
    if (AppLanguage.getInstance().currentLanguageCode == "en") en else th

/**
 * The sub-districts of the app's current language, grouped under their district code. Languages
 * other than "en" read the Thai map.
 */
fun ValueSubDistrict.toSubDistrictMap(): Map<String, List<ValueInsideSubDistrict>> =
    if (AppLanguage.getInstance().currentLanguageCode == "en") en else th
