/*
 * Listens to a ValueAnimator and reads each animated value as a float; the three private colour
 * constants are grey shades, and LOADER_COLOR_BLUE_DEFAULT is the lightest.
 */
package th.com.braravia.android.common.utils;

import android.animation.ValueAnimator;
import android.graphics.Color;

public class LoaderController implements ValueAnimator.AnimatorUpdateListener {

    private static final int LOADER_COLOR_LIME        = Color.rgb(215, 215, 215);
    private static final int LOADER_COLOR_BLUE_SEA    = Color.rgb(180, 180, 180);
    private static final int LOADER_COLOR_BLUE_DEFAULT    = Color.rgb(245,245,245);

    public interface LoaderView {
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator such as ValueAnimator.ofFloat; an int animator throws
        // ClassCastException.
        float value = (float) animation.getAnimatedValue();
        // No loader view is held here, so every update fails.
        throw null;
    }
}
