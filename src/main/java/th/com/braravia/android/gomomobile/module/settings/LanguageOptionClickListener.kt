/*
 * Handles a tap on one of two language options. It moves the check mark to the tapped option and
 * stores the chosen code in the activity's language field. It then styles the confirm button as
 * enabled only when that code differs from the app's current language.
 */
package th.com.braravia.android.gomomobile.module.settings

import android.view.View
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.gomomobile.databinding.ActivityChangeLanguagesBinding

class LanguageOptionClickListener(
    val binding: ActivityChangeLanguagesBinding,
    val activity: LanguagesChangeActivity,
    val option: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Option 0 picks Thai. Any other value, not only 1, picks English.
        when (option) {
            0 -> {
                binding.thaiCheck.setVisible()
                binding.engCheck.setGone()
                activity.language = "th"
                // Picking the language already in use gives the confirm button the disabled style,
                // because there is nothing to change.
                if (AppLanguage.getInstance().currentLanguageCode != "th") {
                    binding.confirmButton.applyEnabledStyle()
                } else {
                    binding.confirmButton.applyDisabledStyle()
                }
            }
            else -> {
                binding.thaiCheck.setGone()
                binding.engCheck.setVisible()
                activity.language = "en"
                if (AppLanguage.getInstance().currentLanguageCode != "en") {
                    binding.confirmButton.applyEnabledStyle()
                } else {
                    binding.confirmButton.applyDisabledStyle()
                }
            }
        }
    }
}
