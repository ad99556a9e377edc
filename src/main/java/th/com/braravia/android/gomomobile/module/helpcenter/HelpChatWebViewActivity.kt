/*
 * Shows the chat bot page in a WebView under a coloured toolbar. handleIntentData keeps any URL
 * passed in. initViews styles the toolbar and sets up the WebViewClientDelegate, which must be
 * attached before initData loads anything. initData either loads the passed URL directly or asks
 * ProfileViewModel for it and loads what the request returns. Back goes through the web history
 * first and closes the screen only when there is none.
 */
package th.com.braravia.android.gomomobile.module.helpcenter

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.setLightStatusBar
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityHelpChatWebViewBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.utils.WebViewClientDelegate
import th.com.braravia.android.network.remote.Status

/**
 * The help chat (chat bot) page. Callers that already hold the chat bot URL pass it as CHAT_BOT;
 * without it (help centre button) the URL is asked for first.
 */
class HelpChatWebViewActivity : AppRevampActivity<ActivityHelpChatWebViewBinding>() {

    private val webViewClientDelegate = WebViewClientDelegate(this)
    private var chatBotUrl = ""

    override fun createBinding() = ActivityHelpChatWebViewBinding.inflate(layoutInflater)

    override fun handleIntentData(bundle: Bundle) {
        super.handleIntentData(bundle)
        // A missing key becomes an empty string, which initData treats as no URL.
        chatBotUrl = bundle.getString(KEY_CHAT_BOT).orEmpty()
    }

    override fun initViews() {
        setLightStatusBar(this, R.color.color_help_chat_toolbar)
        binding.toolbar.run {
            bindBackButton(this@HelpChatWebViewActivity)
            setBarBackgroundColor(R.color.color_help_chat_toolbar)
            setBackButtonColor(R.color.base_white_100_percent)
            setTitleColor(R.color.base_white_100_percent)
            setTitle(getString(R.string.text_chat))
        }
        webViewClientDelegate.attachWebView(binding.webView)
        webViewClientDelegate.configureWebSettings()
    }

    override fun initData() {
        if (chatBotUrl.isNotEmpty()) {
            binding.webView.loadUrl(chatBotUrl)
            // Returning here means no view model is created and no request is sent.
            return
        }
        val viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        // The observer is attached before getChatBotURL, so the statuses that request posts reach
        // it.
        viewModel.chatBotUrlData.observe(this) {
            when (it.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    // When the response or its data is null, the spinner is hidden, but nothing
                    // loads and no dialog appears, which leaves a blank page.
                    it.data?.data?.let { url ->
                        chatBotUrl = url
                        binding.webView.loadUrl(url)
                    }
                }
                Status.ERROR -> {
                    hideLoading()
                    showDialog()
                }
            }
        }
        viewModel.getChatBotURL()
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    companion object {
        const val KEY_CHAT_BOT = "CHAT_BOT"
    }
}
