/*
 * Restricts text entered into an edit field to the characters listed in allowedChars.
 */
package th.com.braravia.android.common.widget;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.Nullable;

import kotlin.text.StringsKt;

public final class AllowedCharsFilter implements InputFilter {
    public final String allowedChars;
    public AllowedCharsFilter(String allowedChars){
        this.allowedChars = allowedChars;
    }

    // Drops the whole input when any of its characters is not allowed.
    @Nullable
    @Override
    public final CharSequence filter(@Nullable CharSequence source,
                               int start, int end, @Nullable Spanned dest,
                               int dstart, int dend) {
        if (source != null) {
            for (int i = 0; i < source.length(); ++i) {
                // False as ignoreCase makes the match case-sensitive, so with allowedChars
                // "0123456789" the input "12a" is rejected whole.
                if (!StringsKt.contains(allowedChars, source.charAt(i), false))
                    return "";
            }
        }
        // Null tells Android to keep the source text as typed, which also covers a null source.
        return null;
    }
}
