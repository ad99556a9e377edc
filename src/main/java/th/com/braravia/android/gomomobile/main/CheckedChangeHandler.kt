package th.com.braravia.android.gomomobile.main

import android.widget.Button
import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import th.com.braravia.android.common.widget.AppButton

/**
 * Codes 0 to 4 expect an AppButton, and any other code expects a Chip; a button of the wrong type
 * throws a ClassCastException.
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
                    if (isChecked) it.enable() else it.disable()
                }
            }
            1 ->{
                (button as AppButton).let {
                    if (isChecked) it.enable() else it.disable()
                }
            }
            2 ->{
                (button as AppButton).let {
                    if (isChecked) it.enable() else it.disable()
                }
            }
            3 ->{
                (button as AppButton).let {
                    if (isChecked) it.enable() else it.disable()
                }
            }
            4 ->{
                (button as AppButton).let {
                    if (isChecked) it.enable() else it.disable()
                }
            }
            else ->{
                val chip = button as Chip
                // The chip passes itself to one listener and the original buttonView to the other,
                // so each listener gets the view it expects.
                chip.j?.onCheckedChanged(chip, isChecked)
                chip.i?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }
}
