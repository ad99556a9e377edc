package app.clicks

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.dynatrace.android.callback.Callback
import kotlin.jvm.functions.Function0
import th.co.bribeza.kyc_lib.view.tencent.ManualSelfieTencentLivenessActivity
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setInvisible
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.gomomobile.MainApplication
import th.com.braravia.android.gomomobile.databinding.ActivityPrivilegeShopDetailBinding
import th.com.braravia.android.gomomobile.databinding.ActivityRegisterSummarryBinding
import th.com.braravia.android.gomomobile.databinding.FragmentSettingsBinding
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.crash.CrashActivity
import th.com.braravia.android.gomomobile.module.helpcenter.HelpCenterFragment
import th.com.braravia.android.gomomobile.module.helpcenter.HelpChatWebViewActivity
import th.com.braravia.android.gomomobile.module.home.profile.MyPackageActivity
import th.com.braravia.android.gomomobile.module.home.profile.PersonalInformationActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileFriendFragment
import th.com.braravia.android.gomomobile.module.home.profile.ProfileMyPackageFragment
import th.com.braravia.android.gomomobile.module.home.profile.ProfilePaymentActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileRoamingPackageFragment
import th.com.braravia.android.gomomobile.module.marketplace.BarcodeNumberFragment
import th.com.braravia.android.gomomobile.module.marketplace.BarcodeScanFragment
import th.com.braravia.android.gomomobile.module.marketplace.RegisterSuccessActivity
import th.com.braravia.android.gomomobile.module.marketplace.ScanBarcodeActivity
import th.com.braravia.android.gomomobile.module.marketplace.StartSimActivity
import th.com.braravia.android.gomomobile.module.mobilecheck.MobileCheckActivity
import th.com.braravia.android.gomomobile.module.portout.IdcardVerifyActivity
import th.com.braravia.android.gomomobile.module.portout.PortOutActivity
import th.com.braravia.android.gomomobile.module.settings.LanguagesChangeActivity
import th.com.braravia.android.gomomobile.module.shop.ShopFragment
import th.com.braravia.android.gomomobile.module.shop.module.coin.CoinShopActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.PackageActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.ShopPackageDetailActivity
import th.com.braravia.android.gomomobile.module.shop.module.privilege.PrivilegeShopDetailActivity
import th.com.braravia.android.gomomobile.module.splashscreen.SplashScreenActivity

/**
 * One listener class serves many views: action picks the branch and target is cast to the type
 * that branch expects, so a mismatched pair throws ClassCastException on click. Any action outside
 * 1..26 does nothing.
 */
class ClickDispatcher(val action: Int, val target: Any) : View.OnClickListener {
    /**
     * Picks the branch by action and runs it inside tracked, so every handled click goes through
     * the same Callback calls before and after its work; the when has no else branch, so an
     * unmatched action neither runs a handler nor calls Callback.
     */
    override fun onClick(view: View) {
        when (action) {
            1 -> tracked(view) {
                // The cast happens inside tracked, so a ClassCastException from a wrong target
                // still passes through the finally block before it reaches the caller.
                val activity = target as CrashActivity
                val intent = Intent(activity, SplashScreenActivity::class.java)
                // The crash configuration is built fresh on each click and passed along with the
                // SplashScreenActivity intent, so the restarted app begins at the splash screen.
                val config = MainApplication.buildCrashConfig().get()
                CustomActivityOnCrash.restartApplicationWithIntent(activity, intent, config)
            }
            3 -> tracked(view) {
                (target as MobileCheckActivity).finishAffinity()
            }
            4 -> tracked(view) {
                (target as ManualSelfieTencentLivenessActivity).onBackPressed()
            }
            5 -> tracked(view) {
                (target as HelpCenterFragment).openActivity(HelpChatWebViewActivity::class.java)
            }
            // Sends the user back to MainActivity with KEY_IS_OPEN_HISTORY set to true in the
            // bundle.
            6 -> tracked(view) {
                val activity = target as MyPackageActivity
                val bundle = Bundle()
                bundle.putBoolean("KEY_IS_OPEN_HISTORY", true)
                // With FLAG_ACTIVITY_CLEAR_TOP, if a MainActivity is already in the task, the
                // activities above it are closed instead of stacking a second copy on top.
                activity.openActivity(MainActivity::class.java, bundle = bundle, flags = Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            7 -> tracked(view) {
                val activity = target as PersonalInformationActivity
                // The static isVerified flag on IdcardVerifyActivity gates port-out: until it is
                // true, the user is routed to ID card verification, tagged with KEY_FROM_ACTIVITY
                // = "REQUEST_PORT_OUT"; once true, PortOutActivity opens directly.
                if (!IdcardVerifyActivity.isVerified) {
                    val bundle = Bundle()
                    bundle.putString("KEY_FROM_ACTIVITY", "REQUEST_PORT_OUT")
                    activity.openActivity(IdcardVerifyActivity::class.java, bundle = bundle)
                } else {
                    activity.openActivity(PortOutActivity::class.java)
                }
            }
            8 -> tracked(view) {
                val fragment = target as ProfileFriendFragment
                // Builds a plain-text ACTION_SEND intent and wraps it in a chooser with a null
                // title, so the user picks the sharing app each time.
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                val referralLink = ProfileFriendFragment.referralData?.referralLink
                // If referralData or its referralLink is null, the shared text is an empty string
                // rather than a missing extra, so the chooser still opens.
                intent.putExtra("android.intent.extra.TEXT", referralLink ?: "")
                intent.type = "text/plain"
                fragment.startActivity(Intent.createChooser(intent, null))
            }
            9 -> tracked(view) {
                (target as ProfileMyPackageFragment).openActivity(PackageActivity::class.java, 69)
            }
            10 -> tracked(view) {
                (target as ProfileRoamingPackageFragment).openActivity(PackageActivity::class.java, 69)
            }
            11 -> tracked(view) {
                (target as BarcodeNumberFragment).viewModel.requestDummyTokenData()
            }
            12 -> tracked(view) {
                (target as BarcodeScanFragment).tabListener?.onTabSelect()
            }
            13 -> tracked(view) {
                (target as RegisterSuccessActivity).onBackPressed()
            }
            14 -> tracked(view) {
                // The target here is a view binding, not a screen, so this listener changes the
                // views directly without a round trip through an activity.
                val binding = target as ActivityRegisterSummarryBinding
                val acceptView = binding.viewAccept
                val nextButton = binding.btnNext
                // Flips the accept view's selected state on each tap and then styles the next
                // button from the new state: selected false to true enables the button, and a
                // second tap disables it again.
                acceptView.isSelected = !acceptView.isSelected
                if (binding.viewAccept.isSelected) {
                    nextButton.applyEnabledStyle()
                } else {
                    nextButton.applyDisabledStyle()
                }
            }
            15 -> tracked(view) {
                (target as StartSimActivity).openActivity(ScanBarcodeActivity::class.java)
            }
            16 -> tracked(view) {
                (target as LanguagesChangeActivity).applyLanguage()
            }
            17 -> tracked(view) {
                (target as FragmentSettingsBinding).layoutInfo.setInvisible()
            }
            18 -> tracked(view) {
                val fragment = target as ShopFragment
                // Selecting the current tab again reloads it; tabs 2 and 3 request their data on
                // every selection.
                fragment.setTabState(fragment.currentTab)
            }
            19 -> tracked(view) {
                CoinShopActivity.showConditionDialog(target as CoinShopActivity)
            }
            20 -> tracked(view) {
                (target as PackageActivity).scrollDownOrTop(target)
            }
            21 -> tracked(view) {
                (target as ShopPackageDetailActivity).openActivity(ProfilePaymentActivity::class.java, 98)
            }
            22 -> tracked(view) {
                PrivilegeShopDetailActivity.showConfirmDialog(target as PrivilegeShopDetailActivity)
            }
            23 -> tracked(view) {
                // Toggles the detail section: if layoutDetail is visible, it is hidden with
                // setGone and the icon changes to icon_more_detail; in every other case, the icon
                // changes to icon_more_up_detail and the layout is shown.
                val binding = target as ActivityPrivilegeShopDetailBinding
                val detailLayout = binding.layoutDetail
                val moreIcon = binding.imgMoreDetail
                // The icon is set on each branch, so the arrow matches the visibility the layout
                // is given on the same click.
                if (detailLayout != null && detailLayout.visibility == View.VISIBLE) {
                    detailLayout.setGone()
                    moreIcon.setImageResource(R.drawable.icon_more_detail)
                } else {
                    moreIcon.setImageResource(R.drawable.icon_more_up_detail)
                    detailLayout.setVisible()
                }
            }
            24 -> tracked(view) {
                (target as Function0<*>).invoke()
            }
            25 -> tracked(view) {
                (target as Dialog).dismiss()
            }
            26 -> tracked(view) {
                (target as AlertListener).onConfirm()
            }
        }
    }

    // Dynatrace click tracking around the handler
    private inline fun tracked(view: View, handler: () -> Unit) {
        // Because the helper is inline, the handler's body is compiled into onClick, and this call
        // runs before any of the branch's work.
        Callback.j(view)
        // The try/finally makes sure Callback.k runs after Callback.j even if the handler throws,
        // so the two calls always come in pairs.
        try {
            handler()
        } finally {
            Callback.k()
        }
    }
}
