package th.co.bribeza.kyc_lib.config.language

/**
 * Text strings used by the KYC SDK UI. Values are mutable so they can be replaced for localization.
 */
object KYCTextLanguage {

    var textUpperA: String = ""
    var textUpperA0: String = ""

    var textUpperB: String = ""
    var textUpperB0: String = ""

    var textUpperC: String = ""
    var textUpperC0: String = ""

    var textUpperD: String = ""
    var textUpperD0: String = ""

    var textUpperE: String = ""
    var textUpperE0: String = ""

    /** Confirmation button text */
    var confirmButtonText: String = "\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19"
    var textUpperF: String = ""
    var textUpperF0: String = ""

    var textUpperG: String = ""
    var textUpperG0: String = ""

    var textUpperH: String = ""
    var textUpperH0: String = ""

    var textUpperI: String = ""
    var textUpperI0: String = ""

    var textUpperJ: String = ""
    var textUpperJ0: String = ""

    var textUpperK: String = ""
    var textUpperK0: String = ""

    var textUpperL: String = ""
    var textUpperL0: String = ""

    var textUpperM: String = ""
    var textUpperM0: String = ""

    var textUpperN: String = ""
    var textUpperN0: String = ""

    var textUpperO: String = ""
    var textUpperO0: String = ""

    var textUpperP: String = ""
    var textUpperP0: String = ""

    var textUpperQ: String = ""
    var textUpperQ0: String = ""

    var textUpperR: String = ""
    var textUpperR0: String = ""

    var textUpperS: String = ""
    var textUpperS0: String = ""

    var textUpperT: String = ""
    var textUpperT0: String = ""

    var textUpperU: String = ""
    var textUpperU0: String = ""

    var textUpperV: String = ""
    var textUpperV0: String = ""

    var textUpperW: String = ""
    var textUpperW0: String = ""

    var textUpperX: String = ""
    var textUpperX0: String = ""

    var textUpperY: String = ""
    var textUpperY0: String = ""

    var textUpperZ: String = ""
    var textUpperZ0: String = ""

    /** January */
    var monthJanuary: String = "January"

    /**
     * The twelve month vars are interleaved with these slots and each is set on its own. Replacing
     * only some leaves the rest at their English defaults.
     */
    var textLowerA0: String = ""
    var textSlotA1: String = ""

    /** February */
    var monthFebruary: String = "February"

    var textLowerB0: String = ""

    /** March */
    var monthMarch: String = "March"

    var textLowerC0: String = ""
    var textSlotC1: String = ""

    /** April */
    var monthApril: String = "April"

    var textLowerD0: String = ""
    var textSlotD1: String = ""

    /** May */
    var monthMay: String = "May"

    var textLowerE0: String = ""
    var textSlotE1: String = ""

    /** June */
    var monthJune: String = "June"

    var textLowerF0: String = ""

    /** July */
    var monthJuly: String = "July"

    var textLowerG0: String = ""

    /** August */
    var monthAugust: String = "August"

    var textLowerH0: String = ""

    /** September */
    var monthSeptember: String = "September"

    var textLowerI0: String = ""

    /** October */
    var monthOctober: String = "October"

    var textLowerJ0: String = ""

    /** November */
    var monthNovember: String = "November"

    var textLowerK0: String = ""

    /** December */
    var monthDecember: String = "December"

    var textLowerL0: String = ""

    var unknownText: String = "Unknown"
    var textLowerM0: String = ""

    var textLowerN: String = ""
    var textLowerN0: String = ""

    var textLowerO: String = ""
    var textLowerO0: String = ""

    var textLowerP: String = ""
    var textLowerP0: String = ""

    var textLowerQ: String = ""
    var textLowerQ0: String = ""

    /** Button text for close action */
    var closeLabel: String = "\u0e1b\u0e34\u0e14"
    var textLowerR0: String = ""

    /** Prompt asking for personal information */
    var personalDataPrompt: String = "\u0e23\u0e30\u0e1a\u0e38\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e2a\u0e48\u0e27\u0e19\u0e15\u0e31\u0e27"
    var textLowerS0: String = ""

    /** Text for form labels */
    var idNumberLabel: String = "\u0e40\u0e25\u0e02\u0e1a\u0e31\u0e15\u0e23\u0e1b\u0e23\u0e30\u0e0a\u0e32\u0e0a\u0e19"
    var textLowerT0: String = ""

    /** Text for form labels */
    var backCodeLabel: String = "\u0e23\u0e2b\u0e31\u0e2a\u0e2b\u0e25\u0e31\u0e07\u0e1a\u0e31\u0e15\u0e23\u0e1b\u0e23\u0e30\u0e08\u0e33\u0e15\u0e31\u0e27\u0e1b\u0e23\u0e30\u0e0a\u0e32\u0e0a\u0e19"
    var textLowerU0: String = ""

    /** Text for form labels */
    var birthDateLabel: String = "\u0e27\u0e31\u0e19 \u0e40\u0e14\u0e37\u0e2d\u0e19 \u0e1b\u0e35\u0e40\u0e01\u0e34\u0e14"
    var textLowerV0: String = ""

    /** Text for form labels */
    var firstNameThaiLabel: String = "\u0e0a\u0e37\u0e48\u0e2d (\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22)"
    var textLowerW0: String = ""

    /** Text for form labels */
    var lastNameThaiLabel: String = "\u0e19\u0e32\u0e21\u0e2a\u0e01\u0e38\u0e25 (\u0e20\u0e32\u0e29\u0e32\u0e44\u0e17\u0e22)"
    var textLowerX0: String = ""

    /** Prompt to check that the information matches the ID card */
    var checkInfoMessage: String = "\u0e01\u0e23\u0e38\u0e13\u0e32\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e2b\u0e49\u0e15\u0e23\u0e07\u0e15\u0e32\u0e21\u0e1a\u0e31\u0e15\u0e23\u0e1b\u0e23\u0e30\u0e0a\u0e32\u0e0a\u0e19"

    /** Message shown when verification fails because the photo is unclear */
    var consentRejectMessage: String = "\u0e22\u0e37\u0e19\u0e22\u0e31\u0e19\u0e15\u0e31\u0e27\u0e15\u0e19\u0e44\u0e21\u0e48\u0e2a\u0e33\u0e40\u0e23\u0e47\u0e08\n\u0e40\u0e19\u0e37\u0e48\u0e2d\u0e07\u0e08\u0e32\u0e01\u0e20\u0e32\u0e1e\u0e16\u0e48\u0e32\u0e22\u0e44\u0e21\u0e48\u0e0a\u0e31\u0e14\u0e40\u0e08\u0e19\n\u0e01\u0e23\u0e38\u0e13\u0e32\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e17\u0e35\u0e48\u0e21\u0e35\u0e41\u0e2a\u0e07\u0e2a\u0e27\u0e48\u0e32\u0e07\u0e0a\u0e31\u0e14\u0e40\u0e08\u0e19\n\u0e41\u0e25\u0e30\u0e16\u0e48\u0e32\u0e22\u0e43\u0e2b\u0e21\u0e48\u0e2d\u0e35\u0e01\u0e04\u0e23\u0e31\u0e49\u0e07"
    var textLowerY0: String = ""

    var textLowerZ: String = ""
    var textLowerZ0: String = ""

    /** Message shown when identity verification fails */
    var textLowerA0Value: String = "Identity verification was unsuccessful. Please try again."

}
