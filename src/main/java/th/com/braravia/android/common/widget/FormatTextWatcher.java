/*
 * Reformats the editor's text after each change. Separators are stripped, text with more digits
 * than the pattern allows is replaced by the text recorded before the change, and the digits are
 * regrouped to follow the pattern. beforeTextChanged records the previous text and
 * afterTextChanged does the work, detaching the watcher while it rewrites the Editable. The cursor
 * moves by the change in length, so it stays near where the user typed.
 */
package th.com.braravia.android.common.widget;

import android.text.Editable;
import android.text.TextWatcher;

public class FormatTextWatcher implements TextWatcher {

    public final String pattern;
    public final AppFormatEditText editor;
    public final String separator;
    public final int digitCount;

    public String previousText;
    public String text;
    public int selection;

    public FormatTextWatcher(AppFormatEditText editor, String pattern, String separator) {
        this.pattern = pattern;
        this.editor = editor;
        this.separator = separator;
        // Counts the pattern characters other than the separator: pattern "###-###" with "-" gives
        // 6.
        this.digitCount = pattern.replace(separator, "").length();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Detached so that the clear and append below do not call this method again.
        editor.removeTextChangedListener(this);
        String newValue = editable.toString();
        if (!newValue.equals("")) {
            this.selection = editor.getSelectionStart();
            text = newValue;
            final int oldBex = newValue.length();
            text = text.replace(separator, "");
            text = (text.length() > (digitCount)) ? previousText : text;

            // Cut the pattern to the typed digits, marking each separator position.
            StringBuilder realPattern = new StringBuilder();
            int index = 0;
            // With pattern "###-###", separator "-" and text "1234": i from 0 to 2 copies "###",
            // and at i 3 index 3 holds '-', so "-#" is added, giving "###-#".
            for (int i = 0; i < text.toCharArray().length; i++) {
                int ix = i + index;
                if (ix < pattern.length()) {
                    // Only the separator's first character is compared.
                    if (pattern.toCharArray()[ix] == separator.charAt(0)) {
                        realPattern.append(pattern.toCharArray()[ix]).append("#");
                        index++;
                    } else {
                        realPattern.append(pattern.toCharArray()[ix]);
                    }
                }
            }

            // formatText("1234", "###-#") builds "(\d{3})(\d{1})" and "$1-$2", giving "123-4".
            final String formatted = formatText(text, realPattern.toString());

            final int newBex = formatted.length();
            // Both branches equal newBex minus oldBex: typing a fourth digit gives "1234" (4
            // characters) and "123-4" (5 characters), so the cursor moves from 4 to 5.
            selection += (newBex > oldBex ? newBex - oldBex : -(oldBex - newBex));

            editable.clear();
            editable.append(formatted);

            // A cursor past the new end throws IndexOutOfBoundsException and is then moved to the
            // start.
            try {
                editor.setSelection(selection);
            } catch (IndexOutOfBoundsException ex) {
                editor.setSelection(0);
            }
        }
        // Reattached on every path, including empty text, so later changes are still formatted.
        editor.addTextChangedListener(this);

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Recorded on every change and used when the new text holds too many digits.
        previousText = s.toString();
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    // Captures one digit group per pattern part and joins the groups with the separator.
    private String formatText(final String raw, String pattern) {
        final String pref = "(\\d{", toSep = "})", sep = separator, dol = "$";
        StringBuilder captureRegex = new StringBuilder();
        StringBuilder formatRegex = new StringBuilder();
        int i = 0;
        for (String s : pattern.split(sep)) {
            captureRegex.append(pref).append(s.length()).append(toSep);
            if (i == 0) {
                formatRegex.append(dol).append(1 + i++);
            } else {
                formatRegex.append(sep).append(dol).append(1 + i++);
            }
        }
        // Only the first match is rewritten; when the digits cannot fill every group, the text
        // comes back unchanged.
        return raw.replaceFirst(captureRegex.toString(), formatRegex.toString());
    }
}
