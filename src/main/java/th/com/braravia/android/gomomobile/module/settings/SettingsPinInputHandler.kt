/*
 * Callback that clears the PIN entry view when invoked; every kind value, including 0 and 1, leads
 * to the same clearPin call, and the passed value is ignored.
 */
package th.com.braravia.android.gomomobile.module.settings

import th.com.braravia.android.gomomobile.databinding.ActivitySettingsPinBinding

internal class SettingsPinInputHandler(
    private val binding: ActivitySettingsPinBinding,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val clear: () -> Unit = when (kind) {
            0 -> binding.pingView::clearPin
            1 -> binding.pingView::clearPin
            else -> binding.pingView::clearPin
        }
        clear()
    }
}
