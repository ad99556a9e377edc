/*
 * Provides a deprecated FrameLayout that, on API 34 and above, lets the window draw behind the
 * system bars and routes window insets to CallbackDispatcher listeners. It installs one listener
 * on itself and one on the decor's root view. It then asks for insets at once, or on first attach
 * if not yet attached.
 */
package th.co.bribeza.kyc_lib.wedget

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import th.co.bribeza.kyc_lib.view.CallbackDispatcher

@Deprecated("Layout")
class SafeStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, defaultFlags) {

    @Deprecated("Layout")
    @Suppress("DEPRECATION")
    fun setStatusBarHeight(requireActivity: Activity) {
        val window = requireActivity.window
        // Below API 34 the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // With false, the decor no longer fits content inside the system bars, so insets reach
            // the listeners below.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val dstType = CallbackDispatcher(9)
            ViewCompat.setOnApplyWindowInsetsListener(this, dstType)
            val dstView = window.decorView.rootView
            val dstType1 = CallbackDispatcher(10)
            ViewCompat.setOnApplyWindowInsetsListener(dstView, dstType1)
            // ViewCompat.requestApplyInsets runs at once when the view is attached, otherwise on its first attach.
            if (isAttachedToWindow) {
                ViewCompat.requestApplyInsets(this)
            } else {
                val view = this

                // A local listener class. Inside it, this refers to the listener, which is why the
                // view is captured as view.
                class OnAttachStateChangeListener : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // Removes itself first, so insets are requested only on the first attach.
                        removeOnAttachStateChangeListener(this)
                        ViewCompat.requestApplyInsets(view)
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                }

                addOnAttachStateChangeListener(OnAttachStateChangeListener())
            }
        }
    }

    companion object {
        const val defaultFlags: Int = 0

    }
}
