/*
 * Settings screen for choosing Thai or English and then relaunching the app in that language. The
 * check icons start from AppLanguage's current code and then follow card taps, which also record
 * the choice in the language field. Saving calls applyLanguage. It writes the locale through the
 * localization library only when it differs from the saved one, updates AppLanguage, drops cached
 * API services, and reopens MainActivity.
 */
package th.com.braravia.android.gomomobile.module.settings

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.akexorcist.localizationactivity.core.LanguageSetting
import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate
import java.util.Locale
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.setLightStatusBar
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityChangeLanguagesBinding
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel

class LanguagesChangeActivity : AppRevampActivity<ActivityChangeLanguagesBinding>() {

    /**
     * Holds "th" or "en" once a language card has been tapped.
     */
    var language = ""

    override fun createBinding(): ActivityChangeLanguagesBinding =
        ActivityChangeLanguagesBinding.inflate(
            layoutInflater
        )

    override fun initListeners() {
        setLightStatusBar(this@LanguagesChangeActivity, R.color.color_green_call_package)
        binding.toolbar.attachActivity(this@LanguagesChangeActivity)

        val showEnCheckedIcon = binding.imgCheckEnglish
        val showThCheckedIcon = binding.imgCheckThai

        // A code other than "en" or "th" leaves both icons at their layout-defined visibility
        // until a card is tapped.
        when (AppLanguage.getInstance().currentLanguageCode) {
            "en" -> {
                showThCheckedIcon.setGone()
                showEnCheckedIcon.setVisible()
            }
            "th" -> {
                showThCheckedIcon.setVisible()
                showEnCheckedIcon.setGone()
            }
        }

        // Tapping a card only updates the field and the icons; nothing is saved until the save
        // button is pressed.
        binding.thLanguagesCard.setOnClickListener {
            language = "th"
            binding.imgCheckThai.setVisible()
            binding.imgCheckEnglish.setGone()
        }
        binding.enLanguagesCard.setOnClickListener {
            language = "en"
            binding.imgCheckEnglish.setVisible()
            binding.imgCheckThai.setGone()
        }
        binding.btnSaveSetting.setOnClickListener {
            applyLanguage()
        }

        ViewModelProvider(this)[ProfileViewModel::class.java]
    }

    fun applyLanguage() {
        // If no card was tapped, language is still empty, so the current saved language is kept.
        val language: String = language.ifEmpty {
            LanguageSetting.getLanguageWithDefault(this, LanguageSetting.getDefaultLanguage(this)).language
        }
        val localizationDelegate: LocalizationActivityDelegate = localizationDelegate
        // Locale("th").toString() is "th", so picking the language already saved skips the
        // setLanguage call below.
        val locale = Locale(language)
        val currentLocale: Locale = LanguageSetting.getLanguageWithDefault(this, LanguageSetting.getDefaultLanguage(this))
        if (locale.toString() != currentLocale.toString()) {
            LanguageSetting.setLanguage(localizationDelegate.activity, locale)
        }

        // Both AppLanguage codes get the same value, and cached API services are cleared so later
        // ones are created after the change.
        AppLanguage.run {
            getInstance().languageCode = language
            getInstance().currentLanguageCode = language
            ApiServiceFactory.clearApis()
        }

        // Restart the main screen so the new language takes effect everywhere
        finish()
        // The KEY_IS_CHANGE_LANGUAGES extra tells MainActivity that this launch follows a language
        // change, and FLAG_ACTIVITY_CLEAR_TASK is passed along with it.
        openActivity(
            clazz = MainActivity::class.java,
            bundle = Bundle().apply {
                putBoolean(
                    "KEY_IS_CHANGE_LANGUAGES",
                    true
                )
            },
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        // Zero enter and exit animations make the finish and relaunch show no transition.
        overridePendingTransition(
            0,
            0
        )
    }
}
