/*
 * Holds shared badge defaults: the platform default typeface and the colour parsed from the name
 * red.
 */
package th.com.braravia.android.common.widget.badge;

import android.graphics.Color;
import android.graphics.Typeface;

public class Constants {
    public static final Typeface badgeTypeface = Typeface.DEFAULT;

    public static final int badgeColor = Color.parseColor("red");

}
