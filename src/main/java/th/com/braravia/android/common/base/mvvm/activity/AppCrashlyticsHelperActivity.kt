package th.com.braravia.android.common.base.mvvm.activity

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate

/**
 * Base class of the app's activities. Each one is shown in the language stored by the language screen, which
 * reads [localizationDelegate] to store it.
 */
abstract class AppCrashlyticsHelperActivity : AppCompatActivity() {
    val localizationDelegate = LocalizationActivityDelegate(this)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localizationDelegate.attachBaseContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate so the stored language applies from the start.
        localizationDelegate.onCreate()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The activity is recreated if the stored language changed while it was away.
        localizationDelegate.onResume(this)
    }
}
