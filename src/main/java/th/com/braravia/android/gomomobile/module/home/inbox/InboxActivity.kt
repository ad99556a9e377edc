/*
 * Shows the user's inbox as two tabs over one shared notification list, and lets the user open,
 * select, mark as read or delete items. The full set sits in notifications. sortAndShowRecycleView
 * copies the current tab's part into visibleNotifications, highest uid first, and then resets edit
 * mode. A tapped row comes back through the adapter callback, which marks that item read through
 * ProfileViewModel and opens a page or dialog chosen by its category. Edit mode, select-all and
 * the counter all work on the selected flag of visible items, and the bulk actions send the ticked
 * uids to the view model.
 */
package th.com.braravia.android.gomomobile.module.home.inbox

import android.os.Bundle
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout

import app.ui.handlers.ResultHandler

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.setLightStatusBar
import th.com.braravia.android.common.extension.view.dpToPx
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.profile.model.response.data.NotificationData
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityInboxBinding
import th.com.braravia.android.gomomobile.module.AppWebViewActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.utils.WebViewClientDelegate

class InboxActivity : AppRevampActivity<ActivityInboxBinding>(){

    companion object {
        /**
         * Position of the New tab, which is also selectedTab's start value. The Gift tab is
         * referred to by its literal position 1 elsewhere in this class.
         */
        const val NEW_TAB_INDEX = 0
    }

    /**
     * Unread badges for the two tabs. initListeners creates them hidden and without a number, and
     * each stays null if no tab exists at its position.
     */
    var newTabBadge: BadgeDrawable? = null
    var giftTabBadge: BadgeDrawable? = null
    /**
     * Tracks only the select-all toggle. It is not recomputed when single items are ticked, and
     * exitEditMode resets it along with isEditMode.
     */
    private var isAllSelected = false
    private var isEditMode = false
    /**
     * Tab position last reported by the tab listener. Only positions 0 and 1 change the visible
     * list.
     */
    private var selectedTab = NEW_TAB_INDEX
    /**
     * Full, unfiltered list. The tab views are derived from it, and nothing in this class writes
     * filtered results back into it.
     */
    val notifications = arrayListOf<NotificationData>()
    /**
     * Filtered, sorted list passed to the adapter when it is built. It is cleared and refilled in
     * place rather than reassigned, so the object handed to the adapter always holds the current
     * rows.
     */
    private val visibleNotifications = arrayListOf<NotificationData>()

    /**
     * Set in initListeners. Calling sortAndShowRecycleView, exitEditMode, toggleEditMode or
     * toggleSelectAll before then throws UninitializedPropertyAccessException.
     */
    private lateinit var inboxAdapter: InboxItemRecycleAdapter
    lateinit var viewModel: ProfileViewModel

    /**
     * Counts ticked items among visible ones only. It shows the bulk-action container when at
     * least one is ticked and writes the counter as selected/total.
     */
    fun updateSelectedCount() {
        val selectedCount = visibleNotifications.count { it.selected }
        val totalCount = visibleNotifications.size

        binding.apply {
            if (selectedCount > 0) inboxManagerContainer.setVisible() else inboxManagerContainer.setGone()
            // Counts below 10 get a leading zero. For example, 3 of 7 gives 03/07 and 3 of 12
            // gives 03/12. 12 of 15 gives 12/15 with no padding, because the total is then also 10
            // or more.
            tvMessageSelected.text = if (selectedCount < 10) "${"0$selectedCount"}/${if (totalCount < 10) "0$totalCount" else "$totalCount"}" else "$selectedCount/$totalCount"
        }
    }

    /**
     * Rebuilds the visible rows for selectedTab, switches the empty-state view, refreshes the
     * adapter and then leaves edit mode, so no selection survives a reload or tab change.
     */
    fun sortAndShowRecycleView() {
        when (selectedTab) {
            NEW_TAB_INDEX -> {
                visibleNotifications.clear()
                // Sorting runs before filtering, so both tabs list the highest uid first. For
                // example, uids 5, 9 and 2, with 9 a gift, show 5, 2 on this tab and 9 on the Gift
                // tab.
                val filtered = notifications.sortedByDescending { it.uid }.filter { it.category != "Gift" }
                visibleNotifications.addAll(filtered)
            }
            // Position 1 is the Gift tab, added second in initListeners. This branch keeps exactly
            // the items the branch above drops.
            1 -> {
                visibleNotifications.clear()
                val filtered = notifications.sortedByDescending { it.uid }.filter { it.category == "Gift" }
                visibleNotifications.addAll(filtered)
            }
        }

        // Emptiness is checked after filtering, so an inbox with items but no gifts still shows
        // the empty view on the Gift tab.
        if (visibleNotifications.isEmpty()) {
            binding.linearNoData.setVisible()
        } else {
            binding.linearNoData.setGone()
        }

        inboxAdapter.notifyDataSetChanged()
        exitEditMode()
    }

    override fun createBinding() = ActivityInboxBinding.inflate(layoutInflater)

    /**
     * Wires the header toggles and builds the adapter with edit mode off. It then creates both
     * tabs and their badges, and hooks tab changes and the two bulk-action buttons.
     */
    override fun initListeners() {
        binding.apply {
            tvInboxEditMode.setOnClickListener { toggleEditMode() }
            tvInboxSelectAll.setOnClickListener { toggleSelectAll() }
            // isEditMode is false at this point. Later changes reach the adapter through its
            // showSelector property, not through this argument.
            inboxAdapter = InboxItemRecycleAdapter(this@InboxActivity, visibleNotifications, isEditMode).also {
                rvInBoxItem.adapter = it
                rvInBoxItem.layoutManager = LinearLayoutManager(this@InboxActivity)
                it.registerCallBackSelectHistoryListner(object :
                    CallBackSelectHistoryListener {
                    override fun onNotificationClicked(pos: Int, url: String) {
                        // pos indexes visibleNotifications. The size check ignores a position that
                        // no longer exists after the list was refilled.
                        if (visibleNotifications.size > pos) {
                            // Mark the notification as read
                            val ids = ArrayList<Int>()
                            ids.add(visibleNotifications[pos].uid)
                            // The tapped item is marked read before any navigation, even when its
                            // url is empty and nothing else happens.
                            viewModel.markReadNotificationList(this@InboxActivity, ids)
                            // Content opens only for a non-empty url. The category then picks
                            // between the web page screen and the dialogs.
                            if (visibleNotifications[pos].url != "") {
                                when (visibleNotifications[pos].category) {
                                    "News" -> {
                                        val bundle = Bundle()
                                        // The page opened uses the url passed in by the adapter,
                                        // not the item's url field that the check above tested.
                                        bundle.putString("key_url", url)
                                        bundle.putString("key_title", getString(R.string.text_inbox_type_news))
                                        bundle.putBoolean("key_pink_toolbar", true)
                                        openActivity(AppWebViewActivity::class.java, bundle = bundle)
                                    }
                                    "Promotion" -> {
                                        // These values are read before the dialog opens, so its
                                        // click handlers keep this item's data even if the list is
                                        // refilled while the dialog is up.
                                        val urlValue = visibleNotifications[pos].url
                                        val uidValue = visibleNotifications[pos].uid
                                        val isShow = visibleNotifications[pos].isShow
                                        MaterialDialog(this@InboxActivity).show {
                                            setContentView(R.layout.dialog_notification_promotion)
                                            val webView = findViewById<WebView>(R.id.webViewNotificationPromotion)
                                            val btnBuyNow = findViewById<AppButton>(R.id.btnNotificationBuyNow)
                                            val selectedNotiNotShow = findViewById<ImageView>(R.id.selectedNotiNotShow)
                                            val buttonNotiNotShow = findViewById<ConstraintLayout>(R.id.buttonNotiNotShow)
                                            val ivClose = findViewById<ImageView>(R.id.dialogCloseImage)

                                            // The delegate is attached and configured before
                                            // loadUrl, so the first load already uses its
                                            // settings.
                                            WebViewClientDelegate(this@InboxActivity).apply {
                                                attachWebView(webView)
                                                configureWebSettings()
                                                canOpenExternal = true
                                            }
                                            webView.loadUrl(urlValue)
                                            // isChecked means "do not show again", so it starts as
                                            // the opposite of isShow. An item whose isShow is
                                            // false opens with the selected icon.
                                            var isChecked = !isShow
                                            if (!isShow) {
                                                selectedNotiNotShow.setImageResource(R.drawable.icon_select_discount)
                                            } else {
                                                selectedNotiNotShow.setImageResource(R.drawable.icon_unselect_discount)
                                            }
                                            // Each tap flips isChecked, swaps the icon and saves
                                            // at once. The flag sent equals the new isShow value:
                                            // true when the box is cleared and false when it is
                                            // ticked.
                                            buttonNotiNotShow.setOnClickListener {
                                                if (isChecked) {
                                                    isChecked = false
                                                    selectedNotiNotShow.setImageResource(R.drawable.icon_unselect_discount)
                                                    viewModel.updateShowNotificationByUid(uidValue, this@InboxActivity, true)
                                                } else {
                                                    isChecked = true
                                                    selectedNotiNotShow.setImageResource(R.drawable.icon_select_discount)
                                                    viewModel.updateShowNotificationByUid(uidValue, this@InboxActivity, false)
                                                }
                                            }



                                            ivClose.setOnClickListener {
                                                dismiss()
                                            }

                                            btnBuyNow.setOnClickListener {
                                                dismiss()
                                            }

                                        }
                                    }
                                    "Gift" -> {
                                        // An item already read shows only the success dialog. An
                                        // unread gift shows its web page instead.
                                        if (visibleNotifications[pos].isReaded) {
                                            MaterialDialog(this@InboxActivity).show {
                                                // noAutoDismiss keeps the dialog open until a
                                                // handler calls dismiss, as the OK button does.
                                                noAutoDismiss()
                                                cornerRadius(this@InboxActivity.resources.getDimension(R.dimen.default_padding_margin))
                                                customView(R.layout.dialog_notification_gift_success)
                                                val textViewEn = findViewById<TextView>(R.id.tvTitleNotiSuccessEn)
                                                val textViewTh = findViewById<TextView>(R.id.tvTitleNotiSuccessTh)
                                                // Language code th shows the Thai title, and every
                                                // other code shows the English one.
                                                if(AppLanguage.getInstance().getCurrentLanguageCode() == "th"){
                                                    textViewEn.setGone()
                                                    textViewTh.setVisible()
                                                } else {
                                                    textViewEn.setVisible()
                                                    textViewTh.setGone()
                                                }
                                                findViewById<AppButton>(R.id.btnOk).setOnClickListener {
                                                    dismiss()
                                                }
                                            }
                                        } else {
                                            val urlValue = visibleNotifications[pos].url
                                            MaterialDialog(this@InboxActivity).show {
                                                noAutoDismiss()
                                                cornerRadius(this@InboxActivity.resources.getDimension(R.dimen.default_padding_margin))
                                                customView(R.layout.dialog_notification_gift)

                                                val webView = findViewById<WebView>(R.id.webViewNotificationGift)
                                                val btnOk = findViewById<AppButton>(R.id.btnNotificationOk)
                                                WebViewClientDelegate(this@InboxActivity).apply {
                                                    attachWebView(webView)
                                                    configureWebSettings()
                                                    canOpenExternal = true
                                                }
                                                webView.loadUrl(urlValue)

                                                btnOk.setOnClickListener {
                                                    dismiss()
                                                }
                                            }
                                        }
                                    }
                                    else -> {
                                        // Any category other than Promotion and Gift opens the
                                        // same web page screen as News, with the News title.
                                        val bundle = Bundle()
                                        bundle.putString("key_url", url)
                                        bundle.putString("key_title", getString(R.string.text_inbox_type_news))
                                        bundle.putBoolean("key_pink_toolbar", true)
                                        openActivity(AppWebViewActivity::class.java, bundle = bundle)
                                    }
                                }
                            }
                        }
                    }
                })
            }
            // The bulk-action container starts hidden. updateSelectedCount shows it once something
            // is ticked.
            inboxManagerContainer.setGone()
            val newTab = pagerTab.newTab().also { it.text = getString(R.string.text_inbox_tab_new) }
            pagerTab.addTab(newTab)
            pagerTab.addTab(pagerTab.newTab().also { it.text = getString(R.string.text_inbox_tab_gift) })
            // orCreateBadge attaches a badge to the tab. It is hidden and its number cleared right
            // away, so no badge shows until it is made visible.
            newTabBadge = pagerTab.getTabAt(NEW_TAB_INDEX)?.let { it.orCreateBadge }
            newTabBadge?.apply {
                setVisible(false)
                clearNumber()
                backgroundColor = ContextCompat.getColor(this@InboxActivity, R.color.color_inbox_edit_pink)
                // Both badges share this colour and these offsets, given in dp and converted to
                // pixels for the screen.
                horizontalOffset = (-9).dpToPx().toInt()
                verticalOffset = 3.dpToPx().toInt()
            }
            giftTabBadge = pagerTab.getTabAt(1)?.let { it.orCreateBadge }
            giftTabBadge?.apply {
                setVisible(false)
                clearNumber()
                backgroundColor = ContextCompat.getColor(this@InboxActivity, R.color.color_inbox_edit_pink)
                horizontalOffset = (-9).dpToPx().toInt()
                verticalOffset = 3.dpToPx().toInt()
            }

            // Registered after both tabs were added, so the automatic selection of the first added
            // tab does not reach sortAndShowRecycleView. selectedTab already holds 0 to match that
            // tab.
            pagerTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    selectedTab = tab.position
                    sortAndShowRecycleView()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                // Tapping the current tab again does not rebuild the list.
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            btnMarkAllRead.setOnClickListener {
                showReadConfirmDialog()
            }

            btnDeleteMail.setOnClickListener {
                showDeleteConfirmDialog()
            }

            appToolbar.setupWithActivity(this@InboxActivity)

        }
        setLightStatusBar(this, R.color.background_pink_gomo)
    }

    /**
     * Creates the ProfileViewModel scoped to this activity. Each emission of the notification list
     * goes through the handler only while this activity's lifecycle is active.
     */
    override fun initViews() {
        val model = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // ResultHandler kind 6 keeps the notifications of the signed-in number, rebuilds the
        // visible list and shows the unread badges of both tabs on each emission.
        val notificationHandler = ResultHandler(6, this)
        model.getNotificationListLiveData(this).observe(this) { notificationHandler(it) }
        // viewModel is assigned after the observer is set up. The row click and the bulk actions
        // read it.
        viewModel = model
    }

    /**
     * Entering edit mode shows the select-all control and divider and tells the adapter to draw
     * selectors. Leaving goes through exitEditMode, which also clears the selection.
     */
    fun toggleEditMode() {
        if (isEditMode) {
            exitEditMode()
        } else {
            isEditMode = true
            binding.apply {
                tvInboxSelectAll.setVisible()
                inboxDivider.setVisible()
                tvInboxEditMode.setTextColor(ContextCompat.getColor(this@InboxActivity, R.color.color_inbox_edit_pink))
            }
            inboxAdapter.showSelector = isEditMode
            inboxAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Marks or clears every visible item; items of the other tab are untouched. The state flips on
     * each tap whatever single ticks were made since, then the counter and rows are refreshed.
     */
    fun toggleSelectAll() {
        val selectAllTextView = binding.tvInboxSelectAll

        if (isAllSelected) {
            isAllSelected = false
            selectAllTextView.setTextColor(ContextCompat.getColor(this@InboxActivity, R.color.color_inbox_edit_gray))
            deselectAll()
            updateSelectedCount()
            inboxAdapter.notifyDataSetChanged()
        } else {
            isAllSelected = true
            selectAllTextView.setTextColor(ContextCompat.getColor(this@InboxActivity, R.color.color_inbox_edit_pink))
            visibleNotifications.forEach { it.selected = true }
            updateSelectedCount()
            inboxAdapter.notifyDataSetChanged()
        }
    }

    private fun deselectAll() {
        visibleNotifications.forEach { it.selected = false }
    }

    /**
     * Returns to the start state: nothing selected, select-all off and hidden, counter refreshed
     * and selectors hidden. Called by both the toggle and every list rebuild.
     */
    private fun exitEditMode() {
        isEditMode = false
        binding.tvInboxEditMode.setTextColor(ContextCompat.getColor(this@InboxActivity, R.color.color_inbox_edit_gray))
        deselectAll()
        binding.tvInboxSelectAll.setGone()
        binding.inboxDivider.setGone()
        isAllSelected = false
        binding.tvInboxSelectAll.setTextColor(ContextCompat.getColor(this@InboxActivity, R.color.color_inbox_edit_gray))
        updateSelectedCount()
        inboxAdapter.showSelector = isEditMode
        inboxAdapter.notifyDataSetChanged()
    }

    fun showReadConfirmDialog() {
        // With noAutoDismiss each button closes the dialog itself. OK marks the selection read
        // first, and the other button only closes it.
        MaterialDialog(this@InboxActivity).show {
            noAutoDismiss()
            cornerRadius(this@InboxActivity.resources.getDimension(R.dimen.default_padding_margin))
            customView(R.layout.dialog_notification_confirm_read)
            val btnOk = findViewById<AppButton>(R.id.btnNotificationOk)
            val btnEject = findViewById<AppButton>(R.id.btnNotificationEject)

            btnOk.setOnClickListener {
                markSelectedAsRead()
                dismiss()
            }

            btnEject.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Sends the uids of ticked visible items in list order, or an empty list if none are ticked.
     * Selection and edit mode are left as they are here.
     */
    fun markSelectedAsRead() {
        val ids = ArrayList<Int>()
        visibleNotifications.filter { it.selected }.forEach { ids.add(it.uid) }
        viewModel.markReadNotificationList(this, ids)
    }

    fun showDeleteConfirmDialog() {
        // Same shape as the read dialog. Only OK runs the delete before closing.
        MaterialDialog(this@InboxActivity).show {
            noAutoDismiss()
            cornerRadius(this@InboxActivity.resources.getDimension(R.dimen.default_padding_margin))
            customView(R.layout.dialog_notification_confirm_delete)
            val btnOk = findViewById<AppButton>(R.id.btnNotificationOk)
            val btnEject = findViewById<AppButton>(R.id.btnNotificationEject)

            btnOk.setOnClickListener {
                deleteSelected()
                dismiss()
            }

            btnEject.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Collects uids exactly as markSelectedAsRead does but passes them to deleteNotificationList.
     * This method does not remove anything from visibleNotifications itself.
     */
    fun deleteSelected() {
        val ids = ArrayList<Int>()
        visibleNotifications.filter { it.selected }.forEach { ids.add(it.uid) }
        viewModel.deleteNotificationList(this, ids)
    }

}
