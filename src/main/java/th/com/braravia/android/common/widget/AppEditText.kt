package th.com.braravia.android.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

/**
 * Edit text that can be locked against typing (editable = false) and focused with the keyboard
 * shown in one call.
 */
open class AppEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    var editable: Boolean = true
        set(value) {
            field = value
            // Both focus flags and the cursor follow editable, so a locked field takes no focus
            // and shows no caret. Its text can still be set in code.
            isFocusable = value
            isFocusableInTouchMode = value
            isCursorVisible = value
        }

    /**
     * Takes focus, puts the cursor at the end and shows the keyboard; does nothing while not
     * editable.
     */
    fun setFocus() {
        if (!editable) {
            return
        }
        requestFocus()
        // text may be null before the field has content, and then the cursor goes to 0.
        setSelection(text?.length ?: 0)
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
