package th.com.braravia.android.gomomobile.module.settings

import th.com.braravia.android.gomomobile.databinding.ActivitySettingsPinBinding

/**
 * Every kind clears the PIN view, so kind currently makes no difference to the outcome.
 */
internal class SettingsPinInputHandler(
    private val binding: ActivitySettingsPinBinding,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val clear: () -> Unit = when (kind) {
            0 -> binding.pinView::clear
            1 -> binding.pinView::clear
            else -> binding.pinView::clear
        }
        clear()
    }
}
