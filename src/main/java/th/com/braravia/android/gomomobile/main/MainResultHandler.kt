/*
 * Turns values delivered to it into screen updates on MainActivity. The mode given at construction
 * decides how each value is cast and handled. Most modes take a Resource and map its status to the
 * loading indicator: LOADING shows it, while SUCCESS and ERROR hide it, and in most of them ERROR
 * also shows the activity's dialog. On success, the modes reload profile data, rebuild the home
 * pager, or open a web view for the chat bot or help URL. A value of the wrong type for its mode
 * throws at the cast.
 */
package th.com.braravia.android.gomomobile.main

import android.os.Bundle
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.module.profile.model.response.ChatBotResponse
import th.com.braravia.android.common.module.profile.model.response.HelpInfoResponse
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.module.profile.model.response.data.TabHomeData
import th.com.braravia.android.gomomobile.module.helpcenter.HelpChatWebViewActivity
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class MainResultHandler(
    private val activity: MainActivity,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * Only modes 2 and 3 cast to nullable types, so in every other mode a null value throws at the
     * cast.
     */
    override operator fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                (it as Resource<*>).let {
                    when (it.status) {
                        Status.LOADING -> {
                            activity.showLoading()
                        }
                        Status.SUCCESS -> {
                            activity.hideLoading()
                            // A success reloads both profile and wallet info through the view
                            // model before the success dialog is shown.
                            activity.profileViewModel.requestProfileInfoData()
                            activity.profileViewModel.requestProfileWalletInfoData(
                                activity
                            )
                            DialogManager.showSuccessDialog(
                                activity,
                                null
                            )
                        }
                        Status.ERROR -> {
                            activity.hideLoading()
                            activity.showDialog()
                        }
                    }
                }
            }
            1 -> {
                (it as Resource<*>).let {
                    when (it.status) {
                        Status.LOADING -> {
                            activity.showLoading()
                        }
                        Status.SUCCESS -> {
                            activity.hideLoading()
                        }
                        // In this mode ERROR only hides the indicator; it shows no dialog, unlike
                        // modes 0, 4, 5, 6 and the fallback.
                        Status.ERROR -> {
                            activity.hideLoading()
                        }
                    }
                }
            }
            // A null ProfileInfo leaves the activity's current profileInfo in place rather than
            // clearing it.
            2 -> {
                (it as ProfileInfo?)?.let { profileInfo ->
                    activity.profileInfo = profileInfo
                }
            }
            3 -> {
                (it as LoginSettingData?)?.let {
                }
            }
            // The cast checks only that the value is a Resource, not its type argument, so other
            // data would fail only where it is assigned to tabHomeData.
            4 -> {
                (it as Resource<TabHomeData>).let {
                    when (it.status) {
                        Status.LOADING -> {
                        }
                        Status.SUCCESS -> {
                            // Every success with data replaces the activity's adapter with a new
                            // MainPagerAdapter. A success whose data is null leaves the existing
                            // adapter and pager untouched.
                            it.data?.let { tabHomeData ->
                                activity.pagerAdapter =
                                    MainPagerAdapter(activity)
                                activity.pagerAdapter.tabHomeData = tabHomeData
                                activity.setupViewPager()
                                activity.pagerAdapter.notifyDataSetChanged()
                            }
                        }
                        Status.ERROR -> {
                            activity.hideLoading()
                            activity.showDialog()
                        }
                    }
                }
            }
            5 -> {
                (it as Resource<*>).let {
                    when (it.status) {
                        Status.LOADING -> {
                            activity.showLoading()
                        }
                        Status.SUCCESS -> {
                            activity.hideLoading()
                        }
                        Status.ERROR -> {
                            activity.hideLoading()
                            activity.showDialog()
                        }
                    }
                }
            }
            6 -> {
                (it as Resource<ChatBotResponse?>).let {
                    when (it.status) {
                        Status.LOADING -> {
                            activity.showLoading()
                        }
                        // The text is cached on the activity, so after this, MainClickListener
                        // skips getChatBotURL and opens the web view directly. A success with no
                        // data neither caches anything nor opens a screen.
                        Status.SUCCESS -> {
                            activity.hideLoading()
                            (it.data)?.data?.let { cbText ->
                                activity.chatBotText = cbText
                                val bundle = Bundle()
                                bundle.putString(
                                    "CHAT_BOT",
                                    activity.chatBotText
                                )
                                activity.openActivity(
                                    HelpChatWebViewActivity::class.java,
                                    bundle = bundle
                                )
                            }
                        }
                        Status.ERROR -> {
                            activity.hideLoading()
                            activity.showDialog()
                        }
                    }
                }
            }
            else -> {
                (it as Resource<HelpInfoResponse?>).let {
                    // Every mode outside 0 to 6 lands here and expects a Resource holding a
                    // HelpInfoResponse, for example mode 7 or -1.
                    when (it.status) {
                        Status.LOADING -> {
                            activity.showLoading()
                        }
                        // Only a non-null URL inside the response's data opens the in-app web
                        // view; otherwise the indicator is simply hidden.
                        Status.SUCCESS -> {
                            activity.hideLoading()
                            (it.data)?.data?.let { url ->
                                UrlSchemeUtility.openAppWebView(activity, url)
                            }
                        }
                        Status.ERROR -> {
                            activity.hideLoading()
                            activity.showDialog()
                        }
                    }
                }
            }
        }
    }
}
