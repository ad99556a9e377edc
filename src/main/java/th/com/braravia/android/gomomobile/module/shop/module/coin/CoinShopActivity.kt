/*
 * Shows coin packages in a two-column grid and lets the user pick a quantity for one in a dialog
 * before moving on to the recurring payment screen. initViews creates both view models and
 * attaches a CoinShopResultHandler, tagged 0 to 5, to each observed source. initListeners then
 * requests profile and coin data and builds the grid from an empty list, so it needs initViews to
 * have run first. The helpers in the companion object receive the activity explicitly and serve
 * the purchase dialog and the activation terms dialog. Inside the purchase dialog, the quantity
 * and total live in Ref.IntRef holders that are shared by the picker listener and the confirm
 * button.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlin.jvm.internal.Ref
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.extension.localize
import th.com.braravia.android.common.extension.orFalse
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.glide.GlideRequests
import th.com.braravia.android.common.module.packages.model.response.ListCoinsData
import th.com.braravia.android.common.module.profile.model.request.SettingFlagInnerBody
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfoData
import th.com.braravia.android.common.utils.toFormattedString
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.common.widget.AppNumberPicker
import th.com.braravia.android.common.widget.GradientTextView
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityCoinShopBinding
import th.com.braravia.android.gomomobile.main.CheckedChangeHandler
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.module.shop.ShopViewModel
import th.com.braravia.android.gomomobile.module.shop.module.coin.adapter.CoinShopRvAdapter

class CoinShopActivity : AppRevampActivity<ActivityCoinShopBinding>() {

    lateinit var viewModel: ShopViewModel
    lateinit var coinShopRvAdapter: CoinShopRvAdapter
    lateinit var profileViewModel: ProfileViewModel
    /**
     * Read by saveSettingFlags, so it must be assigned before the terms dialog's positive button
     * is pressed; otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var profileInfoData: ProfileInfoData

    companion object {
        const val DEFAULT_FLAG = 0
        // Read by the shared dialog-dismiss listener only to load this class first.
        const val classInitMarker = DEFAULT_FLAG

        /**
         * Dismisses the purchase dialog, then starts CoinRecurringPaymentActivity with every value
         * as a string extra. The Refs are read only here, so they carry the picker's latest state:
         * a unit price of 49 with quantity 3 sends KEY_TOTAL_PRICE "147" and KEY_QUANTITY "3".
         * Empty ids are passed through as empty strings.
         */
        fun openRecurringPayment(
            dialog: MaterialDialog,
            activity: CoinShopActivity,
            coinId: String,
            coinCampaignId: String,
            totalPrice: Ref.IntRef,
            quantity: Ref.IntRef
        ) {
            dialog.dismiss()

            activity.openActivity(
                CoinRecurringPaymentActivity::class.java,
                -1,
                Bundle().apply {
                    putString("KEY_COIN_ID", coinId)
                    putString(
                        "KEY_COIN_CAMPAIGN_ID",
                        coinCampaignId
                    )
                    putString(
                        "KEY_TOTAL_PRICE",
                        totalPrice.element.toString()
                    )
                    putString(
                        "KEY_QUANTITY",
                        quantity.element.toString()
                    )
                })
        }

        /**
         * Sends the full flag set, copying every current value from profileInfoData except
         * isCoinShop, which is forced to true. The nullable isTourHome falls back to false. The
         * dialog is dismissed as soon as the request is issued, without waiting for its result.
         */
        fun saveSettingFlags(activity: CoinShopActivity, dialog: MaterialDialog) {
            activity.profileViewModel.requestSettingFlag(
                SettingFlagInnerBody(
                    isMaxSpeed = activity.profileInfoData.isMaxSpeed,
                    isModelPoint = activity.profileInfoData.isModelPoint,
                    isCoinShop = true,
                    isTourHome = activity.profileInfoData.isTourHome.orFalse(),
                    isTourShop = activity.profileInfoData.isTourShop,
                    isTourMission = activity.profileInfoData.isTourMission,
                    isTourToggle = activity.profileInfoData.isTourToggle
                )
            )
            dialog.dismiss()
        }


        // Confirming the point offer opens the activation terms.
        fun onConfirmClick(activity: CoinShopActivity) = showConditionDialog(activity)

        /**
         * The dialog uses noAutoDismiss, so it closes only when a button calls dismiss, either
         * directly on the negative button or through saveSettingFlags on the positive one. The
         * content is set with setContentView, which is why the views are looked up on the dialog
         * itself.
         */
        fun showConditionDialog(activity: CoinShopActivity) {
            MaterialDialog(activity)
                .apply {
                    noAutoDismiss()
                    cornerRadius(activity.resources.getDimension(R.dimen.default_padding_margin))
                    setContentView(R.layout.dialog_condition)

                    val checkBox: CheckBox = findViewById(R.id.checkboxAgree)
                    val btnNegative: AppButton = findViewById(R.id.btnNegative)
                    val btnPositive: AppButton = findViewById(R.id.btnPositive)

                    findViewById<AppCompatTextView>(R.id.tvConditionContent).apply {
                        // API 24 and above take the two-argument fromHtml with legacy mode; older
                        // devices only have the single-argument overload.
                        text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(
                                activity.resources.getString(R.string.text_term_activate_point),
                                Html.FROM_HTML_MODE_LEGACY
                            )
                        } else {
                            Html.fromHtml(
                                activity.resources.getString(R.string.text_term_activate_point)
                            )
                        }
                    }

                    // The checkbox is wired to the positive button through CheckedChangeHandler
                    // with tag 3.
                    checkBox.setOnCheckedChangeListener(CheckedChangeHandler(btnPositive, 3))

                    btnPositive.setOnClickListener { saveSettingFlags(activity, this) }

                    btnNegative.setOnClickListener { dismiss() }
                    show()

                }
        }
    }

    override fun createBinding(): ActivityCoinShopBinding {
        return ActivityCoinShopBinding.inflate(layoutInflater)
    }

    /**
     * Requires viewModel and profileViewModel from initViews; if this runs first, the lateinit
     * access throws. The grid is built empty here, so it exists before any coin data arrives.
     */
    override fun initListeners() {
        profileViewModel.requestProfileInfoData()

        viewModel.requestPackageListCoinsData()

        binding.appToolbar.setCallBackListener(this)
        initView(arrayListOf())


    }


    override fun initViews() {
        // Both view models are scoped to this activity, so the same instances survive
        // configuration changes while the activity lives.
        viewModel = ViewModelProvider(this).get(ShopViewModel::class.java)
        // Each source gets its own handler instance; the number passed in is what tells the
        // handler which source is reporting.
        viewModel.packageListCoins.observe(this, CoinShopResultHandler(this, 0))

        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // The wallet is observed directly from the local database DAO rather than through a view
        // model.
        RevampDatabase.getDatabase(this).revampDao().loadWallet()
            .observe(this, CoinShopResultHandler(this, 1))
        profileViewModel.settingLoginData.observe(this, CoinShopResultHandler(this, 2))
        profileViewModel.mobileConfigVersionData.observe(this, CoinShopResultHandler(this, 3))
        profileViewModel.flagTourHomeData.observe(this, CoinShopResultHandler(this, 4))
        profileViewModel.toggleSpeedData.observe(this,
            CoinShopResultHandler(this, 5))

    }



    /**
     * Every call creates a fresh adapter and click listener bound to the given list, so a click
     * position always indexes that exact list and not any later one.
     */
    fun initView(list: ArrayList<ListCoinsData>) {
        binding.rvCoins.apply {
            coinShopRvAdapter = CoinShopRvAdapter(list, this@CoinShopActivity)
            layoutManager = GridLayoutManager(context, 2)
            adapter = coinShopRvAdapter
            coinShopRvAdapter.itemClickListener = (object : CoinShopRvAdapter.ItemClickListener {
                override fun onItemClick(position: Int) {
                    val dataList = list[position]

                    // price, priceValue and packageImg are force-unwrapped, so an item missing any
                    // of them throws NullPointerException on click. id and coinCampaignId fall
                    // back to an empty string instead.
                    val dataListPrice = dataList.price!!
                    val totalPrice = dataListPrice.priceValue!!

                    val dataListPackageImg = dataList.packageImg!!
                    val packageImgString: String = dataListPackageImg.localize()

                    val dataListId = dataList.id ?: ""

                    val dataListCoinCampaignId = dataList.coinCampaignId ?: ""

                    // noAutoDismiss keeps the dialog open after button taps; the confirm path
                    // closes it through openRecurringPayment.
                    MaterialDialog(this@CoinShopActivity)
                        .apply {
                            noAutoDismiss()
                            cornerRadius(this@CoinShopActivity.resources.getDimension(R.dimen.default_padding_margin))
                        }.show {
                            customView(
                                R.layout.dialog_confirm_coin,
                                horizontalPadding = true
                            )

                            val dialog = this
                            val numberPicker: AppNumberPicker = findViewById(R.id.numberPicker)
                            val tvPricePerCoins: GradientTextView =
                                findViewById(R.id.tvPricePerCoins)
                            val tvTotalPrice: AppCompatTextView = findViewById(R.id.tvTotalPrice)
                            val btnConformBuyCoin: AppButton = findViewById(R.id.btnConformBuyCoin)
                            val imageCoinVolume: AppCompatImageView =
                                findViewById(R.id.imageCoinVolume)

                            // Before any picker change, this shows the unit price. After a change,
                            // the listener sets it to the same total as tvTotalPrice.
                            tvPricePerCoins.text = totalPrice.toFormattedString()
                            tvTotalPrice.text =
                                "${totalPrice.toFormattedString()} ${this@CoinShopActivity.resources.getString(R.string.text_baht)}"
                            (Glide.with(this@CoinShopActivity) as GlideRequests)
                                .asGlideRequest()
                                .load(packageImgString)
                                .withOptions(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))!!
                                .into(imageCoinVolume)

                            // Ref.IntRef boxes let the picker lambda and the confirm click share
                            // mutable values that are captured by reference.
                            var standTotalPrice: Ref.IntRef = Ref.IntRef()
                            standTotalPrice.element = totalPrice
                            var amount = Ref.IntRef()

                            // The quantity starts at 1 to match the picker's starting and minimum
                            // value, so before any change the total equals the unit price.
                            amount.element = 1
                            numberPicker.setCurrentValue(1)
                            numberPicker.setStepValue(1)
                            numberPicker.setMinValue(1)
                            // Recomputes from the unit price each time rather than adding to the
                            // running total, so increase and decrease can share one listener. For
                            // example, a price of 99 and a value of 3 gives 297, shown with the
                            // baht suffix.
                            val imgValueChangeListener = AppNumberPicker.OnValueChangListener {
                                amount.element = it
                                standTotalPrice.element = totalPrice * amount.element
                                tvTotalPrice.text =
                                    "${standTotalPrice.element.toFormattedString()} ${numberPicker.resources.getString(R.string.text_baht)}"
                                tvPricePerCoins.text =
                                    standTotalPrice.element.toFormattedString()
                            }
                            numberPicker.setValueIncreaseClickListener(imgValueChangeListener)
                            numberPicker.setValueDecreaseClickListener(imgValueChangeListener)

                            btnConformBuyCoin.removePushDownAnim()
                            // Passes the Ref holders rather than their values, so whatever the
                            // picker last set is what gets sent.
                            btnConformBuyCoin.setOnClickListener {
                                openRecurringPayment(
                                    dialog,
                                    this@CoinShopActivity,
                                    dataListId,
                                    dataListCoinCampaignId,
                                    standTotalPrice,
                                    amount
                                )
                            }
                        }
                }
            }
                    )
        }
    }
}
