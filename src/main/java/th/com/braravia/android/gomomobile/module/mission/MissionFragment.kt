package th.com.braravia.android.gomomobile.module.mission

import androidx.lifecycle.ViewModelProvider
import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.utils.urlscheme.UrlSchemeResult
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentMissionBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.utils.WebViewClientDelegate
import th.com.braravia.android.network.remote.Resource
import timber.log.Timber

/**
 * Main tab 1: asks for a mission token and loads the mission page with it (MissionResourceHandler
 * does the loading). A URL scheme the page calls is passed to the host activity through
 * HandlerWebViewCallBack.
 */
class MissionFragment : AppRevampFragment<FragmentMissionBinding>(FragmentMissionBinding::inflate) {

    companion object {
        /**
         * The url and token of the last mission-token response; MissionResourceHandler sets them,
         * and the settings and home screens open the mission web view with them.
         */
        @JvmField
        var url: String = ""

        @JvmField
        var token: String = ""
    }

    lateinit var viewModel: ProfileViewModel

    /**
     * "gomogame://PARAM" from the page goes to the host: REGISTER_POINT and HOME to handleCallback
     * (the bottom navigation stays hidden while the mission page shows; HOME leaves the page for the
     * home tab, where it shows again), any other PARAM to
     * handleChatEvent (CALL_WALLET, EMERGENCY, SUCCESS_BUY, chat).
     */
    val onUrlSchemeListener = object : WebViewClientDelegate.OnUrlSchemeListener {
        override fun onUrlScheme(result: Any) {
            // With no host implementing HandlerWebViewCallBack, for example when the fragment is
            // detached, the scheme is dropped.
            val host = activity as? HandlerWebViewCallBack ?: return
            if (result is UrlSchemeResult) {
                when (val param = result.result.substringAfter("://")) {
                    "REGISTER_POINT" -> host.handleCallback(param, true)
                    "HOME" -> host.handleCallback(param, false)
                    else -> host.handleChatEvent(param)
                }
            }
        }
    }

    val onTitleListener = object : WebViewClientDelegate.OnTitleListener {
        override fun onTitleChanged(title: String) {
            Timber.d("mission page title: $title")
        }
    }

    override fun setupViewModel() {
        super.setupViewModel()
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        // requestProfileTokenMissionData posts the token response into flagTourToggleData.
        val handler = MissionResourceHandler(this, 0)
        // Observed on the view's lifecycle, so a recreated view gets a single observer and no
        // stale one.
        viewModel.flagTourToggleData.observe(viewLifecycleOwner) {
            @Suppress("UNCHECKED_CAST")
            handler(it as Resource<BaseResult<*>?>)
        }
    }

    override fun setupView() {
        super.setupView()
        // Asked again each time the view is set up; the page loads when the response reaches the
        // handler.
        viewModel.requestProfileTokenMissionData()
    }
}
