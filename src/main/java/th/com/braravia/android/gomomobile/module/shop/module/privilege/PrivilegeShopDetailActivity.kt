/*
 * Shows one privilege's details and lets the user exchange it for a time-limited barcode. Intent
 * extras supply the privilege id, USSD number, wallet points and category type. initListeners
 * requests the privilege info, and the categoryInfoData observer fills the banner, texts and
 * dates, stores the data and wires the exchange button. Tapping exchange opens a confirm dialog,
 * and confirming runs onExchangeClick, which checks the wallet against the cost for point-type
 * categories before it requests a barcode. A successful barcode response opens a dialog with the
 * code and a ten-minute countdown that closes it.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.Glide

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.orZero
import th.com.braravia.android.common.module.profile.model.request.PrivilegeInfoBody
import th.com.braravia.android.common.module.profile.model.response.data.PrivilegeInfoData
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatDate
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityPrivilegeShopDetailBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.network.remote.Status

class PrivilegeShopDetailActivity : AppRevampActivity<ActivityPrivilegeShopDetailBinding>() {

    companion object {
        const val NO_VALUE = 0
        /**
         * Builds the confirm dialog whose body is the message stored from the latest barcode
         * response. Its confirm button hands the dialog to onExchangeClick.
         */
        fun showConfirmDialog(activity: PrivilegeShopDetailActivity) {
            val dialog: MaterialDialog = MaterialDialog(activity).apply {
                // With auto-dismiss off, each button must close the dialog itself: cancel does it
                // directly, and confirm does it inside onExchangeClick.
                noAutoDismiss()
                val radius = activity.resources.getDimension(R.dimen.default_padding_margin)
                cornerRadius(radius)
                customView(R.layout.dialog_base_showup)
            }
            val imgPopup = dialog.findViewById<AppCompatImageView>(R.id.imagePopup)
            val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tvTitle)
            val tvMessage = dialog.findViewById<AppCompatTextView>(R.id.tvMessage)
            val btnNegative = dialog.findViewById<AppButton>(R.id.btnNegative)
            val btnPositive = dialog.findViewById<AppButton>(R.id.btnPositive)
            imgPopup.setImageResource(R.drawable.image_privilege_used_2)
            tvTitle.text = activity.getResources().getString(R.string.text_confirm)
            tvMessage.text = activity.message
            btnNegative.text = btnNegative.resources.getString(R.string.text_cancel)
            btnNegative.setBackgroundResource(R.drawable.shape_stoke_button_pink)
            btnNegative.setTextColor(btnNegative.resources.getColor(R.color.base_gradient_pink_dark))
            btnNegative.setOnClickListener { dialog.dismiss() }
            btnPositive.text = btnPositive.resources.getString(R.string.text_confirm)
            btnPositive.setOnClickListener { onExchangeClick(dialog, activity) }
            dialog.show()
        }

        /**
         * Gives a text view a white background and black text, the reverse of setSelectedStyle
         * below.
         */
        fun setUnselectedStyle(activity: PrivilegeShopDetailActivity, view: AppCompatTextView) {
            view.setBackgroundResource(R.color.base_white_100_percent)
            view.setTextColor(activity.resources.getColor(R.color.base_black_100_percent))
        }

        fun setSelectedStyle(activity: PrivilegeShopDetailActivity, view: AppCompatTextView) {
            view.setBackgroundResource(R.drawable.shape_round_pink_rect)
            view.setTextColor(activity.resources.getColor(R.color.base_white_100_percent))
        }

        /**
         * Dismisses the confirm dialog first, then either requests a barcode or shows a
         * not-enough-points dialog. A requested barcode comes back through
         * viewModel.categoryBarcodeData, which is observed in initViews.
         */
        fun onExchangeClick(dialog: MaterialDialog, activity: PrivilegeShopDetailActivity) {
            dialog.dismiss()
            // Category type 0 is the point path, and it is also what a missing KEY_CATEGORY_TYPE
            // extra gives, because Bundle.getInt returns 0 for an absent key.
            if (activity.categoryType == 0) {
                // The wallet must cover the point cost: with walletPoint 500, a cost of 300 sends
                // the request, while a cost of 600 opens the not-enough-points dialog.
                if (activity.walletPoint >= activity.privilegeInfoData?.points?.value?.toInt().orZero()) {
                    activity.viewModel.requestPrivilegeCategoryBarcodeData(
                        PrivilegeInfoBody(
                            ussdNo = activity.ussdNo,
                            categoryType = if (activity.categoryType == 0) "POINT" else "PRIVILEGE",
                            category = activity.privilegeInfoData?.categoryId ?: ""
                        )
                    )
                } else {
                    // Uses setContentView rather than customView, and both the OK button and the
                    // close icon dismiss it.
                    val dialog: MaterialDialog = MaterialDialog(activity).apply {
                        setContentView(R.layout.dialog_not_enough_coin)
                    }
                    val dialogOkBtn = dialog.findViewById<AppButton>(R.id.dialogOkBtn)
                    val imgNotEnoughShowing =
                        dialog.findViewById<AppCompatImageView>(R.id.imgNotEnoughShowing)
                    val tvNotEnoughShowing =
                        dialog.findViewById<AppCompatTextView>(R.id.tvNotEnoughShowing)
                    val dialogCloseImage = dialog.findViewById<AppCompatImageView>(R.id.dialogCloseImage)
                    imgNotEnoughShowing.setImageResource(R.drawable.image_not_enough_point)
                    tvNotEnoughShowing.setText(R.string.text_not_enough_point)
                    dialogOkBtn.setText(R.string.text_ok)
                    dialogOkBtn.setOnClickListener { dialog.dismiss() }
                    dialogCloseImage.setOnClickListener { dialog.dismiss() }
                    dialog.show()
                }
            } else {
                // Any non-zero category type skips the balance check and requests the barcode
                // directly, with PRIVILEGE as the category type.
                activity.viewModel.requestPrivilegeCategoryBarcodeData(
                    PrivilegeInfoBody(
                        ussdNo = activity.ussdNo,
                        categoryType = if (activity.categoryType == 0) "POINT" else "PRIVILEGE",
                        category = activity.privilegeInfoData?.categoryId ?: ""
                    )
                )
            }

        }
    }

    /**
     * Inflates the layout binding that the binding property exposes to the rest of the class.
     */
    override fun createBinding(): ActivityPrivilegeShopDetailBinding {
        return ActivityPrivilegeShopDetailBinding.inflate(layoutInflater)
    }

    /**
     * The privilege id from the extras, sent as a string in the info request.
     */
    var privilegeInfoId = NO_VALUE
    /**
     * The USSD number from the extras, sent in both the info and the barcode requests.
     */
    var ussdNo = ""
    /**
     * The point balance from the extras, compared with the privilege's point cost before a point
     * exchange.
     */
    var walletPoint = NO_VALUE
    var categoryType = NO_VALUE
    lateinit var viewModel: PrivilegeViewModel
    lateinit var profileViewModel: ProfileViewModel
    /**
     * Holds the loaded privilege and stays null until an info response succeeds; categoryId falls
     * back to an empty string while it is null.
     */
    var privilegeInfoData: PrivilegeInfoData? = null
    /**
     * Filled from each successful barcode response and used as the confirm dialog's body text.
     */
    var message = ""

    override fun handleIntentData(extras: Bundle) {
        super.handleIntentData(extras)
        // Absent int extras read as 0 and an absent USSD number becomes an empty string, so every
        // field has a value.
        privilegeInfoId = extras.getInt("KEY_PRIVILEGE_INFO_ID")
        ussdNo = extras.getString("KEY_USSD_NO").orEmpty()
        walletPoint = extras.getInt("KEY_WALLET_POINT")
        categoryType = extras.getInt("KEY_CATEGORY_TYPE")
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this@PrivilegeShopDetailActivity)[PrivilegeViewModel::class.java]
        // Each successful barcode response with data opens a fresh dialog. Other statuses are
        // ignored.
        viewModel.categoryBarcodeData.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> resource.data?.let {
                    val dialog: MaterialDialog = MaterialDialog(this).apply {
                        customView(R.layout.dialog_privilege_shop_detail_barcode)
                        positiveButton(R.string.text_ok) {
                            BarCodePositiveClickListener()
                        }
                    }
                    // Looks up the code and time views inside the dialog's custom layout.
                    with(dialog.getCustomView()) {
                        val codeText = findViewById<AppCompatTextView>(R.id.txtPrivilegeShopCode)
                        val hours = findViewById<AppCompatTextView>(R.id.hoursText)
                        val minutes = findViewById<AppCompatTextView>(R.id.minutesText)
                        // The string template turns a null msgBarcode into the text null rather
                        // than leaving the view empty.
                        codeText.text = "${it.data?.msgBarcode}"
                        // The stored message is what the next confirm dialog shows.
                        message = it.message.toString()
                        // Each response starts its own timer, and that timer dismisses only the
                        // dialog it was given, after ten minutes.
                        val onCountDownTimer =
                            BarCodeCountDownTimer(
                                mTextViewHour = hours,
                                mTextViewMinute = minutes,
                                mDialogBarCode = dialog
                            )
                        onCountDownTimer.start()
                    }
                    dialog.show()
                }
                else -> {}
            }
        }
        // Copies profile data from this screen's view model into profileViewModel, where postValue
        // hands it over on the main thread.
        viewModel.profileData.observe(this) {
            profileViewModel.profileInfoData.postValue(it)
        }
        viewModel.categoryInfoData.observe(this) { resource ->
            when (resource.status) {
                // Only a successful response that has privilegeInfo fills the screen. Other
                // statuses leave the views as they are.
                Status.SUCCESS -> resource.data?.data?.privilegeInfo?.let { data ->
                    privilegeInfoData = data
                    // The language code th picks the Thai fields below, and any other code picks
                    // the English ones.
                    val thai = AppLanguage.getInstance().currentLanguageCode == "th"
                    binding.tvUnitPoint.text = "${data.points?.value} ${data.points?.unit}"
                    Glide.with(this).load(data.defaultImg)
                        .into(binding.imageBanner)
                    binding.tvTitlePrivilege.text = if (thai) data.brandNameTh else data.brandNameEn
                    val informationText = if (thai) data.headLineTh else data.headLineEn
                    val conditionText = if (thai) data.conditionTH else data.conditionEN
                    val locationText = if (thai) data.locationTH else data.locationEN
                    // An empty text is shown as a dash.
                    binding.tvDetailPrivilege.text = when (informationText) {
                        "" -> "-"
                        else -> informationText
                    }
                    binding.tvCondition.text = when (conditionText) {
                        "" -> "-"
                        else -> conditionText
                    }
                    binding.tvLocationClaim.text = when (locationText) {
                        "" -> "-"
                        else -> locationText
                    }

                    // Both dates use the pattern dd MMM yy in the app's current locale.
                    val startDateText = data.activateDate.formatDate("dd MMM yy", AppLanguage.getInstance().currentLocale)
                    val endDateText = data.deactivateDate.formatDate("dd MMM yy", AppLanguage.getInstance().currentLocale)

                    // Only the start date is checked: if it is empty the period shows a dash,
                    // otherwise both dates go into the period string.
                    binding.tvDurationClaim.text = when (startDateText) {
                        "" -> "-"
                        else -> getString(
                            R.string.text_period_privilege,
                            startDateText,
                            endDateText
                        )
                    }

                    // The exchange button gets its click listener only after the privilege info
                    // has loaded.
                    binding.btnExchangeNow.setOnClickListener { showConfirmDialog(this) }
                }
                else -> {}
            }
        }
        // Taken from this activity's ViewModelProvider, so the instance is scoped to this screen.
        profileViewModel = ViewModelProvider(this@PrivilegeShopDetailActivity)[ProfileViewModel::class.java]
        profileViewModel.profileInfoData.observe(this) { }

    }

    /**
     * Starts the info request. Its result is handled by the categoryInfoData observer registered
     * in initViews.
     */
    override fun initListeners() {
        viewModel.requestPrivilegeCategoryInfoData(
            PrivilegeInfoBody(
                privInfoId = privilegeInfoId.toString(),
                ussdNo = ussdNo
            )
        )
        binding.appToolbar.setActivity(this)
    }
}
