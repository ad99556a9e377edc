package th.com.braravia.android.common.base.mvvm.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * Base class of the app's activities.
 */
abstract class AppCrashlyticsHelperActivity : AppCompatActivity()
