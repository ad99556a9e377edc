package th.com.braravia.android.gomomobile.module.home.profile

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class RoamingPackagePreDrawListener constructor(private val recyclerView: RecyclerView) : ViewTreeObserver.OnPreDrawListener {

    /** Runs once before the first draw and fades in the visible items. */
    override fun onPreDraw(): Boolean {
        // Removed first, so the fade runs only once and later redraws do not reset alpha to zero.
        recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
        // Only children already attached are faded; items bound later appear at full alpha.
        for (i in 0 until recyclerView.childCount) {
            val view = recyclerView.getChildAt(i)
            view.alpha = 0.0f
            // alphaBy(10f) overshoots from zero, and alpha is clamped at 1, so the fade ends fully
            // opaque.
            view.animate().alphaBy(10f)
                .setDuration(1000)
                .setStartDelay(100).start()
        }
        // Returning true to inform the pre-draw pass to continue with the rendering
        return true
    }
}
