/*
 * Handles values observed by a ShopFragment, with branch choosing the case: a privilege barcode
 * response, the package list, favourites, wallet points, profile info, a status-only request and
 * profile history. The Resource-based branches share one pattern: LOADING shows the fragment's
 * loading indicator, and ERROR and SUCCESS hide it before acting. The handler reads and writes
 * fragment state directly, including selectedHistory, campaignId, the history lists, pageIndex and
 * binding. Because binding is force-unwrapped, the fragment's view binding must exist when a
 * success or wallet value arrives. A history success ends by asking the view model for package
 * list data.
 */
package th.com.braravia.android.gomomobile.module.shop

import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.snackbar.ActionClickListener
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.dialog.showResultDialog
import th.com.braravia.android.common.extension.toPhoneFormat
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.packages.model.response.data.PackageNewData
import th.com.braravia.android.common.module.profile.model.response.PrivilegeBarcodeResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileHistoryResponse
import th.com.braravia.android.common.module.profile.model.response.data.FavouriteData
import th.com.braravia.android.common.module.profile.model.response.data.ProfileHistoryData
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatDate
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.gomomobile.module.shop.module.inventory.InventoryFavouriteFragment
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

// Observer callbacks of ShopFragment; branch selects which observed value is handled.
class `ShopFragmentResultHandler`(
    private val fragment: ShopFragment,
    private val branch: Int
) : (Any?) -> Unit {

    /**
     * Casts raw according to branch. A Resource cast checks only the outer class, so a branch
     * paired with the wrong payload type fails only when a field is read. Branches 3 and 4 use
     * safe casts and ignore null or values of another type.
     */
    override fun invoke(raw: Any?) {
        when (branch) {
            0 -> {

                val result = raw as Resource<PrivilegeBarcodeResponse>

                // barcodeStr stays empty unless the timed path copies msgBarcode into it. That one
                // value then feeds tvCode and both image-tab listeners.
                var barcodeStr = "";

                when (result.status) {

                    Status.SUCCESS -> {

                        fragment.hideLoading()

                        // database supplies the mobile number shown in every dialog built here.
                        val item = fragment.database

                        val data = result.data

                        data?.let {

                            val barcodeData = it.data

                            barcodeData?.let {

                                // An empty msgBarcode skips the timed dialog and shows the
                                // standard privilege dialog with an empty barcode. selectedHistory
                                // and the formatted mobile number are force-unwrapped, so both
                                // must be non-null when this response arrives.
                                if (it.msgBarcode.isEmpty()) {
                                    DialogManager.showPrivilegeDialog(
                                        context = fragment.requireContext(),
                                        historyData = fragment.selectedHistory!!,
                                        mobileNumber = item.mobile?.toPhoneFormat()!!,
                                        barcode = ""
                                    )
                                } else {

                                    // A duration above zero builds the countdown dialog. Zero or a
                                    // negative value shows the standard privilege dialog with the
                                    // code instead.
                                    if (it.duration > 0) {

                                        barcodeStr = it.msgBarcode ?: barcodeStr;
                                        val duration = it.duration

                                        val context = fragment.requireContext()
                                        val appDialog = MaterialDialog(context)
                                        // Back presses and touches outside do not dismiss the
                                        // dialog, so leaving it depends on the finish button and
                                        // timer wired below.
                                        appDialog.cancelable(false)
                                        appDialog.cornerRadius(fragment.resources.getDimension(R.dimen.default_padding_margin_small))
                                        appDialog.customView(
                                            R.layout.dialog_barcode
                                        )
                                        appDialog.setCanceledOnTouchOutside(false)

                                        // Each id is looked up in the inflated dialog_barcode
                                        // custom view. A missing id yields null, which fails on
                                        // assignment to these non-null declared types.
                                        val btnFinish: AppButton = appDialog.findViewById(R.id.btnFinish)
                                        val tvHeader: AppCompatTextView = appDialog.findViewById(R.id.tvHeader)
                                        val tvDescript: androidx.appcompat.widget.AppCompatTextView = appDialog.findViewById(R.id.tvDescript)
                                        val btnLayoutCode: LinearLayoutCompat = appDialog.findViewById(R.id.codeContainer)
                                        val btnCode: AppCompatTextView = appDialog.findViewById(R.id.btnCode)
                                        val tvCode: AppCompatTextView = appDialog.findViewById(R.id.tvCode)
                                        val btnBarcode: AppCompatTextView = appDialog.findViewById(R.id.btnBarcode)
                                        val btnQrCode: AppCompatTextView = appDialog.findViewById(R.id.btnQrCode)
                                        val tvClockMinute: AppCompatTextView = appDialog.findViewById(R.id.tvClockMinute)
                                        val tvClockSecond: AppCompatTextView = appDialog.findViewById(R.id.tvClockSecond)
                                        val tvMobileNo: AppCompatTextView = appDialog.findViewById(R.id.tvMobileNo)
                                        val tvDateActiveNow: AppCompatTextView = appDialog.findViewById(R.id.tvDateActiveNow)
                                        val copyButton: LinearLayoutCompat = appDialog.findViewById(R.id.tvBtnCopy)
                                        val imageBarcodeQrCode: AppCompatImageView = appDialog.findViewById(R.id.imageBarcodeQrCode)

                                        // Header and description come from selectedHistory in the
                                        // current app language. For any language code other than
                                        // en or th, neither text is set and the layout's own text
                                        // stays.
                                        when (AppLanguage.getInstance().currentLanguageCode) {
                                            "en" -> {
                                                // API 24 and above use the overload with the legacy
                                                // mode flag. Older releases use the one-argument
                                                // form. A null name reaches fromHtml unchanged.
                                                val tvHeaderText =
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                        Html.fromHtml(
                                                            fragment.selectedHistory?.displayName?.en,
                                                            Html.FROM_HTML_MODE_LEGACY
                                                        )
                                                    } else {
                                                        Html.fromHtml(fragment.selectedHistory?.displayName?.en) as Spanned?
                                                    }
                                                val tvDescriptText =
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                        Html.fromHtml(
                                                            fragment.selectedHistory?.detail?.en,
                                                            Html.FROM_HTML_MODE_LEGACY
                                                        )
                                                    } else {
                                                        Html.fromHtml(fragment.selectedHistory?.detail?.en) as Spanned?
                                                    }
                                                tvHeader.text = tvHeaderText
                                                tvDescript.text = tvDescriptText
                                            }
                                            "th" -> {
                                                val tvHeaderText =
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                        Html.fromHtml(
                                                            fragment.selectedHistory?.displayName?.th,
                                                            Html.FROM_HTML_MODE_LEGACY
                                                        )
                                                    } else {
                                                        Html.fromHtml(fragment.selectedHistory?.displayName?.th) as Spanned?
                                                    }
                                                val tvDescriptText =
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                        Html.fromHtml(
                                                            fragment.selectedHistory?.detail?.th,
                                                            Html.FROM_HTML_MODE_LEGACY
                                                        )
                                                    } else {
                                                        Html.fromHtml(fragment.selectedHistory?.detail?.th) as Spanned?
                                                    }
                                                tvHeader.text = tvHeaderText
                                                tvDescript.text = tvDescriptText
                                            }
                                        }

                                        // The code text is set even when the code view is not the
                                        // one first shown. Its visibility is switched later by the
                                        // tab listeners.
                                        tvCode.text = barcodeStr
                                        tvMobileNo.text = item.mobile?.toPhoneFormat()
                                        // The current time is first formatted as a yyyy-MM-dd
                                        // HH:mm:ss string in the default locale. formatDate then
                                        // reads that string and renders it as dd/MM/yy in the app
                                        // language's locale.
                                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
                                        tvDateActiveNow.text = sdf.formatDate("dd/MM/yy", Locale(AppLanguage.getInstance().currentLanguageCode)).toString()

                                        copyButton.removePushDownAnim()
                                        // The copy row's click handling is given to
                                        // ActionClickListener together with the fragment and the
                                        // row itself.
                                        copyButton.setOnClickListener(
                                            ActionClickListener(18, fragment, copyButton)
                                        )

                                        // Each tab button gets a listener for its own view. The
                                        // code tab uses ShopBarcodeClickListener with mode 0,
                                        // matching this ShopFragment host. The barcode and QR
                                        // listeners place their own button first, then the other
                                        // two, and also receive barcodeStr, with modes 0 and 1
                                        // respectively.
                                        btnCode.setOnClickListener(ShopBarcodeClickListener(tvCode, copyButton, btnCode, btnBarcode, btnQrCode, imageBarcodeQrCode, fragment, 0));
                                        btnBarcode.setOnClickListener(BarcodeClickListener(tvCode, copyButton, btnBarcode, btnCode, btnQrCode, imageBarcodeQrCode, barcodeStr, fragment, 0));
                                        btnQrCode.setOnClickListener(BarcodeClickListener(tvCode, copyButton, btnQrCode, btnCode, btnBarcode, imageBarcodeQrCode, barcodeStr, fragment, 1));

                                        // duration is multiplied by 1000 before it reaches
                                        // BarCodeTimer; for example, 300 becomes 300000L. The Long
                                        // literal keeps the product from overflowing Int for large
                                        // durations. The timer is given the minute and second
                                        // views and the dialog itself.
                                        val timer = BarCodeTimer(tvClockMinute, tvClockSecond, appDialog, duration * 1000L);
                                        timer.start();
                                        // The timer is started and the finish listener attached
                                        // before show, so the countdown begins as the dialog
                                        // opens.
                                        btnFinish.setOnClickListener(PrivilegeDialogClickListener(fragment, appDialog, 0));
                                        appDialog.show();
                                    } else {
                                        DialogManager.showPrivilegeDialog(
                                            context = fragment.requireContext(),
                                            historyData = fragment.selectedHistory!!,
                                            mobileNumber = item.mobile?.toPhoneFormat()!!,
                                            barcode = it.msgBarcode ?: barcodeStr
                                        )
                                    }
                                }
                            }
                        }
                        // The null and Unit values that end these branches are discarded, because
                        // invoke returns Unit.
                        null
                    }

                    Status.LOADING -> {
                        fragment.showLoading()
                    }

                    Status.ERROR -> {
                        fragment.hideLoading()

                        val data = result.data
                        // Status code 406 gets the cannot-redeem icon, and every other code,
                        // including a null payload, gets the failed icon. Title and description
                        // are the same in both cases.
                        when (data?.statusCode) {
                            406 -> {
                                val icon = R.drawable.image_cannot_redeem;
                                val title = fragment.resources.getString(R.string.text_sorry);
                                val description = fragment.getString(R.string.alert_service_unavailable);
                                showResultDialog(
                                    fragment = fragment, icon = icon, title = title, description = description, listener = null
                                )
                            }
                            else -> {
                                val icon = R.drawable.image_dialog_failed
                                val title = fragment.resources.getString(R.string.text_sorry);
                                val description = fragment.getString(R.string.alert_service_unavailable);
                                showResultDialog(
                                    fragment = fragment, icon = icon, title = title, description = description, listener = null
                                )
                            }
                        }
                    }
                }
                Unit
            }
            1 -> {

                // Only the campaign id of the package list is used here.
                val result = raw as Resource<MutableList<PackageNewData>>

                when (result.status) {

                    Status.ERROR -> {

                        fragment.hideLoading()

                        fragment.showDefaultDialog();

                        null
                    }

                    Status.LOADING -> {
                        fragment.showLoading()
                    }

                    Status.SUCCESS -> {
                        fragment.hideLoading()
                        val data = result.data;

                        data?.let {
                            // campaignId takes the first package's campaignId, or an empty string
                            // when the list is empty or that id is null. For example, [A(id "c1"),
                            // B] gives "c1". A null payload leaves the previous campaignId in
                            // place.
                            fragment.campaignId = if(it.size > 0) {
                                val item = it[0]
                                item.campaignId ?: "";
                            } else {
                                "";
                            }
                        }
                    }
                }
            }
            2 -> {

                // On success, the favourites list feeds both the shown fragment and the shared
                // favouriteItems list.
                val result = raw as Resource<FavouriteData>

                when (result.status) {

                    Status.ERROR -> {
                        fragment.hideLoading()
                        fragment.showDefaultDialog()

                        null
                    }
                    Status.LOADING -> {
                        fragment.showLoading()
                    }
                    Status.SUCCESS -> {

                        fragment.hideLoading()

                        val data = result.data

                        data?.let { favouriteData ->
                            
                            favouriteData.favorites?.let { list ->
                                val binding = fragment.binding
                                // binding is force-unwrapped, so a success that arrives after the
                                // fragment's view is gone throws.
                                binding!!.pagerTab.apply {
                                    // The listener replaces the one of an earlier success, so
                                    // repeated emissions keep one tab listener.
                                    clearOnTabSelectedListeners()
                                    addOnTabSelectedListener(ShopTabSelectedListener(fragment))
                                }
                                
                                // The new fragment receives the favourites list and null as its
                                // second argument.
                                val fragment1 = InventoryFavouriteFragment.newInstance(list, null)
                                val fragmentManager = fragment.requireActivity().supportFragmentManager
                                val fragmentTransaction = fragmentManager.beginTransaction()
                                // The favourite fragment replaces the one in the container and is
                                // not put on the back stack, so one instance shows the latest list.
                                fragmentTransaction.replace(
                                    R.id.shopContainerView,
                                    fragment1,
                                    "InventoryFavouriteFragment_TYPE_ALL"
                                )
                                
                                // commit schedules the transaction instead of running it at once.
                                // If commit runs after the activity has saved its state,
                                // FragmentManager throws IllegalStateException.
                                fragmentTransaction.commit()
                            }
                        }

                        // favouriteItems is reached through the class, so every ShopFragment
                        // shares it. It is cleared and refilled rather than reassigned, so code
                        // holding that list object sees the new items. A null favorites list
                        // leaves the old items.
                        data?.let { favouriteData ->
                            
                            favouriteData.favorites?.let { list ->
                                ShopFragment.favouriteItems.apply {
                                    clear()
                                    addAll(list)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                // coin and crystal are assigned as they are, and point goes through toString. A
                // null value or one of another type changes nothing.
                val data = raw as? ProfileWalletInfo
                data?.let { pointData ->
                    val binding = fragment.binding
                    binding!!.tvCoin.text = pointData.coin
                    binding!!.tvCrystal.text = pointData.crystal
                    binding!!.tvPoint.text = pointData.point.toString()
                }
                Unit
            }
            4 -> {
                val profileInfo = raw as? ProfileInfo
                // The info is stored on the fragment before updatePointView runs. A null value or
                // one of another type leaves the previous profileInfo.
                profileInfo?.let { fragment.profileInfo = it;fragment.updatePointView(it) }

                Unit
            }
            5 -> {

                // Only status is read, so a Resource with any payload type is accepted.
                val result = raw as Resource<*>

                when (result.status) {

                    Status.ERROR -> {
                        fragment.hideLoading()
                        fragment.showDefaultDialog()

                        null
                    }

                    Status.LOADING -> {
                        fragment.showLoading()
                    }

                    Status.SUCCESS -> {
                        fragment.hideLoading()

                        val profileViewModel = fragment.profileViewModel;
                        // Every SUCCESS emission repeats all three steps in this order: request
                        // the profile again, call gotoHelpCenter with "CALL_WALLET" on the
                        // fragment's listener, then show the success dialog, whose positive action
                        // is a BarCodePositiveClickListener for this fragment.
                        profileViewModel.requestProfileInfoData()
                        fragment.listener.gotoHelpCenter("CALL_WALLET")

                        val context = fragment.requireContext();
                        DialogManager.showSuccessDialog(
                            context = context,
                            positiveAction = BarCodePositiveClickListener(fragment)
                        )
                    }
                }
            }
            else -> {

                // Any branch value outside 0 to 5 lands here and is treated as a profile history
                // response.
                val result = raw as Resource<ProfileHistoryResponse>

                when (result.status) {

                    Status.ERROR -> {
                        fragment.hideLoading()
                        fragment.showDefaultDialog()

                        null
                    }

                    Status.LOADING -> {
                        fragment.showLoading()
                    }

                    Status.SUCCESS -> {

                        fragment.hideLoading()

                        val data = result.data

                        data?.let { historyResponse ->
                            
                            historyResponse.data?.let { historyList: ArrayList<ProfileHistoryData>? ->
                                historyList?.let { list ->
                                    val binding = fragment.binding;
                                    // These lists are the fragment's own instances and are cleared
                                    // and refilled in place, not replaced.
                                    val filteredHistory: MutableList<ProfileHistoryData> = fragment.filteredHistory;
                                    val allHistory: MutableList<ProfileHistoryData> = fragment.allHistory;
                                    val tabLayout = binding!!.tabLayoutFilter;


                                    // The first title is localised and the other three are fixed
                                    // English text. Their order sets the tab positions 0 to 3.
                                    val tabTitles = arrayListOf(
                                        fragment.requireContext().getString(R.string.text_privilege_tab_all),
                                        "Coin Shop",
                                        "Package Shop",
                                        "Privilege",
                                    )


                                    // Tabs and the filter listener are added only when the layout
                                    // has no tabs yet. A later history success therefore does not
                                    // add a second set or a second listener.
                                    val tabsMissing = tabLayout.tabCount == 0
                                    // One tab per title
                                    if (tabsMissing) tabTitles.forEach { title ->
                                        if (arrayListOf(
                                                fragment.requireContext().getString(R.string.text_privilege_tab_all),
                                                "Coin Shop",
                                                "Package Shop",
                                                "Privilege",
                                            ).size > 0
                                        ) {
                                            val newTab: TabLayout.Tab = tabLayout.newTab()
                                            newTab.text = title
                                            tabLayout.addTab(newTab)
                                        }
                                    }
                                    if (tabsMissing) tabLayout.addOnTabSelectedListener(ShopFilterTabSelectedListener(fragment))

                                    // A non-empty list resets paging: all three lists are cleared,
                                    // pageIndex goes back to 0, and both allHistory and
                                    // filteredHistory receive the full list before initRvHistory
                                    // runs.
                                    if (list.size > 0) {

                                        allHistory.clear()
                                        filteredHistory.clear()
                                        fragment.displayedHistory.clear()
                                        fragment.pageIndex = 0
                                        allHistory.addAll(list)
                                        filteredHistory.addAll(list)

                                        fragment.initRvHistory()

                                    } else {
                                        // An empty list shows the no-result view and hides the
                                        // filter tabs. The earlier history lists are not cleared
                                        // in this case.
                                        val constraintNoResult = binding!!.constraintNoResult;
                                        constraintNoResult.setVisible()
                                        tabLayout.setGone()
                                    }
                                }
                            }
                        }

                        // The package list request runs on every history success, including an
                        // empty list and a null payload.
                        val viewModel = fragment.viewModel;
                        val context = fragment.requireContext();
                        viewModel.requestPackageListData(context);
                        
                    }
                }
            }
        }
        return;
    }
}
