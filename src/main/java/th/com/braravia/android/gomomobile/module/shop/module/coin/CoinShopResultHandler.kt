/*
 * Routes the coin shop screen's observed results to UI updates, and type chooses the expected
 * payload. Type 0 expects a coin package list, 1 a bare wallet object, 2 a result that only drives
 * loading, 3 an action result, 4 profile info, and anything else setting flags. Every type except
 * 1 casts the payload to Resource without a check, so any other value throws ClassCastException.
 * Type 4 builds the terms dialog, whose buttons route back through CoinShopDialogClickListener:
 * its type 1 saves setting flags and its type 2 closes the shop.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import android.os.Build
import android.text.Html
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import com.afollestad.materialdialogs.MaterialDialog
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.packages.model.response.PackageListCoinsResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileInfoResponse
import th.com.braravia.android.common.module.profile.model.response.SettingFlagResponse
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.gomomobile.databinding.ActivityCoinShopBinding
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status.ERROR
import th.com.braravia.android.network.remote.Status.LOADING
import th.com.braravia.android.network.remote.Status.SUCCESS
import timber.log.Timber

class CoinShopResultHandler(private val activity: CoinShopActivity,
                       private val type: Int) :
        (Any?) -> Unit {
    /**
     * The parameter is Any? so that one handler class can serve both the Resource observers and
     * the plain wallet observer.
     */
    override fun invoke(response: Any?) {
        when (type) {
            0 -> {
                when ((response as Resource<*>).status) {
                    LOADING -> {
                        showLoading(activity)
                    }
                    SUCCESS -> {
                        hideLoading(activity)
                        // The coin list reaches initView only when the payload is a
                        // PackageListCoinsResponse with non-null data. Otherwise success just
                        // hides the loading indicator.
                        if (response.data is PackageListCoinsResponse) {
                            (response.data as PackageListCoinsResponse).data?.let { data ->
                                activity.initView(data.listCoins)
                            }
                        }
                    }
                    ERROR -> {
                        hideLoading(activity)
                        activity.showDialog()
                    }
                }
            }
            // The safe cast ignores a null or non-wallet value. Coin and crystal are assigned
            // directly, while point goes through toString.
            1 -> {
                (response as? ProfileWalletInfo)?.let { walletInfo ->
                    with(activity.binding as ActivityCoinShopBinding) {
                        tvCoin.text = walletInfo.coin
                        tvCrystal.text = walletInfo.crystal
                        tvPoint.text = walletInfo.point.toString()
                    }
                }
            }
            2 -> {
                when ((response as Resource<*>).status) {
                    LOADING -> {
                        showLoading(activity)
                    }
                    SUCCESS -> {
                        hideLoading(activity)
                    }
                    ERROR -> {
                        hideLoading(activity)
                        activity.showDialog()
                    }
                }
            }
            3 -> {
                when ((response as Resource<*>).status) {
                    LOADING -> {
                        showLoading(activity)
                    }
                    SUCCESS -> {
                        hideLoading(activity)
                        // After a successful action, profile info and wallet data are requested
                        // again so the displayed figures can refresh, and then a generic success
                        // dialog appears.
                        activity.profileViewModel.requestProfileInfoData()
                        activity.profileViewModel.requestProfileWalletInfoData(activity)
                        DialogManager.showSuccessDialog(activity, null)
                    }
                    ERROR -> {
                        hideLoading(activity)
                        activity.showDialog()
                    }
                }
            }
            4 -> {
                when ((response as Resource<*>).status) {
                    LOADING -> {
                        showLoading(activity)
                    }
                    SUCCESS -> {
                        hideLoading(activity)
                        if (response.data is ProfileInfoResponse) {
                            (response.data as ProfileInfoResponse).data?.let { profileInfo ->
                                activity.profileInfoData = profileInfo

                                // The profile is stored on the activity first. The terms dialog
                                // appears only when isCoinShop is false, while the point layouts
                                // below are set in either case.
                                if (!profileInfo.isCoinShop) {
                                    val dialog = MaterialDialog(activity)
                                    dialog.noAutoDismiss()
                                    dialog.cornerRadius(activity.resources.getDimension(R.dimen.default_padding_margin))
                                    dialog.setContentView(R.layout.dialog_condition)
                                    // Taps outside the dialog do not close it, and noAutoDismiss
                                    // leaves closing to the button listeners.
                                    dialog.setCanceledOnTouchOutside(false)

                                    val checkboxAgree = dialog.findViewById<CheckBox>(R.id.checkboxAgree)
                                    val btnNegative = dialog.findViewById<AppButton>(R.id.btnNegative)
                                    val btnPositive = dialog.findViewById<AppButton>(R.id.btnPositive)
                                    val tvConditionContent = dialog.findViewById<AppCompatTextView>(R.id.tvConditionContent)

                                    // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists
                                    // from API 24; older devices use the one-argument form.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        tvConditionContent.text = Html.fromHtml(activity.getString(R.string.text_term_and_condition_coin_crystal), Html.FROM_HTML_MODE_LEGACY)
                                    }else {
                                        tvConditionContent.text = Html.fromHtml(activity.getString(R.string.text_term_and_condition_coin_crystal))
                                    }

                                    // The positive button follows the checkbox. Checking it
                                    // enables the button and attaches the type 1 listener that
                                    // saves setting flags. Unchecking it disables the button,
                                    // which blocks clicks even though the earlier listener stays
                                    // attached. The button text is reset to text_buy_coin in both
                                    // cases.
                                    checkboxAgree.setOnClickListener {
                                        val textButton = activity.getString(R.string.text_buy_coin)
                                        when (checkboxAgree.isChecked) {
                                            true -> {
                                                btnPositive.isEnabled = true
                                                btnPositive.setText(textButton)
                                                btnPositive.setOnClickListener(CoinShopDialogClickListener(activity, dialog))
                                            }
                                            else -> {
                                                btnPositive.isEnabled = false
                                                btnPositive.setText(textButton)
                                            }
                                        }
                                    }
                                    // Declining uses type 2, which falls to the listener's else
                                    // branch: it dismisses the dialog and finishes the shop
                                    // activity.
                                    btnNegative.setOnClickListener(CoinShopDialogClickListener(dialog, activity, 2))
                                    dialog.show()
                                }

                                with(activity.binding as ActivityCoinShopBinding) {
                                    // Exactly one of the two point layouts is visible: layoutPoint
                                    // when isModelPoint is true, layoutPointDisabled otherwise.
                                    when (profileInfo.isModelPoint) {
                                        true -> {
                                            layoutPoint.setVisible()
                                            layoutPointDisabled.setGone()
                                        }
                                        else -> {
                                            layoutPoint.setGone()
                                            layoutPointDisabled.setVisible()
                                        }
                                    }
                                    layoutPointDisabled.removePushDownAnim()
                                    // The disabled layout always gets the onConfirmClick listener,
                                    // but it can be tapped only while visible, that is, when
                                    // isModelPoint is not true.
                                    layoutPointDisabled.setOnClickListener { CoinShopActivity.onConfirmClick(activity) }
                                }
                            }
                        }
                    }
                    ERROR -> {
                        hideLoading(activity)
                        activity.showDialog()
                    }
                }
            }
            else -> {
                // The remaining types expect a SettingFlagResponse, whose data is only written to
                // the debug log.
                when ((response as Resource<*>).status) {
                    LOADING -> {
                        showLoading(activity)
                    }
                    SUCCESS -> {
                        hideLoading(activity)
                        if (response.data is SettingFlagResponse) {
                            (response.data as SettingFlagResponse).data?.let { data ->
                                Timber.d("oath $data")
                            }
                        }
                    }
                    ERROR -> {
                        hideLoading(activity)
                        activity.showDialog()
                    }
                }
            }
        }
    }
}
