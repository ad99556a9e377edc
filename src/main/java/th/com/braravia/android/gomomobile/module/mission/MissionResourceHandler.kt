/*
 * Reacts to each Resource update from a mission request as a function object, with the behaviour
 * chosen by type. For type 0, a loading state shows the progress dialog and an error hides it and
 * shows the child dialog. On success it hides the dialog and stores the returned token and URL in
 * MissionFragment's companion. It then wires a new WebViewClientDelegate to the fragment's web
 * view and loads the URL. Any other type only toggles the dialogs.
 */
package th.com.braravia.android.gomomobile.module.mission

import th.com.braravia.android.common.base.BaseResult
import th.com.braravia.android.common.dialog.hideDialog
import th.com.braravia.android.common.dialog.showChildDialog
import th.com.braravia.android.common.dialog.showDialog
import th.com.braravia.android.common.module.profile.model.response.ProfileTokenMissionResponse
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.gomomobile.utils.WebViewClientDelegate
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status.ERROR
import th.com.braravia.android.network.remote.Status.LOADING
import th.com.braravia.android.network.remote.Status.SUCCESS

class MissionResourceHandler(
    private val fragment: MissionFragment,
    private val type: Int
) : (Resource<BaseResult<*>?>) -> Unit {

    override fun invoke(value: Resource<BaseResult<*>?>) {

        when (type) {
            0 -> {
                when (value.status) {
                    SUCCESS -> {
                        fragment.hideDialog()

                        val data: BaseResult<*>? = value.data

                        // A null result passes this cast, but a BaseResult of another class throws
                        // a ClassCastException.
                        val profileResponse = data as ProfileTokenMissionResponse?

                        val profileData = profileResponse?.data

                        // If the response or its data is null, the dialog is hidden but no page is
                        // loaded.
                        profileData?.run {

                            // These are companion fields, so every MissionFragment instance sees
                            // the values from the latest successful response.
                            MissionFragment.token = this.token
                            MissionFragment.url = this.url

                            // A new delegate is created on each success, and the listeners are
                            // taken from the fragment at that moment.
                            WebViewClientDelegate(fragment.requireActivity())
                                .apply {

                                    val binding = fragment.binding
                                    val webView = binding.webView

                                    // Attach the web view with the client
                                    attachWebView(webView)

                                    // Enables error handling
                                    errorHandlingEnabled = true

                                    // Links the delegate with a scheme listener
                                    urlSchemeListener = fragment.onUrlSchemeListener

                                    // Links the delegate with a title listener
                                    titleListener = fragment.onTitleListener

                                    // Configures the web settings of the web client
                                    configureWebSettings()

                                    canOpenExternal = false

                                    // The page's JavaScript can reach the binding object as
                                    // rocketApp, but only through its methods annotated with
                                    // @JavascriptInterface.
                                    webView.addJavascriptInterface(
                                        binding,
                                        "rocketApp"
                                    )

                                    // The token and the current language code are sent as HTTP
                                    // request headers, and a null URL is passed as an empty
                                    // string.
                                    webView.loadUrl(
                                        profileData.url ?: "",
                                        hashMapOf(
                                            "token" to profileData.token,
                                            "lang" to AppLanguage.getInstance().getCurrentLanguageCode()
                                        )
                                    )
                                }
                        }
                    }

                    LOADING -> fragment.showDialog()

                    ERROR -> {
                        fragment.hideDialog()

                        fragment.showChildDialog()
                    }
                }
            }
            else -> {
                // For any other type, no response data is read.
                when (value.status) {
                    SUCCESS -> {
                        fragment.hideDialog()
                    }

                    LOADING -> {
                        fragment.showDialog()
                    }

                    ERROR -> {
                        fragment.hideDialog()

                        fragment.showChildDialog()
                    }
                }
            }
        }
    }
}
