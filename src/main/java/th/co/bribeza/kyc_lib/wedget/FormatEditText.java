/*
 * EditText subclass whose only constructor is protected and passes null context and attributes to
 * its parent.
 */
package th.co.bribeza.kyc_lib.wedget;

import androidx.appcompat.widget.AppCompatEditText;

public class FormatEditText extends AppCompatEditText {
    protected FormatEditText() {
        super(null, null);
    }
}
