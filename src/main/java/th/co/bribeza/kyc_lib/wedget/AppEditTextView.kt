/*
 * Extends the compat edit text with a method that always returns null and a setText override that
 * passes the text and buffer type on to the parent unchanged.
 */
package th.co.bribeza.kyc_lib.wedget

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class AppEditTextView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    fun getANDROID_SCHEMA(): String? {
        return null
    }

    override fun setText(text: CharSequence, type: BufferType) {
        val source = "$text"
        val spannable = SpannableString(source)
        super.setText(text, type)
    }
}
