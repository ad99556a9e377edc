/*
 * Holds theme colors as mutable companion vars, so any caller can overwrite one at runtime and
 * later reads return the new value. Every default has alpha FF and is fully opaque. Several share
 * a value, such as colorGray and colorGrayAlt, yet they remain separate fields.
 */
package th.co.bribeza.kyc_lib.config.color

/**
 * KYC SDK theme colors as ARGB `Int` values.
 */
class KycSdkThemeColor {
    companion object {

        var colorGray: Int = 0xFFB8F416.toInt()
        var colorLightGray: Int = 0xFFFAFAFA.toInt()
        /**
         * Hex literals above 0x7FFFFFFF are Long in Kotlin, so toInt() narrows them: 0xFF000000
         * becomes -16777216 with the same bits.
         */
        var colorOpaqueBlack: Int = 0xFF000000.toInt()
        var colorGrayAlt: Int = 0xFFB8F416.toInt()
        var colorDarkGray: Int = 0xFF171717.toInt()

        var colorPrimaryBlue: Int = 0xFF2E3233.toInt()
        var colorAccentBlue: Int = 0xFF2E3233.toInt()
        var colorLinkBlue: Int = 0xFF2E3233.toInt()
        var colorSlate: Int = 0xFF3B3B3B.toInt()
        var colorBlackText: Int = 0XFF000000.toInt()
        var colorMutedGray: Int = 0xFF7B7B7B.toInt()
        var colorNavy: Int = 0xFF2E3233.toInt()
        var colorDisabledGray: Int =  0xFFBDBDBD.toInt()
        var colorWhite: Int = 0XFFFFFFFF.toInt()
        var colorBrandBlue: Int = 0xFF2E3233.toInt()
        var colorWhiteAlt: Int = 0xFFFFFFFF.toInt()
        var colorWhiteBg: Int = 0xFFFFFFFF.toInt()
        var colorSoftGray: Int = 0xFF6F7788.toInt()
        var colorDeepGray: Int = 0xFF4A690B.toInt()


    }


}
