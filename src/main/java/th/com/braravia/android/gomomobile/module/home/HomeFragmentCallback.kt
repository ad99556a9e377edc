/*
 * Handles results delivered to the home screen, acting as a one-argument function whose branch
 * number, fixed at construction, decides how the data is read. Branches 0, 5, 6 and any other
 * number treat data as a Resource whose status shows or dismisses the fragment's loading dialog.
 * On success or error those branches also open dialogs or start further view-model requests.
 * Branches 1 to 4 take nullable avatar, notification, wallet and profile data and write it into
 * the fragment's binding, skipping the update on null. Navigation goes through the fragment's
 * listener.gotoHelpCenter with a keyword.
 */
package th.com.braravia.android.gomomobile.module.home

import android.graphics.Paint
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.NoWhenBranchMatchedException

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.disMissLoadingDialog
import th.com.braravia.android.common.dialog.showChildDialog
import th.com.braravia.android.common.dialog.showLoadingDialog
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.glide.GlideApp
import th.com.braravia.android.common.module.profile.model.response.EmergencyResponse
import th.com.braravia.android.common.module.profile.model.response.SettingFlagResponse
import th.com.braravia.android.common.module.profile.model.response.data.AvatarEntityInfo
import th.com.braravia.android.common.module.profile.model.response.data.NotificationData
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatDate
import th.com.braravia.android.common.utils.parseDate
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.common.widget.GradientTextView
import th.com.braravia.android.gomomobile.utils.WebViewClientDelegate
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

import timber.log.Timber

/**
 * Implementing the (Any?) -> Unit type lets one instance stand wherever such a callback is taken.
 * In the Resource branches a null or wrongly typed data fails the cast with an exception. In
 * branches 1 to 4 a null data is skipped, but a wrong type still throws.
 */
class HomeFragmentCallback(@JvmField val fragment: HomeFragment, @JvmField val branch: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (branch) {
            0 -> {
                val resource = data as Resource<*>
                // The status decides between the result, the loading dialog and the error handling.
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Success closes the loading dialog opened by the LOADING status before
                        // the result dialog is shown.
                        fragment.disMissLoadingDialog()
                        val context = fragment.requireContext()
                        // The host's "EMERGENCY" event moves the main screen to the shop page.
                        val onEmergencySuccessShop = {
                            fragment.listener.gotoHelpCenter("EMERGENCY")
                        }
                        val dialog = MaterialDialog(context)
                        // With automatic dismissal off, the dialog closes only through the
                        // explicit dismiss in the OK listener below.
                        dialog.noAutoDismiss()
                        dialog.cornerRadius(context.resources.getDimension(R.dimen.default_padding_margin))
                        dialog.customView(R.layout.dialog_emergency_success, noVerticalPadding = true)
                        val btnOk = dialog.findViewById<AppButton>(R.id.btnOk)
                        val tvTitleBuySuccess = dialog.findViewById<GradientTextView>(R.id.tvTitleBuySuccess)
                        // Only the exact code "en" swaps the title to font_number_bold; every
                        // other language keeps the font from the layout.
                        if (AppLanguage.getInstance().currentLanguageCode == "en") {
                            tvTitleBuySuccess.typeface = ResourcesCompat.getFont(context, R.font.font_number_bold)
                        }
                        btnOk.setOnClickListener {
                            // The dialog is dismissed before the host is told, so it is already
                            // gone when the host reacts.
                            dialog.dismiss()
                            onEmergencySuccessShop()
                        }
                        dialog.show()
                    }
                    Status.LOADING -> {
                        fragment.showLoadingDialog()
                    }
                    Status.ERROR -> {
                        fragment.disMissLoadingDialog()
                        // The code is read from the error's data. When the data is null or the
                        // code is neither 406 nor 407, the error ends with the loading dialog
                        // closed and nothing shown.
                        when ((resource.data as EmergencyResponse?)?.statusCode) {
                            406 -> {
                                // For 406 the warning gets an empty button text and a click action
                                // that does nothing.
                                DialogManager.warningUsageEmergency(
                                    context = fragment.requireContext(),
                                    warningTitle = fragment.resources.getString(R.string.text_warning_usage_emergency_full_title),
                                    warningDetail = fragment.resources.getString(R.string.text_warning_usage_emergency_full_detail),
                                    warningButtonText = "",
                                    onButtonClick = { }
                                )
                            }
                            407 -> {
                                // For 407 the button leads to the host with the same "EMERGENCY"
                                // keyword as the success dialog.
                                DialogManager.warningUsageEmergency(
                                    context = fragment.requireContext(),
                                    warningTitle = fragment.resources.getString(R.string.text_waring_using_emergency_title),
                                    warningDetail = fragment.resources.getString(R.string.text_waring_using_emergency_detail),
                                    onButtonClick = { fragment.listener.gotoHelpCenter("EMERGENCY") },
                                    warningButtonText = fragment.resources.getString(R.string.text_package_go_to_shop)
                                )
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // A null avatar leaves all four views with what they showed before.
            1 -> {
                (data as AvatarEntityInfo?)?.let { avatarEntity ->
                    with(fragment.binding) {
                        // DiskCacheStrategy.ALL keeps both the downloaded source and the
                        // transformed result on disk, so later loads of the same URL can be served
                        // from cache.
                        GlideApp.with(fragment).load(avatarEntity.thumbnail)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(thumbnail)
                        GlideApp.with(fragment).load(avatarEntity.background)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(backgroundImage)
                        GlideApp.with(fragment).load(avatarEntity.image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(avatarProfile)
                        // The movie is loaded as an animated GIF with no transformation. Both
                        // listener methods return false, which lets Glide carry on with its own
                        // handling: on success it puts the GIF into movie, and on failure it
                        // applies the target's failure handling.
                        GlideApp.with(fragment).asGif().dontTransform().load(avatarEntity.movie)
                            .listener(object : RequestListener<GifDrawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<GifDrawable>?,
                                    isFirstResource: Boolean
                                ): Boolean = false

                                override fun onResourceReady(
                                    resource: GifDrawable?,
                                    model: Any?,
                                    target: Target<GifDrawable>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean = false
                            })
                            .into(movie)
                    }
                }
            }
            2 -> {
                (data as List<NotificationData>?)?.let { notificationList ->

                    val phone =
                        fragment.database.mobile ?: ""
                    // When no mobile number is stored, phone is empty. Both filters below also
                    // require a non-empty phoneNumber, so no badge count and no promotion can come
                    // from such a list.
                    Timber.d("notificationDataList size ${notificationList.count()}")

                    with(fragment.binding) {

                        // A createAt that cannot be parsed falls back to the current time, giving
                        // a difference near zero, so it is never counted as expired. 2592000000 ms
                        // is 30 × 24 × 3600 × 1000, so an item 31 days old gives 2678400000 and is
                        // expired.
                        val expiredList = notificationList.filter {
                            val timeStampFormat =
                                it.createAt.parseDate()?.time
                                        ?: System.currentTimeMillis()
                            val diffTime = System.currentTimeMillis() - timeStampFormat
                            // older than 30 days
                            diffTime > 2592000000L
                        }

                        val expiredIDList = arrayListOf<Int>()
                        expiredList.forEach {
                            expiredIDList.add(it.uid)
                        }

                        // When any item has expired, only the deletion is requested, and the badge
                        // and promotion logic in the else branch is skipped for this list.
                        if (expiredList.isNotEmpty()) {
                            fragment.viewModel.deleteNotificationList(
                                context = fragment.requireContext(),
                                expiredIDList
                            )
                        } else {

                            // Unread items are counted only for the current phone. For example,
                            // three unread for this phone and two for another give a badge of 3.
                            val listNotReadFilter =
                                notificationList.filter { it.phoneNumber != "" && it.phoneNumber == phone && !it.isReaded }

                            if (listNotReadFilter.isNotEmpty()) {
                                val num = listNotReadFilter.size
                                // The count is set before the badge is shown, and when clearing,
                                // the badge is hidden before the count is reset. The view is
                                // invalidated after each change.
                                notiTab.setBadgeCount(num)
                                notiTab.invalidate()
                                notiTab.setShowBadge(true)
                                notiTab.invalidate()
                            } else {
                                notiTab.setShowBadge(false)
                                notiTab.invalidate()
                                notiTab.setBadgeCount(0)
                                notiTab.invalidate()
                            }

                            // Sorting by createAt in descending order puts the largest createAt
                            // first, and only that first matching promotion is considered below.
                            val notificationSortedList =
                                notificationList.sortedByDescending { it.createAt }
                            val listPromotionFilter =
                                notificationSortedList.filter { ((it.phoneNumber != "" && it.phoneNumber == phone) && (it.category == "Promotion")) }

                            // If the top promotion has isShow false, no promotion is shown even
                            // when older ones have it true. isTourShown blocks a second dialog
                            // once one has been shown.
                            if (listPromotionFilter.isNotEmpty() && listPromotionFilter[0].isShow && !fragment.isTourShown) {
                                // A top promotion with an empty url shows nothing and leaves
                                // isTourShown false, so a later list can still show one.
                                if (listPromotionFilter[0].url != "") {
                                    // Setting the flag first means any later list skips the
                                    // promotion dialog, whether or not this one is still open.
                                    fragment.isTourShown = true
                                    val activity = fragment.requireActivity()

                                    val webViewUrl = listPromotionFilter[0].url
                                    val uidNoti = listPromotionFilter[0].uid

                                    val notificationPromotionDialog = MaterialDialog(activity)
                                    notificationPromotionDialog.setContentView(R.layout.dialog_notification_promotion)
                                    val webView =
                                        notificationPromotionDialog.findViewById<WebView>(R.id.webViewNotificationPromotion)
                                    val btnOk =
                                        notificationPromotionDialog.findViewById<AppButton>(R.id.btnNotificationBuyNow)
                                    val imgSelect =
                                        notificationPromotionDialog.findViewById<ImageView>(R.id.selectedNotiNotShow)
                                    val btnNotShow =
                                        notificationPromotionDialog.findViewById<ConstraintLayout>(R.id.buttonNotiNotShow)
                                    val cancel =
                                        notificationPromotionDialog.findViewById<ImageView>(R.id.dialogCloseImage)

                                    // The web view is set up through the delegate, muted and kept
                                    // from scrolling before the URL is loaded, so the page opens
                                    // with these settings in place.
                                    val webViewClientDelegate =
                                        WebViewClientDelegate(activity).apply {
                                            initWebView(webView)
                                            mute()
                                            disableScroll()
                                        }
                                    webView.loadUrl(webViewUrl)

                                    // isShow tracks the tick box, not the stored flag. The first
                                    // click sets it true, shows the tick and stores false, and a
                                    // second click clears the tick and stores true again.
                                    var isShow = false
                                    btnNotShow.setOnClickListener {
                                        isShow = !isShow
                                        imgSelect.visibility = if (isShow) View.VISIBLE else View.GONE
                                        // A ticked "do not show" stores the notification as not to
                                        // be shown; the database list then emits the new flag.
                                        fragment.viewModel.updateShowNotificationByUid(uidNoti, fragment.requireContext(), !isShow)
                                    }

                                    // Closing with the cross only cancels, and the show flag stays
                                    // as the tick box last set it.
                                    cancel.setOnClickListener {
                                        notificationPromotionDialog.cancel()
                                    }

                                    btnOk.setOnClickListener {
                                        // The buy-now button cancels the dialog before sending the
                                        // host the "EMERGENCY" keyword, as the emergency dialogs
                                        // do.
                                        notificationPromotionDialog.cancel()
                                        fragment.listener.gotoHelpCenter("EMERGENCY")
                                    }

                                    notificationPromotionDialog.show()
                                }
                            }
                        }
                    }
                }
            }
            // A null wallet leaves the coin, crystal, point and level texts unchanged.
            3 -> {
                (data as ProfileWalletInfo?)?.let {
                    with(fragment.binding) {
                        coinText.text = it.coin
                        crystalText.text = it.crystal

                        pointEarnPointText.text = it.point.toString()
                        pointEarnLevelText.text = it.level.toString()

                        // A non-empty pointExpiredDate is formatted as dd/MM/yy in the app
                        // language and shown after the expiring point amount. An empty one shows
                        // "-" in place of the date, with no amount.
                        if (it.pointExpiredDate.length > 0) {
                            val formatExpirePointDate = it.pointExpiredDate
                                .formatDate("dd/MM/yy", Locale(AppLanguage.getInstance().currentLanguageCode))
                            gotIssuePointsEarnText.apply {
                                // Assigning UNDERLINE_TEXT_FLAG replaces every other paint flag on
                                // the view rather than adding to them, and each branch below does
                                // the same.
                                paintFlags = Paint.UNDERLINE_TEXT_FLAG
                                text = "" + it.expiredPoint + " ${this.resources.getString(R.string.text_profile_home_expire,formatExpirePointDate)}"
                            }
                        } else {
                            gotIssuePointsEarnText.apply {
                                paintFlags = Paint.UNDERLINE_TEXT_FLAG
                                text =
                                    this.resources.getString(R.string.text_profile_home_expire, "-")
                            }
                        }

                        // The test is on the expiring crystal amount, not the date. A non-empty
                        // amount formats crystalExpiredDate, and an empty amount falls through to
                        // showing the date alone.
                        if (it.expireCrystal.length > 0) {
                            val formatExpireCrystalDate = it.crystalExpiredDate
                                .formatDate("dd/MM/yy", Locale(AppLanguage.getInstance().currentLanguageCode))
                            gotCrystalEarnText.apply {
                                paintFlags = Paint.UNDERLINE_TEXT_FLAG
                                text = "" + it.expireCrystal + " ${this.resources.getString(R.string.text_profile_home_expire,formatExpireCrystalDate)}"
                            }
                        } else {
                            if (it.crystalExpiredDate.length > 0) {
                                val locale = Locale(AppLanguage.getInstance().currentLanguageCode)
                                // The date is parsed twice, once to test and once to format. When
                                // parsing fails, null is passed as the format argument.
                                val formatParentLanguageString =
                                    if (it.crystalExpiredDate.parseDate() != null) {
                                        val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yy", locale)
                                        dateFormat.format(
                                            it.crystalExpiredDate.parseDate()!!
                                        )
                                    } else {
                                        null
                                    }
                                gotCrystalEarnText.apply {
                                    paintFlags = Paint.UNDERLINE_TEXT_FLAG
                                    text = this.resources.getString(
                                        R.string.text_profile_home_expire,
                                        formatParentLanguageString
                                    )
                                }
                            } else {
                                // With neither an amount nor a date, the fixed placeholder
                                // xx/xx/xx stands in for the date.
                                gotCrystalEarnText.apply {
                                    paintFlags = Paint.UNDERLINE_TEXT_FLAG
                                    text = this.resources.getString(
                                        R.string.text_profile_home_expire,
                                        "xx/xx/xx"
                                    )
                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                (data as ProfileInfo?)?.let {
                    with(fragment.binding) {
                        containerName.text = it.firstName
                        // isModelPoint decides which of the two containers is visible, and exactly
                        // one is shown in either case.
                        if (it.isModelPoint) {
                            containerNormal.setGone()
                            containerPoint.setVisible()
                        } else {
                            containerNormal.setVisible()
                            containerPoint.setGone()
                        }
                    }
                }
            }
            5 -> {
                when ((data as Resource<*>).status) {
                    Status.SUCCESS -> {
                        fragment.disMissLoadingDialog()
                        // On success the wallet is requested again so the balances refresh, the
                        // host gets "CALL_WALLET", and a success dialog with no positive action is
                        // shown.
                        fragment.viewModel.requestProfileWalletInfoData(fragment.requireContext())
                        fragment.listener.gotoHelpCenter("CALL_WALLET")
                        DialogManager.showSuccessDialog(
                            context = fragment.requireContext(),
                            positiveAction = null
                        )
                    }
                    Status.LOADING -> {
                        fragment.showLoadingDialog()
                    }
                    Status.ERROR -> {
                        fragment.disMissLoadingDialog()
                        // Unlike branch 0, an error here always opens the fragment's child dialog,
                        // whatever the data holds.
                        fragment.showChildDialog()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                // This branch only keeps the loading dialog in step with the status, and the
                // result itself is not read.
                when ((data as Resource<*>).status) {
                    Status.SUCCESS -> {
                        fragment.disMissLoadingDialog()
                    }
                    Status.LOADING -> {
                        fragment.showLoadingDialog()
                    }
                    Status.ERROR -> {
                        fragment.disMissLoadingDialog()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val resource = data as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        // The home tab is fetched again only when the response and its data are
                        // non-null. A success with null data just closes the loading dialog.
                        fragment.disMissLoadingDialog()

                        (resource.data as SettingFlagResponse?)?.data?.let {
                            // The saved flags change what the home tab shows, so it is fetched
                            // again.
                            fragment.viewModel.requestTabHomeData(fragment.requireContext())
                        }
                    }
                    Status.LOADING -> {
                        fragment.showLoadingDialog()
                    }
                    Status.ERROR -> {
                        fragment.disMissLoadingDialog()
                        // An error closes the loading dialog and opens the child dialog, as in
                        // branch 5.
                        fragment.showChildDialog()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
