package th.co.bribeza.kyc_lib.wedget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Groups digits into dash-separated blocks shaped by mask. Set maxLength, mask and editText before
 * the first edit, or the lateinit access throws.
 */
class DashTextWatcher: TextWatcher {
    /**
     * Maximum length of the string without dashes
     */
    var maxLength = 0

    /**
     * Text before the change, used when the new string is longer than maxLength
     */
    lateinit var previousText: String

    /**
     * Mask used to prepare the string; its dashes mark the separators
     */
    lateinit var mask: String

    /**
     * Used to hold the input string
     */
    lateinit var text: String

    /**
     * EditText whose text is formatted
     */
    lateinit var editText: EditText

    /**
     * Cursor position, adjusted after formatting
     */
    var cursorPosition = 0


    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        previousText = text.toString()
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Method implemented from TextWatcher interface
     * which is used automatically once the text is changed
     */
    override fun afterTextChanged(s: Editable) {
        // Detached while s is rewritten, otherwise clear and append would call this method again.
        editText.removeTextChangedListener(this)
        val toString = s.toString()
        // Empty text is left as it is, and the watcher is re-attached before returning.
        if (toString == "") {
            editText.addTextChangedListener(this)
            return
        }
        cursorPosition = editText.selectionStart
        text = toString

        val textLength = text.length
        text = text.replace("-".toRegex(), "")
        // Input longer than maxLength falls back to the whole previous text.
        text = if (text.length > maxLength) previousText else text
        val textLengthDefWithoutDash = text.length


        // one mask position per character; each dash in the mask also takes the following position
        var dashCount = 0
        val stringToDisplay = StringBuilder()
        for (stringCurrentPosition in 0 until textLengthDefWithoutDash) {
            val maskCurrentPosition = stringCurrentPosition + dashCount
            if (maskCurrentPosition < mask.length) {
                if (mask[maskCurrentPosition]=='-') {
                    stringToDisplay.append(mask[maskCurrentPosition]).append("#")
                    dashCount++
                } else {
                    stringToDisplay.append(mask[maskCurrentPosition])
                }
            }
        }
        // With mask "###-###-####" and text "12345", the pattern is "###-##". That gives regex
        // (\d{3})(\d{2}) and replacement "$1-$2", so the result is "123-45".
        val displayPattern = stringToDisplay.toString()
        val currentText = text
        val regexBuilder = StringBuilder()
        val replaceBuilder = StringBuilder()
        val split = displayPattern.split("-".toRegex())
        for(i in split.indices) {
            regexBuilder.append("(\\d{").append(split[i].length).append("})")
            if(i==0){
                replaceBuilder.append("$").append(i+1)
            } else{
                replaceBuilder.append("-$").append(i+1)
            }
        }
        // Only the first match is rewritten. With no match, currentText comes back unchanged.
        val replacedString = Regex(regexBuilder.toString()).replaceFirst(currentText, replaceBuilder.toString())
        val replacedStringLength = replacedString.length
        // The cursor moves by the change in length. Typing a 4th digit into "123" turns 4
        // characters into "123-4", so the cursor goes from 4 to 5.
        cursorPosition = if (replacedStringLength > textLength) {
            cursorPosition + (replacedStringLength - textLength)
        } else {
            cursorPosition - (textLength - replacedStringLength)
        }

        s.clear()
        s.append(replacedString)
        try {
            editText.setSelection(cursorPosition)
        } catch (ignored: IndexOutOfBoundsException) {
            editText.setSelection(0)
        }
        editText.addTextChangedListener(this)
    }
}
