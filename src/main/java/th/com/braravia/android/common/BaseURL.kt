package th.com.braravia.android.common

import th.com.braravia.android.common.utils.AppLanguage

class BaseURL {
    /**
     * The language code is read once, when the instance is built, so a later language switch needs
     * a new BaseURL.
     */
    val url : String = "https://carrier-portal.example/api/payment/policy?network=CARRIER&lang=${AppLanguage.getInstance().currentLanguageCode}"
}
