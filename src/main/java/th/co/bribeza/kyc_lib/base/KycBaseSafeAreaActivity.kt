/*
 * Gives each subclass a shared window shell. onCreate inflates a base layout that holds a bar
 * container, a content container and a loading overlay. It then gets the subclass's binding from
 * createContentBinding, adds that binding's root into the content container, and calls
 * onContentBindingReady. onCreate is final, so subclasses hook in only through those two methods,
 * and they run in that order; bar colors and the overlay are changed later through the public
 * helpers.
 */
package th.co.bribeza.kyc_lib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import th.co.bribeza.kyc_lib.databinding.BaseActivitySafeAreaBinding
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.braravia.android.GOMOThailand.R

abstract class KycBaseSafeAreaActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var baseBinding: BaseActivitySafeAreaBinding
    /**
     * lateinit properties are set in onCreate before onContentBindingReady. Reading binding or
     * contentBinding earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun createContentBinding(inflater: LayoutInflater): VB
    abstract fun onContentBindingReady()

    val contentBinding: VB
        get() = binding

    val fullscreenLoading: FrameLayout
        get() = baseBinding.fullscreenLoading

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val rootView = layoutInflater.inflate(R.layout.base_activity_safe_area, null, false)
        baseBinding = BaseActivitySafeAreaBinding.bind(rootView)
        setContentView(baseBinding.root)
        val decorView = window.decorView
        // Zeroes the decor root's padding on each inset pass and returns the insets unconsumed, so
        // child views still receive them for their own handling.
        ViewCompat.setOnApplyWindowInsetsListener(decorView.rootView) { view, insets ->
            view.setPadding(0, 0, 0, 0)
            insets
        }
        binding = createContentBinding(layoutInflater)
        baseBinding.systemBarsContainer.contentContainer.addView(contentBinding.root)

        val controller = WindowInsetsControllerCompat(window, decorView)
        // Dark bar icons are requested only when livenessLevel equals "LIGHT" exactly; "light" or
        // any other value gives light icons.
        val isDefaultLiveness = ValueTemp.livenessLevel == "LIGHT"
        controller.setAppearanceLightStatusBars(isDefaultLiveness)
        controller.setAppearanceLightNavigationBars(isDefaultLiveness)
        // 0x88000000 is a Long literal; toInt() keeps its bits, giving black with alpha 0x88,
        // which is 136 of 255.
        baseBinding.fullscreenLoading.setBackgroundColor(0x88000000.toInt())

        onContentBindingReady()
    }

    fun applyNavigationBarColor(colorInt: Int) {
        baseBinding.systemBarsContainer.setNavigationBarColor(colorInt)
    }

    fun applyStatusBarColor(colorInt: Int) {
        baseBinding.systemBarsContainer.setStatusBarColor(colorInt)
    }

    fun setFullscreenLoadingVisible(visible: Boolean) {
        fullscreenLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
