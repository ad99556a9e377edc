package th.co.bribeza.kyc_lib.base

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.UploadCardActivity

/**
 * Base activity for KYC SDK screens, handling status bar color based on liveness level and device version.
 */
abstract class KycBaseActivity : AppCompatActivity() {

    /**
     * Returns false only for UploadCardActivity, so that screen skips transparentStatusBar().
     * Subclasses can override it to skip it too.
     */
    open fun isNotUploadCardScreen(): Boolean {
        return this !is UploadCardActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val decorView = window.decorView

        val controller = WindowInsetsControllerCompat(window, decorView)

        // Configure status bar content color based on liveness level
        val isDefaultLiveness = ValueTemp.livenessLevel == "LIGHT"
        // Both calls get the same flag. Any livenessLevel other than exactly "LIGHT"
        // (case-sensitive) gives false.
        controller.setAppearanceLightStatusBars(isDefaultLiveness)
        controller.setAppearanceLightNavigationBars(isDefaultLiveness)
        // Runs on every onCreate, including recreation, so the listeners below are registered
        // again each time.
        if (isNotUploadCardScreen()){
            transparentStatusBar()
        }
    }
    /**
     * The two version checks are separate ifs, not else-if. On API 35 and above the first block
     * pads the root by the system-bar insets and the second only sets edge-to-edge and light bars;
     * the zero-padding listener is set on API 34 only. Below 34 neither block runs.
     */
    private fun transparentStatusBar(){
        val currentSdk = Build.VERSION.SDK_INT
        if(currentSdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM){
            WindowCompat.setDecorFitsSystemWindows(window, false)
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { view, insets ->
                val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Bottom padding stays 0 while left, top and right follow the system-bar insets.
                // For example, a top inset of 63 with zero sides gives padding (0, 63, 0, 0).
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, 0)
                // Returns the insets unchanged rather than a consumed copy.
                insets
            }
        }
        if (currentSdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (currentSdk < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                ViewCompat.setOnApplyWindowInsetsListener(window.decorView.rootView) { view, insets ->
                    view.setPadding(0,0, 0, 0)
                    insets
                }
            }
            // Request edge-to-edge layout
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val insetsController = WindowInsetsControllerCompat(window, window.decorView)
            // Unlike onCreate, these pass true whatever livenessLevel is.
            insetsController.setAppearanceLightStatusBars(true)
            insetsController.setAppearanceLightNavigationBars(true)
        }
    }


}
