/*
 * Gives one View.OnClickListener class many different click behaviours, chosen by an integer code
 * passed in with two untyped objects. On each click, onClick switches on that code and casts the
 * two objects to the pair of types that case expects. It then runs one action: dismissing a
 * dialog, asking a screen's view model for data, copying text to the clipboard, opening another
 * screen, or calling a passed-in function. Nothing is kept between clicks, because every case
 * works only from the three constructor values. The casts happen only when the view is clicked, so
 * a code paired with the wrong objects is not caught at construction; it throws ClassCastException
 * on the first click.
 */
package com.google.android.material.snackbar

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import com.afollestad.materialdialogs.MaterialDialog

import th.co.bribeza.kyc_lib.view.DopaFailDialogAction
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.extension.hideKeyboard
import th.com.braravia.android.common.extension.showToast
import th.com.braravia.android.common.module.login.model.request.BypassBody
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.common.module.profile.model.response.data.ConfigVersionData
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.gomomobile.databinding.ActivityInboxBinding
import th.com.braravia.android.gomomobile.databinding.ActivityLoginMobileNoBinding
import th.com.braravia.android.gomomobile.databinding.ActivityToggleSpeedBinding
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.home.HomeFragment
import th.com.braravia.android.gomomobile.module.home.inbox.InboxActivity
import th.com.braravia.android.gomomobile.module.home.profile.PersonalInformationActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileDetailFragment
import th.com.braravia.android.gomomobile.module.home.profile.ProfileFriendFragment
import th.com.braravia.android.gomomobile.module.home.profile.ProfilePaymentDetailActivity
import th.com.braravia.android.gomomobile.module.login.LoginMobileNoActivity
import th.com.braravia.android.gomomobile.module.login.LoginOtpActivity
import th.com.braravia.android.gomomobile.module.login.LoginOtpResultHandler
import th.com.braravia.android.gomomobile.module.marketplace.OpenSimActivity
import th.com.braravia.android.gomomobile.module.settings.SettingsOtpActivity
import th.com.braravia.android.gomomobile.module.settings.SettingsOtpCallback
import th.com.braravia.android.gomomobile.module.settings.SpeedToggleActivity
import th.com.braravia.android.gomomobile.module.settings.UpdateVersionActivity
import th.com.braravia.android.gomomobile.module.shop.ShopFragment
import th.com.braravia.android.gomomobile.module.shop.module.coin.CoinBankingPaymentActivity
import th.com.braravia.android.gomomobile.module.shop.module.coin.CoinChangePaymentActivity
import th.com.braravia.android.gomomobile.module.shop.module.coin.CoinRecurringPaymentActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.MyPackageDetailActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.ShopPackageDetailActivity
import th.com.braravia.android.gomomobile.module.shop.module.privilege.PrivilegeActivity
import th.com.braravia.android.gomomobile.module.shop.module.privilege.PrivilegeShopDetailActivity

/**
 * Keeps the code and the two objects as read-only properties. target and argument are typed Any so
 * that one class can carry every pairing, and what each one means depends only on actionType. For
 * example, code 9 expects a CreditCardData as target and a ProfilePaymentDetailActivity as
 * argument, while code 10 expects a LoginMobileNoActivity and its ActivityLoginMobileNoBinding.
 */
class ActionClickListener(
        val actionType: Int,
        val target: Any,
        val argument: Any
) : View.OnClickListener {

    /**
     * Only case 0 forwards the clicked view, to the wrapped listener; every other case ignores v,
     * so a null view matters only there. Any code not listed, including negative values and
     * anything above 28, falls into the else branch.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                // The wrapped listener runs first and the snackbar is dismissed only afterwards,
                // so the listener runs while the snackbar has not yet been dismissed; the value
                // given to dispatchDismiss is passed as it stands.
                val element = target as Snackbar
                val listener = argument as View.OnClickListener
                listener.onClick(v)
                element.dispatchDismiss(1)
            }
            1 -> {
                val dialog = target as AlertDialog
                val action = argument as DopaFailDialogAction
                // The isShowing check turns a click on a dialog that is no longer visible into a
                // no-op, so the action and the dismiss happen only while the dialog is on screen.
                if (dialog.isShowing) {
                    action.invoke()
                    dialog.dismiss()
                }
            }
            2 -> {
                val dialog = target as MaterialDialog
                val mainActivity = argument as MainActivity
                // The dialog is dismissed before the request starts, so it is already closed even
                // if the view model call throws.
                dialog.dismiss()
                mainActivity.profileViewModel.requestProfileAddPointData()
            }
            3 -> {
                // Cases 3 and 4 only unpack the pair and hand both objects to functions called on
                // the HomeFragment class; what is shown or opened is decided there.
                val changeBtn = target as HomeFragment
                val selectAutoRenewalConstraintLayout = argument as LinearLayoutCompat
                HomeFragment.showEmergencyDialog(changeBtn, selectAutoRenewalConstraintLayout)
            }
            4 -> {
                val subscriberId = target as HomeFragment
                val arg = argument as String
                HomeFragment.openMyPackageDetail(subscriberId, arg)
            }
            5 -> {
                val action = target as InboxActivity
                val binding = argument as ActivityInboxBinding
                // The binding is the activity's own, so the instance method reaches the same views.
                action.toggleSelectAll()
            }
            6 -> {
                val personalInformationActivity = target as PersonalInformationActivity
                val profileInfo = argument as ProfileInfo
                // The bundle carries the two numbers taken from the profile plus a flag set to
                // true, under string keys that the opened screen has to read under the same names.
                val bundle = Bundle()
                bundle.putString(
                        "KEY_MOBILE_NO",
                        profileInfo.nuMobileNo
                )
                bundle.putString(
                        "KEY_CONTACT_MOBILE_NO",
                        profileInfo.contactMobileNo
                )
                bundle.putBoolean(
                        "KEY_IS_EDIT_PROFILE",
                        true
                )
                personalInformationActivity.openActivity(
                        OpenSimActivity::class.java,
                        11,
                        bundle
                )
            }
            7 -> {
                val profileDetailFragment = target as ProfileDetailFragment
                val imageView = argument as AppCompatImageView
                // Copies the referral code held in referralData on the ProfileDetailFragment
                // class. When that data or its code is null, an empty string is copied and the
                // success toast is still shown.
                val clipboard =
                        profileDetailFragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                        "CopyRefCode",
                        ProfileDetailFragment.referralData?.referralCode ?: ""
                )
                clipboard.setPrimaryClip(clip)
                imageView.showToast("Copy Code Success")
            }
            8 -> {
                // Same steps as case 7, except that the cast is to ProfileFriendFragment and the
                // code is read from that class's referralData.
                val profileDetailFragment = target as ProfileFriendFragment
                val imageView = argument as AppCompatImageView
                val clipboard =
                        profileDetailFragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                        "CopyRefCode",
                        ProfileFriendFragment.referralData?.referralCode ?: ""
                )
                clipboard.setPrimaryClip(clip)
                imageView.showToast("Copy Code Success")
            }
            9 -> {
                val creditCardData = target as CreditCardData
                val profilePaymentDetailActivity = argument as ProfilePaymentDetailActivity
                // The card and the activity are passed to a function on the
                // ProfilePaymentDetailActivity class; this branch does not remove the card itself.
                ProfilePaymentDetailActivity.confirmDeleteCard(
                        creditCardData,
                        profilePaymentDetailActivity
                )
            }
            10 -> {
                val mobileNoActivity = target as LoginMobileNoActivity
                val binding = argument as ActivityLoginMobileNoBinding
                mobileNoActivity.sendOtp(binding, mobileNoActivity)
            }
            11 -> {
                val otpActivity = target as LoginOtpActivity
                val otpValue = argument as String
                // The request body combines the activity's stored mobile number and transaction id
                // with the OTP text carried in argument. This branch only starts the request and
                // then returns.
                otpActivity.viewModel
                        .requestLoginBypassOTPData(
                                BypassBody(
                                        otpActivity.mobileNoLogin,
                                        otpActivity.transactionId,
                                        otpValue
                                )
                        )
            }
            12 -> {
                val binding = target as LinearLayoutCompat
                val otpActivity = argument as LoginOtpActivity
                // The keyboard is hidden through the layout before DialogManager shows its dialog,
                // which is built around the activity and the value 3.
                binding.hideKeyboard()
                DialogManager.show(
                        otpActivity,
                        LoginOtpResultHandler(otpActivity, 3)
                )
            }
            13 -> {
                val settingsOtp = target as SettingsOtpActivity
                val otpValue = argument as String
                // When profileInfo is null nothing is sent, and the click has no effect.
                settingsOtp.profileInfo?.let {
                    settingsOtp.loginViewModel.requestLoginBypassOTPData(
                            BypassBody(
                                    it.nuMobileNo,
                                    settingsOtp.emailHint,
                                    otpValue
                            )
                    )
                }
            }
            14 -> {
                val binding = target as LinearLayoutCompat
                val settingsOtp = argument as SettingsOtpActivity
                // Same pattern as case 12 for the settings screen, with a SettingsOtpCallback
                // built around the value 4.
                binding.hideKeyboard()
                DialogManager.show(
                        settingsOtp,
                        SettingsOtpCallback(settingsOtp, 4)
                )
            }
            15 -> {
                val speedToggleActivity = target as SpeedToggleActivity
                val dialog = argument as MaterialDialog
                // Unlike cases 2 and 25, the request starts before the dialog is dismissed.
                speedToggleActivity.viewModel.requsetToggleSpeedChangeData()
                dialog.dismiss()
            }
            16 -> {
                val speedToggleActivity = target as SpeedToggleActivity
                val toggleSpeedBinding = argument as ActivityToggleSpeedBinding
                // The save action is the handler that bindCardClicks installs on btnSaveSetting;
                // it picks the dialog by the switches left.
                toggleSpeedBinding.btnSaveSetting.callOnClick()
            }
            17 -> {
                val updateVersion = target as UpdateVersionActivity
                val configVersionData = argument as ConfigVersionData
                // The configured link is wrapped in an ACTION_VIEW intent, and the system picks
                // the app that opens that URI.
                updateVersion.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(configVersionData.link))
                )
            }
            18 -> {
                val shopFragment = target as ShopFragment
                val linearLayoutCompat = argument as LinearLayoutCompat
                // Copies the text of the string resource text_barcode_tab_code, not a value taken
                // from the clicked item, so every click copies the same resource text for the
                // current locale.
                val clipboard =
                        shopFragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                        "CopyPrivilegeCode",
                        linearLayoutCompat.resources.getText(
                                R.string.text_barcode_tab_code
                        )
                )
                clipboard.setPrimaryClip(clip)
                linearLayoutCompat.showToast("Copy Code Success")
            }
            19 -> {
                val paymentActivity = target as CoinBankingPaymentActivity
                val coinDepositDialog = argument as MaterialDialog
                // Cases 19 to 21 differ only in the activity type. Each refreshes wallet info by
                // passing the activity to its view model, and then closes the deposit dialog.
                paymentActivity.profileViewModel.requestProfileWalletInfoData(paymentActivity)
                coinDepositDialog.dismiss()
            }
            20 -> {
                val coinChangePaymentActivity = target as CoinChangePaymentActivity
                val coinDepositDialog = argument as MaterialDialog
                coinChangePaymentActivity.profileViewModel
                        .requestProfileWalletInfoData(coinChangePaymentActivity)
                coinDepositDialog.dismiss()
            }
            21 -> {
                val coinRecurringPaymentActivity = target as CoinRecurringPaymentActivity
                val coinDepositDialog = argument as MaterialDialog
                coinRecurringPaymentActivity.profileViewModel
                        .requestProfileWalletInfoData(coinRecurringPaymentActivity)
                coinDepositDialog.dismiss()
            }
            22 -> {
                val activity = target as MyPackageDetailActivity
                val actionBtnChecked = argument as AppCompatImageView
                // Cases 22 and 24 forward the activity and the check image to terms functions on
                // their own classes, which decide what is shown.
                MyPackageDetailActivity.showTermsAndConditions(activity, actionBtnChecked)
            }
            23 -> {
                val activity = target as MaterialDialog
                val shopPackageDetailActivity = argument as ShopPackageDetailActivity
                activity.dismiss()
                // The extra is written onto the activity's own launching intent, which is then
                // returned as the result. The caller therefore receives paySuccess set to true
                // together with RESULT_OK before the screen finishes.
                shopPackageDetailActivity.intent.putExtra(
                        "paySuccess", true
                )
                shopPackageDetailActivity.setResult(
                        Activity.RESULT_OK,
                        shopPackageDetailActivity.intent
                )
                shopPackageDetailActivity.finish()
            }
            24 -> {
                val activity = target as ShopPackageDetailActivity
                val actionBtnChecked = argument as AppCompatImageView
                ShopPackageDetailActivity.showTermsDialog(activity, actionBtnChecked)
            }
            25 -> {
                val activity = target as MaterialDialog
                val privilegeActivity = argument as PrivilegeActivity
                // Same order as case 2, for the privilege screen: the dialog is dismissed first,
                // then add-point data is requested.
                activity.dismiss()
                privilegeActivity.profileViewModel.requestProfileAddPointData()
            }
            26 -> {
                val privilegeInfo = target as PrivilegeShopDetailActivity
                val linearLayoutCompat = argument as LinearLayoutCompat
                // Same copy as case 18, except that the clipboard service comes from the activity
                // itself and not from a fragment's context.
                val clipboard =
                        privilegeInfo.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                        "CopyPrivilegeCode",
                        linearLayoutCompat.resources.getText(
                                R.string.text_barcode_tab_code
                        )
                )
                clipboard.setPrimaryClip(clip)
                linearLayoutCompat.showToast("Copy Code Success")
            }
            27 -> {
                // The cast to a function type only checks that target is a function object taking
                // no arguments, because its return type is erased at runtime.
                val setUpAction = target as () -> Unit
                val view = argument as MaterialDialog
                // Cases 27 and else call the function before dismissing, so if the function
                // throws, the dialog stays open.
                setUpAction()
                view.dismiss()
            }
            28 -> {
                val viewModel = target as () -> Unit
                val dialog = argument as MaterialDialog
                // Case 28 dismisses first, so the dialog is already closed when the function runs,
                // even if that function throws.
                dialog.dismiss()
                viewModel()
            }
            else -> {
                // Every code not matched above lands here and behaves like 27. A target that is
                // not a function, or an argument that is not a MaterialDialog, throws
                // ClassCastException at click time.
                val viewModel = target as () -> Unit
                val dialog = argument as MaterialDialog
                viewModel()
                dialog.dismiss()
            }
        }
    }
}
