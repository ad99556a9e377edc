package th.com.braravia.android.common

import th.com.braravia.android.common.utils.AppLanguage

class BaseURL {
    /**
     * The language code is read once, when the instance is built, so a later language switch needs
     * a new BaseURL.
     */
    val url : String = "${of("https://carrier-portal.example")}/api/payment/policy?network=CARRIER&lang=${AppLanguage.getInstance().currentLanguageCode}"

    companion object {
        /**
         * The base URL to use for the server written as [default]: the `gomo.backend` setting (a system
         * property) when it is set, e.g. to the backend stand-in, else [default].
         */
        @JvmStatic
        fun of(default: String): String = System.getProperty("gomo.backend") ?: default
    }
}
