/*
 * Observes Resource updates for the privilege shop detail screen and routes each one by the type
 * fixed at construction. Each route shows a loading indicator on LOADING, hides it on SUCCESS or
 * ERROR, and then fills views or opens dialogs. The handlers share state through the activity. The
 * detail route stores privilegeInfoData, and the barcode route later reads it for its dialog's
 * header, so the detail request should succeed before a redemption. Every view lookup casts
 * activity.binding to ActivityPrivilegeShopDetailBinding, so the activity's binding must be of
 * that type.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.clicks.ClickDispatcher
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.ActionClickListener
import html.HtmlSpannedHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showImageDialog
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.glide.GlideRequests
import th.com.braravia.android.common.module.profile.model.response.PrivilegeBarcodeResponse
import th.com.braravia.android.common.module.profile.model.response.PrivilegeCategoryInfoResponse
import th.com.braravia.android.common.module.profile.model.response.data.FavouriteData
import th.com.braravia.android.common.module.profile.model.response.data.FavouriteList
import th.com.braravia.android.common.module.profile.model.response.data.PrivilegeBarcodeData
import th.com.braravia.android.common.module.profile.model.response.data.PrivilegeCategoryInfoData
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatDate
import th.com.braravia.android.common.extension.toPhoneFormat
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.gomomobile.databinding.ActivityPrivilegeShopDetailBinding
import th.com.braravia.android.gomomobile.module.shop.ShopBarcodeClickListener
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

/**
 * Handles observed resources: type 0 is the privilege detail, 1 the favourites,
 * any other type the barcode redemption.
 */
class ResourceResultHandler constructor(
    val activity: PrivilegeShopDetailActivity,
    val type: Int
) : (Resource<*>) -> Unit {

  /**
   * The type never changes after construction, so one instance always follows the same route; any
   * value other than 0 or 1, such as 2 or -1, goes to the barcode route.
   */
  override fun invoke(resource: Resource<*>) {

    when (type) {
      0 -> processPrivilegeDetail(resource)
      1 -> processInsertFavourite(resource)
      else -> processBarcode(resource)
    }
  }

  private fun processPrivilegeDetail(resource: Resource<*>) {
    when (resource.status) {
      Status.LOADING -> showLoading(activity)
      Status.SUCCESS -> {
        hideLoading(activity)

        // Loading has already been hidden when these early returns happen, so a null payload
        // leaves the screen unfilled with no spinner and no error dialog.
        val privilegeResponse = resource.data as PrivilegeCategoryInfoResponse? ?: return
        val privilegeData = privilegeResponse.data as PrivilegeCategoryInfoData? ?: return
        val privilegeInfo = privilegeData.privilegeInfo
        val viewBinding = activity.binding as ActivityPrivilegeShopDetailBinding
        val tvUnit = viewBinding.tvUnit
        val tvPoint = viewBinding.tvPoint
        val imgCoin = viewBinding.imgCoin

        // This reads the activity's Int categoryType, which is separate from the String
        // privilegeInfo.categoryType checked for the button label. Only the value 1 hides the
        // coin, point and unit views; any other value shows them.
        if (activity.categoryType == 1) {
          imgCoin.setGone()
          tvPoint.setGone()
          tvUnit.setGone()
        } else {
          imgCoin.setVisible()
          tvPoint.setVisible()
          tvUnit.setVisible()
        }

        // The barcode dialog in processBarcode reads this stored info for its brand name and
        // headline.
        activity.privilegeInfoData = privilegeInfo
        val viewBinding1 = activity.binding as ActivityPrivilegeShopDetailBinding
        val tvDate = viewBinding1.tvDate
        val tvHeader = viewBinding1.tvHeadline
        val tvBrandName = viewBinding1.tvBrandName
        val tvCondition = viewBinding1.tvCondition
        val tvLocation = viewBinding1.tvLocation
        (Glide.with(activity) as GlideRequests)
            .asGlideRequest()
            .load(privilegeInfo.defaultImg)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .into(viewBinding1.imgPrivilege)
        viewBinding1.tvPoint.text = privilegeInfo.points.value.toString()
        // Only the codes "en" and "th" fill the brand, headline, location, condition and
        // activity.message. With any other code, such as "zh", those views keep their previous
        // text and message is not updated.
        val currentLang = AppLanguage.getInstance().currentLanguageCode

        if ((currentLang == "en")) {
          tvBrandName.text = privilegeInfo.brandNameEn
          // On API 24 and above the text goes through HtmlSpannedHelper; older versions use the
          // single-argument Html.fromHtml. Every HTML field below repeats this split.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvHeader.text =
                HtmlSpannedHelper.fromHtml(privilegeInfo.headLineEn)
          } else {
            tvHeader.text = Html.fromHtml(privilegeInfo.headLineEn)
          }

          // Calling toString on the parsed headline drops the spans, so message holds plain text
          // without HTML tags.
          activity.message =
              (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
              ) {
                HtmlSpannedHelper.fromHtml(
                    privilegeInfo.headLineEn
                )
              } else {
                Html.fromHtml(
                    privilegeInfo.headLineEn
                )
              }).toString()

          // Location and condition are rendered as HTML, and their links only respond to taps
          // because of the LinkMovementMethod set further down.
          tvLocation.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlSpannedHelper.fromHtml(privilegeInfo.locationEN)
          } else {
            Html.fromHtml(privilegeInfo.locationEN)
          }
          tvCondition.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlSpannedHelper.fromHtml(privilegeInfo.conditionEN)
          } else {
            Html.fromHtml(privilegeInfo.conditionEN)
          }
        } else if ((currentLang == "th")) {
          tvBrandName.text = privilegeInfo.brandNameTh
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvHeader.text =
                HtmlSpannedHelper.fromHtml(privilegeInfo.headLineTh)
          } else {
            tvHeader.text = Html.fromHtml(privilegeInfo.headLineTh)
          }

          activity.message =
              (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
              ) {
                HtmlSpannedHelper.fromHtml(
                    privilegeInfo.headLineTh
                )
              } else {
                Html.fromHtml(
                    privilegeInfo.headLineTh
                )
              }).toString()

          tvLocation.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlSpannedHelper.fromHtml(privilegeInfo.locationTH)
          } else {
            Html.fromHtml(privilegeInfo.locationTH)
          }
          tvCondition.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlSpannedHelper.fromHtml(privilegeInfo.conditionTH)
          } else {
            Html.fromHtml(privilegeInfo.conditionTH)
          }
        }

        // All four date strings are built whatever the language. The pattern "dd MMM yy" gives a
        // two-digit day, an abbreviated month name in the given locale and a two-digit year.
        val th_activateDate =
            privilegeInfo.activateDate.formatDate("dd MMM yy", Locale("th"))
        val en_activateDate =
            privilegeInfo.activateDate.formatDate("dd MMM yy", Locale("en"))
        val th_deactivateDate =
            privilegeInfo.deactivateDate.formatDate("dd MMM yy", Locale("th"))
        val en_deactivateDate =
            privilegeInfo.deactivateDate.formatDate("dd MMM yy", Locale("en"))

        // Unlike the text fields above, the date falls back to the English form for every code
        // other than "th".
        if ((AppLanguage.getInstance().currentLanguageCode == "th")) {
          tvDate.text = "$th_activateDate - $th_deactivateDate"
        } else {
          tvDate.text = "$en_activateDate - $en_deactivateDate"
        }

        val viewBinding10 = activity.binding as ActivityPrivilegeShopDetailBinding
        val btnExchange = viewBinding10.btnExchange
        // The match is exact and case-sensitive; only "POINT" gets the exchange label, and every
        // other value, null included, gets the redeem label.
        if((privilegeInfo.categoryType == "POINT")){
          btnExchange.text = btnExchange.resources.getString(R.string.text_package_exchange_now)
        } else {
          btnExchange.text = btnExchange.resources.getString(R.string.text_package_redeem_now)
        }
        // The listener is attached before the quota check, so it is set even when the button is
        // later given the disabled style.
        btnExchange.setOnClickListener(

            ClickDispatcher(22, activity)
        )
        // The check runs after the label is set, so it overrides it. Only an explicit 0 replaces
        // the label; null or any positive quota keeps the exchange or redeem text.
        if ((privilegeInfo.quotaRemain != null) && (privilegeInfo.quotaRemain == 0)) {
          btnExchange.text = btnExchange.resources.getString(R.string.text_package_empty_temporary)
          btnExchange.applyDisabledStyle()
        }

        val viewBinding11 = activity.binding as ActivityPrivilegeShopDetailBinding
        val tvReadMoreConcition = viewBinding11.tvCondition
        val tvReadMoreLocation = viewBinding11.tvLocation
        // Without a LinkMovementMethod, links inside the HTML spans of location and condition
        // would show but not react to taps.
        tvReadMoreLocation.movementMethod = LinkMovementMethod.getInstance()
        tvReadMoreConcition.setMovementMethod(LinkMovementMethod.getInstance())
        val viewBinding12 = activity.binding as ActivityPrivilegeShopDetailBinding
        val btnAddToFavorite = viewBinding12.btnAddToFavorite
        // Unlike the exchange button, this dispatcher is built with the binding rather than the
        // activity.
        btnAddToFavorite.removePushDownAnim()
        btnAddToFavorite.setOnClickListener(
            ClickDispatcher(23, viewBinding12)
        )
      }
      Status.ERROR -> {
        hideLoading(activity)
        // A failed detail load leaves every view unfilled and privilegeInfoData unchanged;
        // showDialog is called after the loading indicator is hidden.
        activity.showDialog()
      }
    }
  }

  /**
   * Reports the outcome of a privilege redemption. Depending on the returned barcode text, it
   * shows a confirmation dialog, a barcode dialog with code, barcode and QR views, or one of two
   * error dialogs.
   */
  private fun processBarcode(resource: Resource<*>) {
    when (resource.status) {
      Status.LOADING -> showLoading(activity)
      Status.SUCCESS -> {
        hideLoading(activity)

        val barcodeResponse = resource.data as PrivilegeBarcodeResponse? ?: return
        // The wallet refresh is requested as soon as the outer response is non-null. It runs even
        // when the inner data is null and no dialog is shown.
        activity.profileViewModel.requestProfileWalletInfoData(activity)

        val barcodeData = barcodeResponse.data as PrivilegeBarcodeData? ?: return

        val msgBarcode = barcodeData.msgBarcode
        // Three cases: an empty barcode string shows a confirmation asking the user to wait for an
        // SMS, a non-empty one opens the barcode dialog, and null shows nothing.
        if (msgBarcode != null && msgBarcode.isEmpty()) {
          showImageDialog(
              activity,
              R.drawable.image_popup_confirm_card,
              activity.resources
                  .getString(R.string.text_privilege_transaction_success),
              activity.resources
                  .getString(R.string.text_privilege_wait_sms), null
          )
        } else if (msgBarcode != null) {
          // Inside this branch msgBarcode is non-null, so this re-read gives the same string and
          // the empty fallback is not reached.
          val barcode = (barcodeResponse.data as PrivilegeBarcodeData?)?.msgBarcode ?: ""

          val simpleDialog =
              MaterialDialog(activity)
          // The barcode dialog cannot be closed by touching outside; it closes only through the
          // finish button.
          simpleDialog.noAutoDismiss()
          simpleDialog.cornerRadius(
              activity.resources.getDimension(R.dimen.default_padding_margin_small)
          )
          // The custom layout must be set before the findViewById calls below, because they look
          // up views inside dialog_barcode.
          simpleDialog.customView(
              R.layout.dialog_barcode,
              null, false, true
          )
          // Together with noAutoDismiss, this means only the finish button can close the dialog.
          simpleDialog.setCanceledOnTouchOutside(false)
          val tvHeader = simpleDialog.findViewById<AppCompatTextView>(R.id.tvHeader)
          val tvDescript = simpleDialog.findViewById<AppCompatTextView>(R.id.tvDescript)
          val codeContainer = simpleDialog.findViewById<LinearLayoutCompat>(R.id.codeContainer)
          val btnBarcodeFinish = simpleDialog.findViewById<AppButton>(R.id.btnFinish)
          val btnCode = simpleDialog.findViewById<AppCompatTextView>(R.id.btnCode)
          val tvCode = simpleDialog.findViewById<AppCompatTextView>(R.id.tvCode)
          val btnBarcode = simpleDialog.findViewById<AppCompatTextView>(R.id.btnBarcode)
          val btnQrCode = simpleDialog.findViewById<AppCompatTextView>(R.id.btnQrCode)
          val tvMinuteTemp = simpleDialog.findViewById<AppCompatTextView>(R.id.tvClockMinute)
          val tvSecondTemp = simpleDialog.findViewById<AppCompatTextView>(R.id.tvClockSecond)
          val tvMobileNo = simpleDialog.findViewById<AppCompatTextView>(R.id.tvMobileNo)
          val tvDateActiveNow = simpleDialog.findViewById<AppCompatTextView>(R.id.tvDateActiveNow)
          val tvBtnCopy = simpleDialog.findViewById<LinearLayoutCompat>(R.id.tvBtnCopy)

          val imgBarcode =
              simpleDialog.findViewById<AppCompatImageView>(R.id.imageBarcodeQrCode)

          val currentLang = AppLanguage.getInstance().currentLanguageCode

          // Header and description come from privilegeInfoData saved by the detail route. If that
          // route never succeeded, the values passed here are null. Language codes other than "en"
          // and "th" leave both views with their layout text.
          if ((currentLang == "en")) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              tvHeader.text =
                  HtmlSpannedHelper.fromHtml(
                      activity.privilegeInfoData?.brandNameEn
                  )
            } else {
              tvHeader.text =
                  Html.fromHtml(activity.privilegeInfoData?.brandNameEn)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              tvDescript.text =
                  HtmlSpannedHelper.fromHtml(
                      activity.privilegeInfoData?.headLineEn
                  )
            } else {
              tvDescript.text =
                  Html.fromHtml(activity.privilegeInfoData?.headLineEn)
            }
          } else if ((currentLang == "th")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              tvHeader.text =
                  HtmlSpannedHelper.fromHtml(
                      activity.privilegeInfoData?.brandNameTh
                  )
            } else {
              tvHeader.text =
                  Html.fromHtml(activity.privilegeInfoData?.brandNameTh)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
              tvDescript.text =
                  HtmlSpannedHelper.fromHtml(
                      activity.privilegeInfoData?.headLineTh
                  )
            } else {
              tvDescript.text =
                  Html.fromHtml(activity.privilegeInfoData?.headLineTh)
            }
          }
          // The code view shows the raw barcode string; the barcode and QR toggles get the same
          // string to render into imgBarcode.
          tvCode.text = barcode

          // The mobile number is read from the activity's database and formatted for display; a
          // null number leaves the text null.
          tvMobileNo.text = activity.database.getMobile()?.toPhoneFormat()

          // The current time is written as "yyyy-MM-dd HH:mm:ss" and then passed back through
          // formatDate, so it shows as day/month/two-digit-year in the app language's locale.
          val currentDate: String =
              SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                  .format(Date())

          tvDateActiveNow.text = currentDate.formatDate(
              "dd/MM/yy",
              Locale(AppLanguage.getInstance().currentLanguageCode)
          )
              .toString()

          tvBtnCopy.removePushDownAnim()
          tvBtnCopy.setOnClickListener(
              ActionClickListener(
                  26,
                  activity,
                  tvBtnCopy
              )
          )

          // The three toggles share the code view, copy button and image view. Each listener gets
          // its own button first and the other two after it. The QR and barcode listeners are the
          // same class and differ only in their last argument, 1 versus 0.
          btnCode.setOnClickListener(
              ShopBarcodeClickListener(
                  tvCode, tvBtnCopy, btnCode, btnBarcode, btnQrCode, imgBarcode, activity, 1
              )
          )

          btnQrCode.setOnClickListener(
              BarcodeClickListener(
                  tvCode, tvBtnCopy, btnQrCode, btnCode, btnBarcode, imgBarcode, barcode, activity,
                  1
              )
          )

          btnBarcode.setOnClickListener(
              BarcodeClickListener(
                  tvCode, tvBtnCopy, btnBarcode, btnCode, btnQrCode, imgBarcode, barcode, activity,
                  0
              )
          )
          // The countdown is given the minute and second views and the dialog, and it starts
          // before the dialog is shown.
          BarCodeCountDownTimer(tvMinuteTemp, tvSecondTemp, simpleDialog)
              .start()

          // This uses the (activity, dialog) constructor, which is mode 0: the click shows the
          // used-privilege success dialog and then dismisses this barcode dialog.
          btnBarcodeFinish.setOnClickListener(BarcodeDialogClickListener(activity, simpleDialog))

          simpleDialog.show()
        }
      }
      Status.ERROR -> {
        hideLoading(activity)

        // A 406 status code selects the cannot-redeem image. Every other code, or a null response,
        // selects the failed image. Both dialogs show the response message under a "sorry" title.
        val errorResponse = resource.data as PrivilegeBarcodeResponse?
        if (errorResponse?.statusCode == 406) {
          showImageDialog(
              activity,
              R.drawable.image_cannot_redeem,
              activity.resources
                  .getString(R.string.text_sorry),
              errorResponse?.message.toString(), null
          )
        } else {
          showImageDialog(
              activity,
              R.drawable.image_dialog_failed,
              activity.resources
                  .getString(R.string.text_sorry),
              errorResponse?.message.toString(), null
          )
        }
      }
    }
  }

  /**
   * Decides whether the favourite button should be disabled. On success it checks whether the
   * current privilege id is in the returned favourites. On error, code 400 disables the button the
   * same way, and any other code shows the activity's error dialog.
   */
  private fun processInsertFavourite(resource: Resource<*>) {
    when (resource.status) {
      Status.LOADING -> showLoading(activity)
      Status.SUCCESS -> {
        // Loading is hidden on success here, as in the error branch.
        hideLoading(activity)
        val favouriteShop = resource.data as FavouriteData? ?: return

        val favouriteList =
            favouriteShop.favorites
        val tempIdItem =
            java.util.ArrayList<FavouriteList>()

        // itemId is compared as a string against privilegeInfoId interpolated into a string, so an
        // id of 15 matches itemId "15". Duplicate matches are all collected, but only whether the
        // list is empty matters.
        favouriteList
            .filterTo(tempIdItem) { favoriteShop: FavouriteList -> (favoriteShop.itemId == ("${activity.privilegeInfoId}")) }
        // A match disables the button and dims it to half opacity. No match leaves the button as
        // it was; this code never re-enables it.
        if (tempIdItem.isNotEmpty()) {
          (activity.binding as ActivityPrivilegeShopDetailBinding).btnFavorite.isEnabled =
              false
          (activity.binding as ActivityPrivilegeShopDetailBinding).btnFavorite.setAlpha(0.5f)
        }
      }
      Status.ERROR -> {
        hideLoading(activity)

        // Code 400 gets the same disable-and-dim treatment as a found favourite; every other error
        // code leaves the button alone and shows the activity's dialog.
        if (resource.code == 400) {
          val viewBinding = activity.binding as ActivityPrivilegeShopDetailBinding
          val btnFavorite = viewBinding.btnFavorite
          btnFavorite.setEnabled(false)
          val viewBinding1 = activity.binding as ActivityPrivilegeShopDetailBinding
          val btnFavoriteAlpha = viewBinding1.btnFavorite
          btnFavoriteAlpha.setAlpha(0.5f)
        } else {
          activity.showDialog()
        }
      }
    }
  }
}
