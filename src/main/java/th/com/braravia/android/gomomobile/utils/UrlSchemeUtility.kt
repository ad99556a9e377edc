/*
 * Helpers for the URL scheme flow. One returns a UrlSchemeResult to the calling activity and
 * finishes it, one reads that result back from a returned Intent, and two open web-view activities
 * with shared extras.
 */
package th.com.braravia.android.gomomobile.utils

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import th.com.braravia.android.common.base.mvvm.delegate.ActivityHelper
import th.com.braravia.android.common.utils.urlscheme.UrlSchemeResult
import th.com.braravia.android.gomomobile.module.AppWebViewActivity
import th.com.braravia.android.gomomobile.module.MissionWebViewActivity

object UrlSchemeUtility {

    fun setResultAndFinish(view: FragmentActivity, result: UrlSchemeResult?) {
        val data = Intent().apply {
            putExtra("key_urlscheme_result", result)
        }
        // Result code 1100 carries the result under "key_urlscheme_result", the same key
        // getUrlSchemeResult reads.
        view.setResult(1100, data)
        view.finish()
    }

    fun getUrlSchemeResult(intent: Intent?): UrlSchemeResult? {
        // This returns null when the intent is null, it has no extras, or the key is absent.
        return intent?.extras?.getParcelable("key_urlscheme_result")
    }

    fun openAppWebView(view: ActivityHelper, url: String) {
        // Both web views are opened with request code 1000 and mode 2.
        view.openActivity(
            AppWebViewActivity::class.java,
            1000,
            Bundle().apply {
                putInt("key_mode", 2)
                putString("key_url", url)
                putBoolean("key_handle_error", true)
            },
        )
    }

    @JvmStatic
    fun openMissionWebView(view: ActivityHelper, url: String, token: String, page: String?) {
        view.openActivity(
            MissionWebViewActivity::class.java,
            1000,
            Bundle().apply {
                putInt("key_mode", 2)
                putString("key_url", url)
                // A null page is stored as a null string value under this key.
                putString("KEY_PAGE", page)
                putString("KEY_TOKEN_MISSION", token)
                putBoolean("key_handle_error", true)
            }
        )
    }

}
