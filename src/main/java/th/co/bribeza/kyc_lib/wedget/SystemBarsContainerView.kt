/*
 * Provides a vertical container with status-bar and navigation-bar spacer views whose heights
 * follow the window insets. Content goes into the bound contentContainer. Separate setters colour
 * the two spacers.
 */
package th.co.bribeza.kyc_lib.wedget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import th.co.bribeza.kyc_lib.databinding.ViewSystemBarsContainerBinding
import th.co.braravia.android.GOMOThailand.R

class SystemBarsContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding: ViewSystemBarsContainerBinding

    val contentContainer: FrameLayout
        get() = binding.contentContainer

    init {
        // Passing this as the parent attaches the inflated views, so binding to this finds them.
        LayoutInflater.from(context).inflate(R.layout.view_system_bars_container, this)
        binding = ViewSystemBarsContainerBinding.bind(this)
        this.orientation = LinearLayout.VERTICAL
        // Runs whenever insets are dispatched to this view, so the spacer heights track bar
        // changes.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            // Only the status-bar top inset and the navigation-bar bottom inset are used; the insets are
            // returned unconsumed, so child views still receive them.
            binding.statusBar.layoutParams.height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            // For example, a 48 px navigation bar gives the bottom spacer a height of 48.
            binding.navigationBar.layoutParams.height = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            insets
        }
    }

    fun setNavigationBarColor(@ColorInt color: Int) {
        binding.navigationBar.setBackgroundColor(color)
    }

    /**
     * Sets only the colour; the height still comes from the insets listener.
     */
    fun setStatusBarColor(@ColorInt color: Int) {
        binding.statusBar.setBackgroundColor(color)
    }
}
