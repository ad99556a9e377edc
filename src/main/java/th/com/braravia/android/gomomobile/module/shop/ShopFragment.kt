/*
 * Runs the shop screen, which switches between three views: a two-column grid of coin, package and
 * privilege entries, a favourites area with four filter tabs, and a purchase history that loads
 * ten entries per page. setupViewModel sends each live data source to a ShopFragmentResultHandler
 * chosen by an integer. The listener classes in this package read and change this fragment's
 * public fields directly. setTabState decides which container is visible and starts the matching
 * request. initRvHistory then moves filteredHistory into displayedHistory one page at a time as
 * the scroll view asks for more.
 */
package th.com.braravia.android.gomomobile.module.shop

import th.com.braravia.android.common.database.RevampDatabase
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.orhanobut.hawk.Hawk
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.module.profile.model.response.data.FavouriteList
import th.com.braravia.android.common.base.BaseSharedViewModel
import th.com.braravia.android.common.base.OnLoadMoreListener
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.extension.isTrue
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.profile.model.request.FavoriteConfigBody
import th.com.braravia.android.common.module.profile.model.response.data.ProfileHistoryData
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentShopBinding
import th.com.braravia.android.gomomobile.main.CheckedChangeHandler
import th.com.braravia.android.gomomobile.module.helpcenter.GotoHelpCenter
import th.com.braravia.android.gomomobile.module.home.HomeEventObserver
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.module.shop.model.ShopCollectionData
import th.com.braravia.android.gomomobile.module.shop.module.coin.CoinShopActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.PackageActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.ShopPackageDetailActivity
import th.com.braravia.android.gomomobile.module.shop.module.privilege.PrivilegeActivity
import th.com.braravia.android.gomomobile.module.shop.module.privilege.PrivilegeViewModel

/**
 * Used both for the package screen opened from the grid and for the package detail opened from
 * history. onActivityResult acts only on this code.
 */
private const val REQUEST_PRIVILEGE = 69

class ShopFragment : AppRevampFragment<FragmentShopBinding>(FragmentShopBinding::inflate) {

    /**
     * A companion object lives for the whole process, so favouriteItems keeps its contents across
     * instances of this fragment.
     */
    companion object {
        // Shared list handed to InventoryFavouriteFragment by the favourite tabs
        val favouriteItems = ArrayList<FavouriteList>()
    }

    /**
     * The three view models are assigned in setupViewModel. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ShopViewModel
    lateinit var profileViewModel: ProfileViewModel
    lateinit var privilegeViewModel: PrivilegeViewModel
    /**
     * Assigned in onAttach only when the host context implements GotoHelpCenter.
     */
    lateinit var listener: GotoHelpCenter
    /**
     * PrivilegeAlertListener reads this flag to decide whether confirming opens the privilege
     * screen.
     */
    var hasShownAlert = false
    /**
     * Holds the last position passed to setTabState. Load-more pages the history only while this
     * is 3.
     */
    var currentTab = 0
    /**
     * The zero-based page of filteredHistory most recently appended to displayedHistory.
     * ShopFilterTabSelectedListener resets it to 0, and load-more increases it.
     */
    var pageIndex = 0
    /**
     * allHistory holds every entry. filteredHistory holds the subset picked by the filter tab.
     * displayedHistory grows by up to pageSize entries per page and is what the adapter shows.
     */
    val allHistory = arrayListOf<ProfileHistoryData>()
    val filteredHistory = arrayListOf<ProfileHistoryData>()
    val displayedHistory = arrayListOf<ProfileHistoryData>()
    /**
     * Sent to the package detail screen as KEY_CAMPAIGN_ID when a package entry in the history is
     * tapped.
     */
    var campaignId = ""
    private val pageSize = 10
    private lateinit var shopCollectionAdapter: ShopRvAdapter
    /**
     * Read by updatePointView and by the privilege grid entry at tap time. It stays null until
     * something assigns it.
     */
    var profileInfo: ProfileInfo? = null
    /**
     * Set to the tapped history entry just before its barcode data is requested.
     */
    var selectedHistory: ProfileHistoryData? = null


    /**
     * Shows the point panel when isModelPoint is true, and otherwise shows the activation panel,
     * which opens the condition dialog when tapped.
     */
    fun updatePointView(profileInfo: ProfileInfo?) {
        binding.apply {

            if (profileInfo?.isModelPoint.isTrue()) {
                constraintShowPoint.setVisible()
                containerActivePoint.setGone()
            } else {
                constraintShowPoint.setGone()
                containerActivePoint.setVisible()
            }

            // setOnClickListener replaces any earlier listener, so calling this again does not
            // stack click handlers.
            containerActivePoint.removePushDownAnim()
            containerActivePoint.setOnClickListener {
                showConditionDialog()
            }
        }
    }

    /**
     * Goes to help center with SUCCESS_BUY only for REQUEST_PRIVILEGE, RESULT_OK and a paySuccess
     * extra that is true. A missing extra reads as false, so nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_PRIVILEGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val isPaySuccess = data?.getBooleanExtra("paySuccess", false)
                    if (isPaySuccess.isTrue()) {
                        listener.gotoHelpCenter("SUCCESS_BUY")
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GotoHelpCenter) {
            listener = context
        }
    }

    /**
     * Registered in onStart through BaseSharedViewModel.observe, with this fragment as the owner.
     */
    private val busObserver = HomeEventObserver(3, this)

    override fun onStart() {
        super.onStart()
        BaseSharedViewModel.observe(this, busObserver)
    }

    /**
     * Builds the shop grid and wires the tab buttons. The action of the privilege entry depends on
     * profileInfo at the moment of the tap, not at setup.
     */
    override fun setupView() {
        updatePointView(profileInfo)

        binding.apply {
            // The local names do not match the views. tabLayoutPrivilege is the back-top button
            // and returns to tab 0. tabLayoutBarcode opens favourites (tab 2), and
            // tabLayoutPromotion opens history (tab 3).
            val tabLayoutPrivilege: LinearLayoutCompat = btnBackTop
            val tabLayoutBarcode: AppCompatTextView = tvFavouriteBtn
            val tabLayoutPromotion: AppCompatTextView = tvHistoryBtn
            val recyclerView = rvCollectionShop

            // Keep the order of these entries: onItemClick maps positions 0, 1 and 2 to coin,
            // package and privilege in this same order.
            shopCollectionAdapter = ShopRvAdapter(
                arrayListOf(
                    ShopCollectionData(
                        getString(R.string.text_shop_collection_coin),
                        getString(R.string.text_shop_collection_coin_describe),
                        R.drawable.image_shop_collection_coin
                    ),
                    ShopCollectionData(
                        getString(R.string.text_shop_collection_package),
                        getString(R.string.text_shop_collection_package_describe),
                        R.drawable.image_shop_collection_package
                    ),
                    ShopCollectionData(
                        getString(R.string.text_shop_collection_privilege),
                        getString(R.string.text_shop_collection_privilege_describe),
                        R.drawable.image_shop_collection_privilege
                    )
                )
            )

            // With two columns, the third entry wraps onto a second row.
            recyclerView.setLayoutManager(GridLayoutManager(recyclerView.context, 2))
            recyclerView.adapter = shopCollectionAdapter
            shopCollectionAdapter.clickListener = object : CallBackRvClickListener {
                override fun onItemClick(position: Int) {
                    when (position) {
                        0 -> {
                            openActivity(CoinShopActivity::class.java)
                        }
                        1 -> {
                            // Opened for a result, so a completed purchase comes back through
                            // onActivityResult.
                            openActivity(PackageActivity::class.java, REQUEST_PRIVILEGE)
                        }
                        2 -> {
                            when {
                                // A statusId of "5" shows the suspend alert and opens nothing.
                                // This check runs before the point check.
                                profileInfo?.statusId == "5" -> {
                                    DialogManager.showAlertDialog(
                                        R.drawable.image_not_enough_point,
                                        requireContext(),
                                        recyclerView.resources.getString(R.string.text_action_failed),
                                        recyclerView.resources.getString(R.string.text_suspend_privilege)
                                    )
                                }
                                // A profileInfo that is still null when the privilege entry is
                                // tapped falls through to the else branch.
                                profileInfo?.isModelPoint.isTrue() -> {
                                    openActivity(PrivilegeActivity::class.java)
                                }
                                else -> {
                                    // Hawk.get returns null when nothing is stored under this key,
                                    // so the condition dialog is shown until a true value has been
                                    // saved.
                                    val hasShownDialog: Boolean? = Hawk.get(
                                        database.prefix + ":8b8af94167393c147edc4ab63ed26780b3b587c4eae059517496211eeff02266"
                                    )
                                    if (hasShownDialog == true) {
                                        openActivity(PrivilegeActivity::class.java)
                                    } else {
                                        showConditionDialog()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Starts hidden, but its click handler is still attached in case it is shown later.
            tabLayoutBarcode.setGone()
            tabLayoutBarcode.setOnClickListener {
                setTabState(2)
            }
            tabLayoutPromotion.setOnClickListener {
                setTabState(3)
            }

            tabLayoutPrivilege.setGone()
            tabLayoutPrivilege.removePushDownAnim()
            tabLayoutPrivilege.setOnClickListener {
                setTabState(0)
            }

        }
    }

    /**
     * Reverses applySelectedTabStyle: white background with black text.
     */
    fun applyUnselectedTabStyle(view: AppCompatTextView) {
        view.setBackgroundResource(R.color.base_white_100_percent)
        view.setTextColor(resources.getColor(R.color.base_black_100_percent))
    }

    fun applySelectedTabStyle(view: AppCompatTextView) {
        view.setBackgroundResource(R.drawable.shape_round_pink_rect)
        view.setTextColor(resources.getColor(R.color.base_white_100_percent))
    }

    /**
     * Each observer is a ShopFragmentResultHandler given an integer from 0 to 6 that picks which
     * result it handles. All of them use this fragment as the lifecycle owner, so they stop when
     * it is destroyed.
     */
    override fun setupViewModel() {
        // ViewModelProvider(this) scopes each view model to this fragment rather than to the host
        // activity.
        viewModel = ViewModelProvider(this).get(ShopViewModel::class.java).apply {
            packageList.observe(this@ShopFragment, ShopFragmentResultHandler(this@ShopFragment, 1))
            favouriteData.observe(this@ShopFragment, ShopFragmentResultHandler(this@ShopFragment, 2))
        }

        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java).apply {
            // Wallet and profile info are observed from the local database's DAO, not from live
            // data inside the view model.
            RevampDatabase.getDatabase(requireContext()).revampDao().loadWallet().observe(
                this@ShopFragment,
                ShopFragmentResultHandler(this@ShopFragment, 3)
            )

            RevampDatabase.getDatabase(requireContext()).revampDao().loadProfileInfo().observe(
                this@ShopFragment,
                ShopFragmentResultHandler(this@ShopFragment, 4)
            )

            mobileConfigVersionData.observe(
                this@ShopFragment,
                ShopFragmentResultHandler(this@ShopFragment, 5)
            )

            showNotificationData.observe(
                this@ShopFragment,
                ShopFragmentResultHandler(this@ShopFragment, 6)
            )
        }

        privilegeViewModel = ViewModelProvider(this).get(PrivilegeViewModel::class.java).apply {
            prcCategoryBarcodeData.observe(this@ShopFragment, ShopFragmentResultHandler(this@ShopFragment, 0))
        }
    }

    /**
     * Stores the position in currentTab and then shows one container: 0 for the shop grid, 2 for
     * favourites, 3 for history. Any other value only updates currentTab.
     */
    fun setTabState(position: Int) {
        currentTab = position
        when (position) {
            0 -> {
                val tabLayoutBarcode: TextView = binding.tvFavouriteBtn
                val tabLayoutPromotion: TextView = binding.tvHistoryBtn
                binding.rvCollectionShop.setVisible()
                binding.containerInventoryFav.setGone()
                binding.containerHistory.setGone()
                tabLayoutPromotion.setTextColor(resources.getColor(R.color.text_accent))
                tabLayoutPromotion.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.shape_stoke_button_pink)
                )
                tabLayoutBarcode.setTextColor(resources.getColor(R.color.text_accent))
                tabLayoutBarcode.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.shape_stoke_button_pink)
                )
                binding.btnBackTop.setGone()
            }
            3 -> {
                binding.rvCollectionShop.setGone()
                binding.containerInventoryFav.setGone()
                binding.containerHistory.setVisible()
                val tabLayoutPromotion: TextView = binding.tvHistoryBtn
                tabLayoutPromotion.setTextColor(resources.getColor(R.color.base_white_100_percent))
                tabLayoutPromotion.setBackgroundDrawable(resources.getDrawable(R.drawable.round_gradient_pink))

                val tabLayoutBarcode: TextView = binding.tvFavouriteBtn
                tabLayoutBarcode.setTextColor(resources.getColor(R.color.text_accent))
                tabLayoutBarcode.setBackgroundDrawable(
                    resources.getDrawable(R.drawable.shape_stoke_button_pink)
                )
                // A fresh history request is sent every time tab 3 is selected.
                profileViewModel.requestProfileHistoryData()
            }
            2 -> {
                binding.apply {
                    val tabLayoutBarcode: TextView = tvFavouriteBtn
                    val tabLayoutPromotion: TextView = tvHistoryBtn
                    rvCollectionShop.setGone()
                    containerHistory.setGone()
                    pagerTab.apply {
                        // Clearing first means that selecting favourites again does not add the
                        // four filter tabs a second time.
                        removeAllTabs()
                        listOf("ทั้งหมด", "แพ็กเกจ", "บริการ", "บริการโปรไฟล์").forEach {
                            when {
                                listOf("ทั้งหมด", "แพ็กเกจ", "บริการ", "บริการโปรไฟล์").size > 0 -> {
                                    val tab = newTab()
                                    tab.setText(it)
                                    addTab(tab)
                                }
                            }
                        }
                    }
                    // Each time the favourites tab is selected, it sends a new request with a
                    // default FavoriteConfigBody.
                    val dataPost = FavoriteConfigBody()
                    viewModel.requestFavouriteLData(dataPost)
                    containerInventoryFav.setVisible()

                    tabLayoutPromotion.setTextColor(resources.getColor(R.color.text_accent))
                    tabLayoutPromotion.setBackgroundDrawable(
                        resources.getDrawable(R.drawable.shape_stoke_button_pink)
                    )
                    tabLayoutBarcode.setTextColor(resources.getColor(R.color.base_white_100_percent))
                    tabLayoutBarcode.setBackgroundDrawable(resources.getDrawable(R.drawable.round_gradient_pink))
                }
            }
        }
    }

    /**
     * Because the dialog is not cancelable, back presses and outside taps do not close it; only
     * its buttons can act on it.
     */
    fun showConditionDialog() {
        MaterialDialog(requireContext()).apply {
            cancelable(false)
            cornerRadius(resources.getDimension(R.dimen.default_padding_margin))
            setContentView(R.layout.dialog_condition)
            val checkBox: CheckBox = findViewById(R.id.checkboxAgree)
            val btnNegative: AppButton = findViewById(R.id.btnNegative)
            val btnPositive: AppButton = findViewById(R.id.btnPositive)
            val textContent: AppCompatTextView = findViewById(R.id.tvConditionContent)
            // The two-argument fromHtml needs API 24. Older devices use the deprecated
            // one-argument overload.
            textContent.text = if (Build.VERSION.SDK_INT >= 24) {
                Html.fromHtml(resources.getString(R.string.text_term_activate_point), Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("Deprecation")
                Html.fromHtml(resources.getString(R.string.text_term_activate_point))
            }
            btnNegative.text = resources.getString(R.string.close)
            // Checkbox changes go to CheckedChangeHandler together with the positive button.
            checkBox.setOnCheckedChangeListener(CheckedChangeHandler(btnPositive, 2))
            btnPositive.setOnClickListener(PrivilegeDialogClickListener(this, this@ShopFragment))
            // The two buttons use different PrivilegeDialogClickListener constructors: the dialog
            // comes first for the positive button, and the fragment comes first with 2 for the
            // negative button.
            btnNegative.setOnClickListener(PrivilegeDialogClickListener(this@ShopFragment, this, 2))
            show()
        }
    }


    /**
     * Appends the page at pageIndex to displayedHistory, then binds a new adapter over the whole
     * displayed list. To start over, a caller must clear displayedHistory and reset pageIndex
     * first, as the filter listener does.
     */
    fun initRvHistory() {
        binding.apply {
            val recyclerView: RecyclerView = rvHistoryItem
            val totalPage = if (filteredHistory.size % pageSize == 0) filteredHistory.size / pageSize else (filteredHistory.size / pageSize)
            val dataList = arrayListOf<ProfileHistoryData>()
            // Example: with 23 filtered entries and pageIndex 2, indexes 20 to 22 are added, and
            // the loop stops at 23.
            for (i in 0 until pageSize) {
                val index = (pageIndex * pageSize) + i
                if (index < filteredHistory.size) {
                    dataList.add(filteredHistory[(pageIndex * pageSize) + i])
                } else break
            }
            displayedHistory.addAll(dataList)
            val adapter = ShopHistoryAdapter(requireContext(), displayedHistory)
            recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
            recyclerView.adapter = adapter
            adapter.apply {
                this.firstItemListener = object : CallBackRvClickListener {
                    override fun onItemClick(position: Int) {
                        // Type 0 opens the coin shop and type 1 opens the package detail. Taps on
                        // entries of any other type do nothing.
                        when (displayedHistory[position].type) {
                            0 -> openActivity(CoinShopActivity::class.java)
                            1 -> {
                                val bundle = Bundle()
                                // These extras tell the detail screen that it was opened from
                                // history, which package to show, and which campaign applies.
                                bundle.putBoolean("KEY_IS_FROM_HISTORY", true)
                                bundle.putString("KEY_PACKAGE_HISTORY_ID", displayedHistory[position].packageId)
                                bundle.putString("KEY_CAMPAIGN_ID", campaignId)
                                openActivity(
                                    ShopPackageDetailActivity::class.java,
                                    REQUEST_PRIVILEGE,
                                    bundle
                                )
                            }
                        }
                    }
                }

                this.secondItemListener = object : CallBackRvClickListener {
                    override fun onItemClick(position: Int) {
                        // The selection is stored before requesting barcode data for that entry's
                        // transactionId.
                        selectedHistory = displayedHistory[position]
                        privilegeViewModel.requestPrcCategoryBarcodeData(displayedHistory[position].transactionId)
                    }
                }
            }

            // The listener is replaced on each call. It loads another page only while the history
            // tab is active and displayedHistory is shorter than filteredHistory, so paging stops
            // at the last entry.
            scrollViewShop.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    when (currentTab) {
                        3 -> {
                            if (displayedHistory.size < filteredHistory.size) {
                                pageIndex++
                                initRvHistory()
                            }
                        }
                    }
                }
            })
        }
    }
}
