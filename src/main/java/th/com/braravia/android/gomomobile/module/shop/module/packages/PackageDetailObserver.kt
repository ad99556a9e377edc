/*
 * Turns the emissions of the package detail screen's data sources into loading overlays, dialogs
 * and state changes on a ShopPackageDetailActivity, picking the handler by the integer kind given
 * at construction. invoke casts the emitted value to the type for that kind, then runs inside the
 * activity and maps LOADING, SUCCESS and ERROR onto its overlay, dialogs and fields. The handlers
 * share the activity's state: kind 1 sets paymentType and kind 4 fills creditCards, and kind 2
 * reads both when it picks a success dialog. Kind 0 fills packageData when kind 1 has requested
 * the package list for a screen opened from history. Kind 7 takes a bare ProfileWalletInfo, not a
 * Resource, and the else branch reacts only to errors.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import java.util.Locale
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showErrorDialog
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.localize
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.module.packages.model.response.data.PackageNewData
import th.com.braravia.android.common.module.payment.api.response.BuyPackageResponse
import th.com.braravia.android.common.module.payment.api.response.ConfigBuyPackageResponse
import th.com.braravia.android.common.module.payment.api.response.CreditCardListResponse
import th.com.braravia.android.common.module.payment.api.response.PaymentGateWayResponse
import th.com.braravia.android.common.module.payment.api.response.SuperDuperPayPaymentResponse
import th.com.braravia.android.common.module.profile.model.response.data.FavouriteData
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatDate
import th.com.braravia.android.gomomobile.databinding.ActivityPackageDetailBinding
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

/**
 * Observer callbacks of [ShopPackageDetailActivity]; [kind] selects which result is handled.
 */
class PackageDetailObserver(
    private val kind: Int,
    private val activity: ShopPackageDetailActivity,
) : (Any?) -> Unit {

    /**
     * Each instance is built for one kind, so the same method serves as several different
     * observers.
     */
    override fun invoke(it: Any?) {
        // The casts below are unchecked because generic arguments are erased. The cast checks only
        // that the value is a Resource, so a kind paired with the wrong data type fails later,
        // when a field of the data is read.
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            // Each branch runs with the activity as receiver so its members can be used directly.
            // The trailing Unit after each when makes every branch return Unit.
            0 -> activity.run {
                // Loads the package groups and finds the package whose packageId equals
                // packageHistoryId, so the screen can be rebuilt from a history entry.
                it as Resource<List<PackageNewData>>; when (it.status) {
                Status.LOADING -> {
                    showLoading(this)
                }

                Status.SUCCESS -> {
                    hideLoading(this)
                    // When data is null, neither packageData nor the views are touched, and the
                    // loading overlay is only hidden.
                    it.data?.let { packageTypes ->
                        for (loop in packageTypes.indices) {
                            val packageCard = packageTypes[loop]
                            // Only groups whose packageList is non-null take part. A null list
                            // becomes a size of 0 in the check below and is skipped.
                            val packageList = packageCard.packageList?.filter { packageData ->
                                packageData.packageId == packageHistoryId
                            }
                            // Example: with groups [A(empty), B(ids 7, 9)] and packageHistoryId 9,
                            // A gives size 0, B gives size 1, and packageData becomes B's package
                            // 9.
                            if ((packageList?.size
                                    ?: 0) > 0
                            ) {
                                packageData = packageList?.get(0)
                                packageCard.packageType
                                // The break stops at the first matching group, so a duplicate id
                                // in a later group is ignored.
                                break
                            }
                        }
                        // setupViews runs even when no group matched, and then packageData keeps
                        // its earlier value.
                        setupViews()
                    }
                }

                Status.ERROR -> {
                    hideLoading(this)
                    showDialog()
                }
            }; Unit
            }

            1 -> activity.run {
                // Handles the buy configuration, which sets the payment type and builds the
                // optional custom popup before the views are set up.
                it as Resource<ConfigBuyPackageResponse>; when (it.status) {
                Status.LOADING -> showLoading(this)
                Status.SUCCESS -> {
                    hideLoading(this)
                    // A missing response or statusId gives 0. Kind 2 later compares this value
                    // with 1.
                    paymentType = it.data?.data?.statusId ?: 0
                    it.data?.data?.popupData?.apply {
                        // Only the exact string "DANGER" picks the red icon. Any other value,
                        // including null, picks the yellow one.
                        dialogIconRes = when (icon) {
                            "DANGER" -> R.drawable.icon_alert_red
                            else -> R.drawable.icon_alert_yellow
                        }
                        // A null showPopup turns the custom dialog off.
                        useCustomDialog = showPopup ?: false
                        // Thai text makes the popup blocking, with no confirm button and no
                        // dismissal. Every other language gets a dismissable dialog with a confirm
                        // button. A null message gives empty strings.
                        if (AppLanguage.getInstance().currentLanguageCode == "th") {
                            showConfirmButton = false
                            isDismissable = false
                            dialogTitle = message?.headerTH ?: ""
                            dialogMessage = message?.titleTH ?: ""
                            dialogButtonText = message?.contentTH ?: ""
                        } else {
                            showConfirmButton = true
                            isDismissable = true
                            dialogTitle = message?.headerEN ?: ""
                            dialogMessage = message?.titleEN ?: ""
                            dialogButtonText = message?.contentEN ?: ""
                        }
                    }
                    // A screen opened from history has no packageData yet. It hides i and requests
                    // the package list, so kind 0 can find the package and call setupViews itself.
                    if (!isFromHistory) setupViews() else {
                        (binding as ActivityPackageDetailBinding).i.setGone()
                        shopViewModel.requestPackageListData(this)
                    }
                }

                Status.ERROR -> {
                    hideLoading(this)
                    showErrorDialog(it.message.toString(), null)
                }
            }; Unit
            }

            2 -> activity.run {
                // Handles the payment request. Coin or crystal payments finish in the app, and
                // every other method opens a web view.
                it as Resource<SuperDuperPayPaymentResponse>; when (it.status) {
                Status.LOADING -> {
                    showLoading(this)
                }

                Status.SUCCESS -> {
                    hideLoading(this)
                    // The comparison ignores case, so "Coin" or "crystal" also match. A null
                    // method matches neither and goes to the web view branch.
                    if (it.data?.data?.method.equals("coin", true) || it.data?.data?.method.equals("CRYSTAL", true)) {
                        val currentPackage = packageData
                        val creditCardList = creditCards
                        // A recurring package of type 3 gets the dated dialog, with its expiry
                        // time formatted in the current language's locale.
                        if (currentPackage?.recurringFlagPackage == "Y"
                            && packageData?.type == 3
                        ) {
                            // Both sub-branches show the same text. The only difference is that
                            // the branch with no default INTERNET_BANKING card among creditCards
                            // passes height 36.
                            if ((creditCardList.filter { cardList ->
                                    cardList.isDefault == true && cardList.method == "INTERNET_BANKING"
                                }).isNotEmpty()
                            ) {
                                // Thai puts the name before the duration and adds a suffix to the
                                // time. Example: name X and duration 30 give "X 30 " followed by
                                // the day unit string. English puts the duration and the
                                // lowercased day unit before the English name.
                                if (AppLanguage.getInstance().currentLanguageCode ==
                                    "th") {
                                    showPurchaseSuccessDialog(
                                        packageName = packageData?.displayName?.th + " " + packageData?.duration + " " + resources.getString(
                                            R.string.text_day_unit_many),
                                        message = resources.getString(R.string.text_you_have_got),
                                        title = resources.getString(R.string.text_package_item_thank_you_for_buy),
                                        expire = "${it.data?.data?.endDate?.formatDate("dd/MM/yy | HH:mm:ss", Locale(AppLanguage.getInstance().currentLanguageCode))} น.",
                                    )
                                } else
                                    showPurchaseSuccessDialog(
                                        packageName = packageData?.duration.toString() + " " +
                                                resources.getString(R.string.text_day_unit_many)
                                                    .lowercase() + " " + packageData?.displayName?.en,
                                        message = resources.getString(R.string.text_you_have_got),
                                        title = resources.getString(R.string.text_package_item_thank_you_for_buy),
                                        expire = it.data?.data?.endDate?.formatDate("dd/MM/yy | HH:mm:ss", Locale(AppLanguage.getInstance().currentLanguageCode)) ?: "",
                                    )
                                // Each coin or crystal success path asks for fresh wallet info,
                                // because the balance has changed.
                                profileViewModel.requestProfileWalletInfoData(this)
                            } else {
                                if (AppLanguage.getInstance().currentLanguageCode ==
                                    "th") {
                                    showPurchaseSuccessDialog(
                                        packageName = packageData?.displayName?.th + " " + packageData?.duration
                                            .toString() + " " + resources.getString(R.string.text_day_unit_many),
                                        message = resources.getString(R.string.text_you_have_got),
                                        title = resources.getString(R.string.text_package_item_thank_you_for_buy),
                                        expire = "${it.data?.data?.endDate?.formatDate("dd/MM/yy | HH:mm:ss", Locale(AppLanguage.getInstance().currentLanguageCode))} น.",
                                        height = 36
                                    )
                                } else
                                    showPurchaseSuccessDialog(
                                        packageName = packageData?.duration.toString() + " " +
                                                resources.getString(R.string.text_day_unit_many)
                                                    .lowercase() + " " + packageData?.displayName?.en,
                                        message = resources.getString(R.string.text_you_have_got),
                                        title = resources.getString(R.string.text_package_item_thank_you_for_buy),
                                        expire = it.data?.data?.endDate?.formatDate("dd/MM/yy | HH:mm:ss", Locale(AppLanguage.getInstance().currentLanguageCode)) ?: "",
                                        height = 36
                                    )
                                profileViewModel.requestProfileWalletInfoData(this)
                            }
                        } else if (paymentType == 1 && packageData?.type == 0) {
                            showPurchaseSuccessDialog(
                                packageName = packageData?.displayName?.localize() ?: "",
                                message = resources.getString(R.string.text_you_have_change_package),
                                title = resources.getString(R.string.text_package_item_thank_you_for_buy),
                                height = 20
                            )
                            profileViewModel.requestProfileWalletInfoData(this)
                        } else {
                            showPurchaseSuccessDialog(
                                packageName = packageData?.displayName?.localize() ?: "",
                                message = resources.getString(R.string.text_you_have_got),
                                title = resources.getString(R.string.text_package_item_thank_you_for_buy),
                                height =
                                20
                            )
                            profileViewModel.requestProfileWalletInfoData(this)
                        }
                    } else {
                        // orderId keeps the transaction id for after the web view. A null
                        // transactionId stores an empty string.
                        it.data?.data?.let { data ->
                            orderId = data.transactionId ?: ""
                        }
                        // A null url becomes the text "null" through toString.
                        UrlSchemeUtility.openAppWebView(
                            this,
                            it.data?.data?.url.toString()
                        )
                    }
                }

                Status.ERROR -> {
                    hideLoading(this)
                    showErrorDialog(it.message.toString(), null)
                }
            }; Unit
            }

            3 -> activity.run {
                // Handles a direct purchase. It refreshes the wallet, signals success through
                // purchaseSuccessData and shows the end date, using an empty string when the date
                // is missing.
                it as Resource<BuyPackageResponse>; when (it.status) {
                Status.LOADING -> {
                    showLoading(this)
                }

                Status.SUCCESS -> {
                    hideLoading(this)
                    profileViewModel.requestProfileWalletInfoData(this)
                    purchaseSuccessData.value = true
                    val info = it.data?.data?.endDate ?: ""
                    showPurchaseSuccess(info)
                }

                Status.ERROR -> {
                    hideLoading(this)
                    showErrorDialog(it.message.toString(), null)
                }
            }; Unit
            }

            4 -> activity.run {
                // Replaces the cached card list and redraws the payment options.
                it as Resource<CreditCardListResponse>; when (it.status) {
                Status.LOADING -> {
                    showLoading(this)
                }

                Status.SUCCESS -> {
                    hideLoading(this)
                    it.data?.let { response ->
                        val creditCardList = response.data
                        // A null or empty list leaves the earlier cards, the buy button and the
                        // payment list unchanged.
                        if (creditCardList != null && creditCardList.size > 0) {
                            // The list is cleared before addAll, so repeated emissions replace the
                            // cards rather than adding duplicates.
                            creditCards.clear()
                            creditCards.addAll(creditCardList)
                            // The buy button is updated with -1 before the payment list is rebuilt
                            // from the new cards.
                            updateBuyButton(-1)
                            setPaymentRv()
                        }
                    }
                }

                Status.ERROR -> {
                    showDialog()
                    hideLoading(this)
                }
            }; Unit
            }

            5 -> activity.run {
                // Handles the payment gateway result, which is chosen by statusId.
                it as Resource<PaymentGateWayResponse>; when (it.status) {
                Status.LOADING -> {
                    showLoading(this)
                }

                Status.SUCCESS -> {
                    hideLoading(this)
                    it.data?.data?.apply {
                        // 1 means success and shows the end date. 0 and 3 both show the
                        // wait-for-SMS confirmation but pass different actions. Any other id,
                        // including null, shows the payment-failed message.
                        when (statusId) {
                            1 ->
                                showPurchaseSuccess(endDate ?: "")
                            0 ->
                                DialogManager.showConfirm(
                                    this@run,
                                    getString(R.string.text_payment_title_wait_confirm),
                                    getString(R.string.text_payment_title_wait_confirm_sms),
                                    PaymentWaitSmsAction(this@run)
                                )
                            3 ->
                                DialogManager.showConfirm(
                                    this@run,
                                    getString(R.string.text_payment_title_wait_confirm),
                                    getString(R.string.text_payment_title_wait_confirm_sms),
                                    PaymentPendingAction(this@run)
                                )
                            else ->
                                DialogManager.showMessage(
                                    this@run,
                                    getString(R.string.text_payment_fail),
                                    PaymentFailStatusAction(this@run)
                                )
                        }
                    }
                }

                // A failed request also shows the payment-failed message, but with a different
                // action from a failed status.
                Status.ERROR -> {
                    hideLoading(this)
                    DialogManager.showMessage(
                        this@run,
                        getString(R.string.text_payment_fail),
                        PaymentFailDialogAction(this@run)
                    )
                }
            }; Unit
            }

            6 -> activity.run {
                // Checks whether the current package is already a favourite, and if so disables c
                // and dims it to half opacity.
                it as Resource<FavouriteData>; when (it.status) {
                Status.LOADING -> {
                    showLoading(this)
                }

                Status.SUCCESS -> {
                    hideLoading(this)
                    it.data?.let { favouriteData ->
                        val favourite =
                            favouriteData.favorites.filter { favourites -> favourites.itemId == packageData?.packageId }
                        // No match leaves c as it was, so it can only be disabled here, never
                        // enabled again.
                        if (favourite.isNotEmpty()) {
                            (binding as ActivityPackageDetailBinding).c.isEnabled =
                                false
                            (binding as ActivityPackageDetailBinding).c.alpha = .5f
                        }
                    }
                }

                Status.ERROR -> {
                    hideLoading(this)
                    // An error with code 400 gets the same disabled state as a package that is
                    // already a favourite. Other error codes show the generic dialog.
                    if (it.code == 400) {
                        (binding as ActivityPackageDetailBinding).c.isEnabled = false
                        (binding as ActivityPackageDetailBinding).c.alpha = .5f
                    } else
                        showDialog()
                }
            }; Unit
            }

            7 -> activity.run {
                // A null value is ignored.
                it as ProfileWalletInfo?; it?.let { walletInfo ->
                (binding as ActivityPackageDetailBinding).let { activityPackageDetailBinding ->
                    coinBalance = walletInfo.coin.toDouble()
                    crystalBalance = walletInfo.crystal.toDouble()
                    // The raw strings are shown as they are, without formatting.
                    activityPackageDetailBinding.n.text = walletInfo.coin

                    activityPackageDetailBinding.o.text = walletInfo.crystal

                    // Skipped while the adapter is null. Otherwise it gets the new coin string and
                    // is refreshed.
                    paymentChannelAdapter?.apply {
                        myCoin = walletInfo.coin
                        refresh()
                    }
                }
            }; Unit
            }

            else -> activity.run {
                // Any kind not matched above reacts only to errors. It ignores loading and
                // success, so this branch never shows the loading overlay.
                it as Resource<*>; when (it.status) {
                Status.ERROR -> {
                    hideLoading(this)
                    showDialog()
                }

                Status.LOADING -> Unit
                Status.SUCCESS -> Unit
            }; Unit
            }
        }
    }
}
