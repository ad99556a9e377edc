/*
 * Routes each observed result for the package detail screen to the matching UI reaction, with one
 * handler instance per observed stream, picked by branch. Most branches unpack a Resource the same
 * way: LOADING shows the loader, ERROR hides it and shows an error message or dialog, and SUCCESS
 * hides it and updates the activity's fields, views or dialogs. The handler keeps no state of its
 * own. It reads and writes fields on the activity such as packageType, packageData, selectedPrice,
 * walletInfo, creditCards and paymentAdapter, so results that arrive earlier shape how later ones
 * are shown. The config branch starts the discount request, and the discount branch fills price
 * and package data before setupViews.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import androidx.recyclerview.widget.GridLayoutManager
import java.util.Locale
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showErrorDialog
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.localize
import th.com.braravia.android.common.module.payment.api.request.PackageDiscountBody
import th.com.braravia.android.common.module.payment.api.response.ConfigBuyPackageResponse
import th.com.braravia.android.common.module.payment.api.response.CreditCardListResponse
import th.com.braravia.android.common.module.payment.api.response.PackageDiscountResponse
import th.com.braravia.android.common.module.payment.api.response.PaymentGateWayResponse
import th.com.braravia.android.common.module.payment.api.response.SuperDuperPayPaymentResponse
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatDate
import th.com.braravia.android.gomomobile.databinding.ActivityMainDetailPackageBinding
import th.com.braravia.android.gomomobile.module.shop.module.packages.adapter.PackageDetailPaymentAdapter
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

// The branch number selects which observed result of the activity this instance handles.
class PackageDetailResultHandler(
    val activity: MyPackageDetailActivity,
    val branch: Int
) : Function1<Any?, Unit> {
    /**
     * Called with each emitted value. The cast in each branch is unchecked, so a value of another
     * class throws ClassCastException, while a Resource with a different data type fails only when
     * its data fields are read.
     */
    override fun invoke(value: Any?) {
        // Branches 0 to 6 each expect one payload type, and any other number falls to the else
        // branch.
        when (branch) {
            0 -> {
                val result = value as Resource<ConfigBuyPackageResponse>
                when (result.status) {
                    Status.SUCCESS -> {
                        activity.hideLoading()
                        // Falls back to 0 when the response or its inner data is null; branch 2
                        // later checks for 1 before it can show the change-package text.
                        activity.packageType = result.data?.data?.statusId ?: 0
                        // The discount request is made only after config succeeds, so a config
                        // error does not lead to the discount result or its setupViews call from
                        // here.
                        activity.paymentViewModel.requestPackageDiscountData(
                            PackageDiscountBody(activity.payFor, activity.myPackageId)
                        )
                    }
                    Status.ERROR -> {
                        activity.hideLoading()
                        activity.showErrorDialog(result.message.toString(), null)
                    }
                    Status.LOADING -> {
                        activity.showLoading()
                    }
                }
            }
            1 -> {
                val result = value as Resource<CreditCardListResponse>
                when (result.status) {
                    Status.SUCCESS -> {
                        activity.hideLoading()
                        val creditCardResponse = result.data
                        if (creditCardResponse != null) {
                            val data = creditCardResponse.data
                            // A null or empty card list leaves the existing creditCards and
                            // adapter untouched, so the previous list stays on screen.
                            if (data != null && data.size > 0) {
                                val creditCards = activity.creditCards
                                // Cleared before refilling so that repeated successes replace the
                                // cards rather than append to them.
                                creditCards.clear()
                                creditCards.addAll(data)
                                activity.selectPaymentChannel(-1)
                                val activityMainDetailPackageBinding = activity.binding as ActivityMainDetailPackageBinding
                                val packageDetailPaymentAdapter = PackageDetailPaymentAdapter(
                                    activity,
                                    creditCards,
                                    activity.walletInfo?.coin ?: ""
                                )
                                activity.paymentAdapter = packageDetailPaymentAdapter
                                val recyclerView = activityMainDetailPackageBinding.rvPayment
                                recyclerView.adapter = packageDetailPaymentAdapter
                                recyclerView.layoutManager = GridLayoutManager(activity, 1)
                                // The click listener is attached through the activity's
                                // paymentAdapter property after the adapter has been assigned and
                                // bound to the RecyclerView.
                                val packageDetailPaymentAdapter2 = activity.paymentAdapter
                                if (packageDetailPaymentAdapter2 != null) {
                                    packageDetailPaymentAdapter2.clickListener = PaymentChannelClickListener(activity)
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        // On a card-list error this calls the activity's own showDialog instead of
                        // showing the result message.
                        activity.showDialog()
                        activity.hideLoading()
                    }
                    Status.LOADING -> {
                        activity.showLoading()
                    }
                }
            }
            2 -> {
                val result = value as Resource<SuperDuperPayPaymentResponse>
                when (result.status) {
                    Status.SUCCESS -> {
                        activity.hideLoading()
                        result.data?.let { response ->
                            val paymentData = response.data
                            if (paymentData != null) {
                                // Stores transactionId in payUrl, or an empty string when it is
                                // null, before the method is checked, so both the coin path and
                                // the non-coin path leave it set.
                                activity.payUrl = paymentData.transactionId ?: ""
                                // A coin payment ends with a success dialog. Any other method,
                                // including null, opens the returned URL in the in-app web view
                                // instead.
                                if (response.data?.method == "coin") {
                                    // Only packageType 1 with a package of type 0 shows the
                                    // change-package text. For example, packageType 1 with type 2,
                                    // or packageType 0, falls through to the you-have-got text
                                    // below.
                                    if (activity.packageType == 1) {
                                        activity.packageData?.let {
                                            if (it.type == 0) {
                                                val title = activity.getString(R.string.text_package_item_thank_you_for_buy)
                                                val detailText = activity.getString(R.string.text_you_have_change_package)
                                                val textTitle = activity.packageData?.displayName?.localize() ?: ""
                                                MyPackageDetailActivity.showSuccessDialogWithVisibility(activity, textTitle, detailText, titleText = title)
                                                // Returns from invoke itself, not just from the let
                                                // block, so the generic coin dialog below is
                                                // skipped.
                                                return
                                            }
                                        }
                                    }

                                    val title = activity.getString(R.string.text_package_item_thank_you_for_buy)
                                    val detailText = activity.getString(R.string.text_you_have_got)
                                    // If packageData is null, the dialog is still shown, with an
                                    // empty title.
                                    val textTitle = activity.packageData?.displayName?.localize() ?: ""
                                    MyPackageDetailActivity.showSuccessDialogWithVisibility(activity, textTitle, detailText, titleText = title)
                                } else {
                                    // A null URL leads to nothing further once the loader is
                                    // hidden.
                                    paymentData.url?.let {
                                        UrlSchemeUtility.openAppWebView(activity, it)
                                    }
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        activity.hideLoading()
                        activity.showErrorDialog(result.message.toString(), null)
                    }
                    Status.LOADING -> {
                        activity.showLoading()
                    }
                }
            }
            3 -> {
                val result = value as Resource<PaymentGateWayResponse>
                when (result.status) {
                    Status.SUCCESS -> {
                        activity.hideLoading()
                        result.data?.let { paymentResponse ->
                            val data = paymentResponse.data ?: return
                            // statusId 1 leads to a success dialog. Values 0 and 3 both show the
                            // wait-for-confirmation texts, but with different follow-up actions.
                            // Any other value shows the payment-fail message.
                            when (data.statusId) {
                                1 -> {
                                    // When packageData is null, status 1 ends without any dialog.
                                    activity.packageData?.let {
                                        // Recurring packages of type 3 get a day-count title and
                                        // the end date, and every other package gets the
                                        // name-and-price title.
                                        if (it.recurringFlagPackage == "Y" && it.type == 3) {
                                            if (AppLanguage.getInstance().currentLanguageCode == "th") {
                                                val title = activity.getString(R.string.text_package_item_thank_you_for_buy)
                                                val detailText = activity.getString(R.string.text_you_have_got)
                                                // The Thai title puts the Thai name first, then the
                                                // duration and the day unit. The English branch
                                                // below puts the duration and the lowercased unit
                                                // first and then the English name.
                                                val textTitle = "${it.displayName?.th} ${it.duration} ${activity.resources.getString(R.string.text_day_unit_many)}"
                                                // Formats the end date with the current language's
                                                // Locale and adds a Thai suffix. The English variant
                                                // below uses an empty string when endDate is null.
                                                val textDetail = "${data.endDate?.formatDate("dd/MM/yy | HH:mm:ss", Locale(AppLanguage.getInstance().currentLanguageCode))} น."
                                                MyPackageDetailActivity.showSuccessDialog(activity, textTitle, detailText, titleText = title, endDate = textDetail)
                                            } else {
                                                val title = activity.getString(R.string.text_package_item_thank_you_for_buy)
                                                val detailText = activity.getString(R.string.text_you_have_got)
                                                val textTitle = "${it.duration} ${activity.resources.getString(R.string.text_day_unit_many).lowercase()} ${it.displayName?.en}"
                                                val textDetail = data.endDate?.formatDate("dd/MM/yy | HH:mm:ss", Locale(AppLanguage.getInstance().currentLanguageCode)) ?: ""
                                                MyPackageDetailActivity.showSuccessDialog(activity, textTitle, detailText, titleText = title, endDate = textDetail)
                                            }
                                        } else {
                                            // Shows the discounted selectedPrice when branch 5 set
                                            // it, or else the package price. For example,
                                            // displayName Basic with selectedPrice null and price
                                            // 199 gives Basic, a line break, then 199 PACKAGE.
                                            val textTitle = "${it.displayName?.localize()}\n${activity.selectedPrice ?: it.price} PACKAGE"
                                            val title = activity.getString(R.string.text_pay_package_success)
                                            MyPackageDetailActivity.showSuccessDialogWithVisibility(activity, textTitle, title)
                                        }
                                    }
                                }
                                0 -> {
                                    val title = activity.getString(R.string.text_payment_title_wait_confirm)
                                    val detailText = activity.getString(R.string.text_payment_title_wait_confirm_sms)
                                    // The confirm dialog runs PaymentWaitSmsAction. Status 3 below
                                    // uses the same texts but runs PaymentPendingAction.
                                    DialogManager.showConfirm(activity, title, detailText, PaymentWaitSmsAction(activity))
                                }
                                3 -> {
                                    val title = activity.getString(R.string.text_payment_title_wait_confirm)
                                    val detailText = activity.getString(R.string.text_payment_title_wait_confirm_sms)
                                    DialogManager.showConfirm(activity, title, detailText, PaymentPendingAction(activity))
                                }
                                else -> {
                                    // Any unlisted statusId, such as 2 or -1, lands here with
                                    // PaymentFailStatusAction, which differs from the
                                    // PaymentFailDialogAction used when the request itself errors.
                                    DialogManager.showMessage(
                                        activity,
                                        activity.getString(R.string.text_payment_fail),
                                        PaymentFailStatusAction(activity)
                                    )
                                }
                            }
                        }
                    }
                    Status.ERROR -> {
                        activity.hideLoading()
                        DialogManager.showMessage(
                            activity,
                            activity.resources.getString(R.string.text_payment_fail),
                            PaymentFailDialogAction(activity)
                        )
                    }
                    Status.LOADING -> {
                        activity.showLoading()
                    }
                }
            }
            4 -> {
                // Only the status and message are read, so the data type is left as a star
                // projection.
                val result = value as Resource<*>
                when (result.status) {
                    Status.SUCCESS -> {
                        activity.hideLoading()
                        activity.packageData?.let {
                            val textTitle = "${it.displayName?.localize()}\n${activity.selectedPrice ?: it.price} PACKAGE"
                            val title = activity.getString(R.string.dialog_buy_package_success)
                            MyPackageDetailActivity.showSuccessDialogWithVisibility(activity, textTitle, title)
                        }
                    }
                    Status.ERROR -> {
                        activity.hideLoading()
                        activity.showErrorDialog(result.message.toString(), null)
                    }
                    Status.LOADING -> {
                        activity.showLoading()
                    }
                }
            }
            5 -> {
                val result = value as Resource<PackageDiscountResponse>
                when (result.status) {
                    Status.SUCCESS -> {
                        activity.hideLoading()
                        // Both fields are overwritten even when the response carries null. A null
                        // price makes later titles fall back to the package price, and a null
                        // packageData stops the let-guarded success dialogs.
                        activity.selectedPrice = result.data?.data?.price
                        activity.packageData = result.data?.data?.packageData
                        // setupViews runs after both fields are set, so the views see the
                        // discounted price and the returned package.
                        activity.setupViews()
                    }
                    else -> {
                        activity.hideLoading()
                        activity.setupViews()
                    }
                }
            }
            6 -> {
                (value as ProfileWalletInfo?)?.let { walletData ->
                    activity.walletInfo = walletData
                    walletData.coin.toDouble()
                    val activityMainDetailPackageBinding = activity.binding as ActivityMainDetailPackageBinding
                    // If the payment adapter has not been built yet, only walletInfo is kept, and
                    // branch 1 reads it when it creates the adapter. Otherwise the balance is
                    // pushed into the adapter and every row is redrawn.
                    activity.paymentAdapter?.let {
                        it.myCoin = walletData.coin
                        it.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                // Handles any branch number outside 0 to 6. It builds the same success titles as
                // status 1 in branch 3, but without an end date.
                val result = value as Resource<*>
                when (result.status) {
                    Status.SUCCESS -> {
                        activity.hideLoading()
                        activity.packageData?.let {
                            if (it.recurringFlagPackage == "Y" && it.type == 3) {
                                if (AppLanguage.getInstance().currentLanguageCode == "th") {
                                    val title = activity.getString(R.string.text_package_item_thank_you_for_buy)
                                    val detailText = activity.getString(R.string.text_you_have_got)
                                    val textTitle = "${it.displayName?.th} ${it.duration} ${activity.resources.getString(R.string.text_day_unit_many)}"
                                    MyPackageDetailActivity.showSuccessDialog(activity, textTitle, detailText, titleText = title)
                                } else {
                                    val title = activity.getString(R.string.text_package_item_thank_you_for_buy)
                                    val detailText = activity.getString(R.string.text_you_have_got)
                                    val textTitle = "${it.duration} ${activity.resources.getString(R.string.text_day_unit_many).lowercase()} ${it.displayName?.en}"
                                    MyPackageDetailActivity.showSuccessDialog(activity, textTitle, detailText, titleText = title)
                                }
                            } else {
                                val textTitle = "${it.displayName?.localize()}\n${activity.selectedPrice ?: it.price} PACKAGE"
                                val title = activity.getString(R.string.text_pay_package_success)
                                MyPackageDetailActivity.showSuccessDialogWithVisibility(activity, textTitle, title)
                            }
                        }
                    }
                    Status.ERROR -> {
                        activity.hideLoading()
                        // An error calls the activity's showDialog after hiding the loader, the
                        // same pair branch 1 uses in the opposite order.
                        activity.showDialog()
                    }
                    Status.LOADING -> {
                        activity.showLoading()
                    }
                }
            }
        }
    }
}
