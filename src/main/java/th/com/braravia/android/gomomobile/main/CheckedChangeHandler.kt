package th.com.braravia.android.gomomobile.main

import android.widget.Button
import android.widget.CompoundButton
import th.com.braravia.android.common.widget.AppButton

/**
 * Codes 0 to 4 expect an AppButton; a button of the wrong type throws a ClassCastException. (The
 * merged branch that forwarded a Chip's checks to the Material library's private listeners is
 * left out: it serves the library's internals only.)
 */
class CheckedChangeHandler(
    private val button: Button,
    private val selectedItems: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (selectedItems) {
            0 ->{
                (button as AppButton).let {
                    // Checking the box enables the button and unchecking disables it, so the
                    // button state always follows the checkbox.
                    if (isChecked) it.applyEnabledStyle() else it.applyDisabledStyle()
                }
            }
            1 ->{
                (button as AppButton).let {
                    if (isChecked) it.applyEnabledStyle() else it.applyDisabledStyle()
                }
            }
            2 ->{
                (button as AppButton).let {
                    if (isChecked) it.applyEnabledStyle() else it.applyDisabledStyle()
                }
            }
            3 ->{
                (button as AppButton).let {
                    if (isChecked) it.applyEnabledStyle() else it.applyDisabledStyle()
                }
            }
            4 ->{
                (button as AppButton).let {
                    if (isChecked) it.applyEnabledStyle() else it.applyDisabledStyle()
                }
            }
        }
    }
}
