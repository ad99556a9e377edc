/*
 * Runs the main screen: a three-page ViewPager for home, mission and shop, driven by a four-item
 * bottom navigation whose fourth item fans out floating friends, chat, help and settings buttons,
 * plus a container that swaps the settings fragment in place of the pager. Tab choices arrive
 * through selectTab, and web pages call in through handleCallback and handleChatEvent, which move
 * the pager and the navigation highlight together. profileViewModel is lateinit and set only in
 * initViews, so every path that calls it needs initViews to have run first. Server and database
 * results come back through the LiveData observers set in initViews. The isMoreMenuOpen flag is
 * read and cleared by tabs, floating buttons, settings and state restore to keep the buttons in
 * step.
 */
package th.com.braravia.android.gomomobile.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.orhanobut.hawk.Hawk
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.BaseSharedViewModel
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.extension.animateIn
import th.com.braravia.android.common.extension.animateOut
import th.com.braravia.android.common.extension.setLightStatusBar
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.profile.model.response.ProfileInfoResponse
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.common.widget.bottomnavigation.FluidBottomNavigationItem
import th.com.braravia.android.common.widget.bottomnavigation.listener.OnTabSelectedListener
import th.com.braravia.android.gomomobile.MainService
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityMainBinding
import th.com.braravia.android.gomomobile.event.OpenHistoryBus
import th.com.braravia.android.gomomobile.module.helpcenter.GotoHelpCenter
import th.com.braravia.android.gomomobile.module.helpcenter.HelpChatWebViewActivity
import th.com.braravia.android.gomomobile.module.home.profile.MyPackageActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.module.mission.HandlerWebViewCallBack
import th.com.braravia.android.gomomobile.module.settings.SettingsFragment
import th.com.braravia.android.gomomobile.utils.Constants
import th.com.braravia.android.network.remote.Resource
import timber.log.Timber

/**
 * Acts as the navigation tab listener and as the callback target for the help center and the web
 * view pages.
 */
class MainActivity : AppRevampActivity<ActivityMainBinding>(), OnTabSelectedListener, GotoHelpCenter,
    HandlerWebViewCallBack{

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        /**
         * Declared as an extension inside the class body so it can still reach private state such
         * as isMoreMenuOpen and resetFloatingButtons. It closes the floating menu, hides the pager
         * and fills containerMoreMenu with a new SettingsFragment.
         */
        fun MainActivity.showSettingsMenu() {
            isMoreMenuOpen = false
            setLightStatusBar(R.color.color_banner_settings_light)
            resetFloatingButtons()

            binding.containerMoreMenu.setVisible()
            binding.viewPagerMain.setGone()

            // SettingsFragment
            replaceFragment(R.id.containerMoreMenu, SettingsFragment().apply { arguments = Bundle() }, "SettingsFragment")
        }
    }

    /**
     * True while the four floating buttons are fanned out. The fourth navigation item toggles it,
     * and any other tab, a floating button, the settings path or state restore clears it.
     */
    private var isMoreMenuOpen = false
    lateinit var pagerAdapter: MainPagerAdapter
    /**
     * Set by the first back press and cleared 2000 ms later; a second press inside that window
     * goes on to super.onBackPressed.
     */
    private var backPressedOnce = false
    /**
     * Read from the launching intent; when true, initListeners highlights the fourth item and
     * reopens settings.
     */
    private var languageChanged = false
    /**
     * Read from the launching intent and consumed once by the next onResume.
     */
    private var openHistoryPending = false

    /**
     * Holds the last show flag from handleCallback, so selectTab(1) can apply the same hide rule
     * when the user returns to the mission page.
     */
    private var showBottomNav = false

    /**
     * Null until the stored profile row arrives. While it is null, point activation keeps status 0
     * and the mission tab's suspended check does not match.
     */
    var profileInfo: ProfileInfo? = null
    lateinit var profileViewModel: ProfileViewModel
    /**
     * An empty value means no chat URL has been fetched yet, so handleChatEvent fetches one
     * instead of opening the chat screen.
     */
    var chatBotText = ""

    //interface
    override fun handleCallback(paramInfo: String, show: Boolean) {
        showBottomNav = show
        // Bottom navigation stays hidden on the "Mission" tab
        val shouldHideNav = show && binding.viewPagerMain.currentItem == 1
        // With show true on page 0 the navigation stays visible; with show true on page 1 it is
        // gone.
        binding.fluidBottomNavigation.apply { if (shouldHideNav) setGone() else setVisible() }
        when (paramInfo) {
            "REGISTER_POINT" -> {
                // REGISTER_POINT only moves the highlight to the first item; the pager page itself
                // is left where it is.
                binding.fluidBottomNavigation.updateSelectedTab(0)
                binding.fluidBottomNavigation.setSelected(0)

                MaterialDialog(this).apply {
                    // With auto dismiss off, the buttons do not close the dialog, so each click
                    // listener calls dismiss itself.
                    noAutoDismiss()

                    val cornerRadius = resources.getDimension(R.dimen.default_padding_margin)
                    this.cornerRadius(cornerRadius)

                    setContentView(R.layout.dialog_condition)

                    val checkboxAgree = findViewById<CheckBox>(R.id.checkboxAgree)
                    val btnNegative = findViewById<AppButton>(R.id.btnNegative)
                    val btnPositive = findViewById<AppButton>(R.id.btnPositive)
                    val tvConditionContent = findViewById<AppCompatTextView>(R.id.tvConditionContent)

                    // The two-argument fromHtml with a mode flag exists from API 24 (N); older
                    // devices use the one-argument form.
                    val termActivate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(resources.getString(R.string.text_term_activate_point), Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(resources.getString(R.string.text_term_activate_point))
                    }
                    tvConditionContent.text = termActivate

                    // The positive button follows the checkbox, so activation can only be clicked
                    // while the terms are ticked.
                    checkboxAgree.setOnCheckedChangeListener { _, isChecked ->
                        btnPositive.isEnabled = isChecked
                    }

                    //activate point
                    btnPositive.setOnClickListener {
                        // The dialog closes before validation, so it is gone whether or not
                        // validation passes.
                        dismiss()
                        if (Validator.validateActivatePoint(this@MainActivity)) {
                            var status = 0
                            if (profileInfo != null) {
                                // A statusId equal to Constants.STATUS_OFF after trimming gives 2,
                                // and any other value gives 0. The status is written to Hawk only
                                // when a profile is present.
                                status = if (profileInfo?.statusId?.trim() == Constants.STATUS_OFF) 2 else 0
                                Hawk.put(Constants.STATUS_ID, status)
                            }
                            // A status of 2 shows the temporarily-unavailable dialog and refreshes
                            // the home data; a status of 0 asks the server to activate points.
                            if (status == 2 || status == 1) {
                                DialogManager.showLargeImageAlertDialog(
                                    this@MainActivity,
                                    resources.getString(R.string.text_not_available_temporary),
                                    R.drawable.image_not_found_svas,
                                    message = resources.getString(R.string.text_not_available_temporary_deatial),
                                    isReturnWhenDismiss = true
                                )
                                profileViewModel.requestTabHomeData(this@MainActivity)
                            }else {
                                profileViewModel.requestProfileAddPointData()
                            }
                        }
                    }
                    //cancel
                    btnNegative.setOnClickListener {
                        dismiss()
                    }

                }.show()
            }

            "HOME" -> {
                // Unlike REGISTER_POINT, HOME moves both the pager and the highlight to the first
                // page.
                binding.viewPagerMain.currentItem = 0
                binding.fluidBottomNavigation.updateSelectedTab(0)
                binding.fluidBottomNavigation.setSelected(0)
            }
        }
    }

    /**
     * Called by the bottom navigation once initData registers this activity. Position 3 only
     * toggles the floating buttons and leaves the pager alone. Positions 0 to 2 close the menu if
     * it is open and then switch the page.
     */
    override fun selectTab(position: Int) {
        // Define the buttons that need to be animated
        val settingButton = binding.settingButton
        val helpButton = binding.helpButton
        val chatButton = binding.chatButton
        val friendsButton = binding.friendsButton

        // --- UI Logic for "More" Button (Index 3) ---
        if (position == 3) {
            // User clicked 'More': Toggle the animation
            if (isMoreMenuOpen) {
                // Currently open, so we close it
                isMoreMenuOpen = false
                resetFloatingButtons()
            } else {
                // Currently closed, so we open it and animate buttons in
                isMoreMenuOpen = true
                // Each button has a fixed index: friends 1, chat 2, help 3, settings 4. Every
                // animateIn and animateOut call in this class uses the same pairing.
                friendsButton.animateIn(1)
                chatButton.animateIn(2)
                helpButton.animateIn(3)
                settingButton.animateIn(4)
            }
        } else {
            // User clicked any other tab (Home, Mission, Shop)
            // If the menu is currently OPEN, close it first.
            if (isMoreMenuOpen) {
                isMoreMenuOpen = false
                // Animate the menu buttons back to their original state
                friendsButton.animateOut(1)
                chatButton.animateOut(2)
                helpButton.animateOut(3)
                settingButton.animateOut(4)
            }
        }

        // --- ViewPager Logic ---
        when (position) {
            // Hiding containerMoreMenu here is what brings the pager back after settings was
            // shown.
            0 -> {
                binding.viewPagerMain.setVisible()
                binding.containerMoreMenu.setGone()
                binding.viewPagerMain.currentItem = position
                setLightStatusBar(R.color.base_white_100_percent)
                // check whether the home tab data needs to be requested again
                val _flag = Hawk.get<Boolean>("${gomoStringDatabase.keyPrefix}:3c1cb8d212a5f123c04fc725275d84941dbaa2ffcdc07c6127f78cd1e1707885") ?: false
                // A missing key reads as false. Once the flag is true, home data is requested
                // again and the flag is cleared, so each time the flag is set causes one extra
                // request.
                if (_flag) {
                    profileViewModel.requestTabHomeData(this@MainActivity)
                    gomoStringDatabase.setRequestTabHomeFlag(false)
                    Timber.d("requestTabHomeData is YES")
                }
            }
            1 -> {
                // A suspended number only gets a warning dialog; the pager, the container and the
                // navigation visibility are left untouched.
                if (profileInfo?.statusId == "5") { // suspended number
                    val title = resources.getString(R.string.text_action_failed)
                    val content =  resources.getString(R.string.text_suspend_mission)
                    DialogManager.showWarningDialog(R.drawable.image_warning_settings_speed, this, title, content)
                }else {
                    binding.viewPagerMain.setVisible()
                    binding.containerMoreMenu.setGone()

                    binding.viewPagerMain.currentItem = 1
                    // Applies the flag stored by handleCallback: if the mission page last asked to
                    // show, the navigation is hidden.
                    if (showBottomNav) binding.fluidBottomNavigation.setGone() else binding.fluidBottomNavigation.setVisible()
                }
            }

            2 -> {
                // SHOP
                binding.viewPagerMain.setVisible()
                binding.containerMoreMenu.setGone()

                binding.viewPagerMain.currentItem = 2
                setLightStatusBar(R.color.color_background_banner_shop_light)
            }
        }
    }

    /**
     * Routes requests that web pages and the help center send by name. Any name not listed falls
     * through to the chat bot.
     */
    override fun handleChatEvent(paramInfo: String) {
        when (paramInfo) {
            "CALL_WALLET" -> {
                // Refreshes the wallet data without changing the page.
                profileViewModel.requestProfileWalletInfoData(this@MainActivity)
            }

            "EMERGENCY" -> {
                // EMERGENCY jumps to the shop page and moves the highlight with it.
                binding.viewPagerMain.currentItem = 2
                binding.fluidBottomNavigation.updateSelectedTab(2)
                binding.fluidBottomNavigation.setSelected(2)

            }

            "SUCCESS_BUY" -> {
                binding.viewPagerMain.currentItem = 0
                binding.fluidBottomNavigation.updateSelectedTab(0)
                binding.fluidBottomNavigation.setSelected(0)

                // The package screen opens on top after the home page has been selected underneath
                // it.
                openActivity(MyPackageActivity::class.java)
            }

            else -> {
                // When no URL is cached yet, fetching is the only action taken here; the
                // chatBotUrlData observer continues from the result.
                if (chatBotText.isEmpty()) {
                    profileViewModel.getChatBotURL()
                } else {
                    openActivity(HelpChatWebViewActivity::class.java, bundle = Bundle().apply {
                        putString("CHAT_BOT", chatBotText)
                    })
                }
            }
        }

    }

    /**
     * Help center requests share the same routing as chat events.
     */
    override fun gotoHelpCenter(paramInfo: String) = handleChatEvent(paramInfo)

    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    /**
     * Back only leaves the screen on a second press within two seconds of the first.
     */
    override fun onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed()

        } else {
            backPressedOnce = true
            //invoke popup "Click again to exit"
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()

            // The delayed reset runs on the main looper, so it touches backPressedOnce on the UI
            // thread. One reset is posted for each first press.
            Handler(Looper.getMainLooper()).postDelayed({
                //user dont click back after 2 seconds, reset backPressedOnce to false
                backPressedOnce = false
            }, 2000)
        }
    }

    /**
     * The container's visibility comes back from KEY_MORE_MENU_STATE. isMoreMenuOpen comes from
     * KEY_SHOW_STATE, which onSaveInstanceState always writes as false, so the floating menu
     * returns closed and resetFloatingButtons matches the buttons to that state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        val showMoreMenuState = savedInstanceState.getBoolean("KEY_MORE_MENU_STATE")
        isMoreMenuOpen = savedInstanceState.getBoolean("KEY_SHOW_STATE")

        //trigger more menu from main activity after Recreated activity
        if (showMoreMenuState) {
            binding.containerMoreMenu.setVisible()
        } else binding.containerMoreMenu.setGone()
        resetFloatingButtons()
    }

    override fun onResume() {
        super.onResume()
        // The pending flag is cleared before acting, so the history page opens only once even if
        // the screen resumes again. The third item is highlighted, and the open request is posted
        // on the shared bus.
        if (openHistoryPending) {
            openHistoryPending = false
            binding.fluidBottomNavigation.updateSelectedTab(2)
            binding.fluidBottomNavigation.setSelected(2)

            BaseSharedViewModel.post(OpenHistoryBus())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //save states before destroy activity
        outState.run {
            // Only the container's visibility is really saved; the floating menu state is always
            // stored as closed.
            putBoolean("KEY_MORE_MENU_STATE", binding.containerMoreMenu.isVisible)
            putBoolean("KEY_SHOW_STATE", false)
        }
    }

    /**
     * Registers this activity as the navigation's click callback, which is how selectTab is
     * reached, and starts MainService each time initData runs.
     */
    override fun initData() {
        binding.viewPagerMain.let {
            binding.fluidBottomNavigation.setCallBackClick(this)
            startService(Intent(this@MainActivity, MainService::class.java))
        }
    }

    /**
     * Keys missing from the intent read as false, leaving both features off.
     */
    override fun handleIntentData(it: Bundle) {
        super.handleIntentData(it)
        it.run {
            languageChanged = getBoolean("KEY_IS_CHANGE_LANGUAGES")
            openHistoryPending = getBoolean("KEY_IS_OPEN_HISTORY")
        }
    }

    /**
     * Four navigation items are set, while the pager has only three pages; the fourth item opens
     * the floating menu instead of a page.
     */
    override fun initListeners() {
        setLightStatusBar(R.color.base_white_100_percent)

        // Bottom navigation items
        binding.fluidBottomNavigation.setItems(
            listOf(
                FluidBottomNavigationItem(
                    getString(R.string.text_bottom_home),
                    getDrawable(R.drawable.icon_bottom_home_21)
                ),
                FluidBottomNavigationItem(
                    getString(R.string.text_bottom_mission),
                    getDrawable(R.drawable.icon_bottom_mission)
                ),
                FluidBottomNavigationItem(
                    getString(R.string.text_bottom_shop),
                    getDrawable(R.drawable.icon_bottom_shop)
                ),
                FluidBottomNavigationItem(
                    getString(R.string.text_bottom_other),
                    getDrawable(R.drawable.icon_bottom_other_2)
                )
            )
        )
        // Set click listeners for the Floating buttons
        binding.settingButton.setOnClickListener {
            // Runs showSettingsMenu, which also closes the floating menu and resets the buttons.
            showSettingsMenu()
        }
        // Each floating button closes the menu by animating only itself out, then hands the click
        // to MainClickListener with its own code: help 1, friends 2, chat 3.
        binding.helpButton.setOnClickListener {
            if (isMoreMenuOpen) {
                isMoreMenuOpen = false
                it.animateOut(3)
            }

            // Call the function that handles the "Help" menu action
            MainClickListener(this, 1).onClick(it)

        }
        binding.friendsButton.setOnClickListener {
            if (isMoreMenuOpen) {
                isMoreMenuOpen = false
                it.animateOut(1)
            }
            // Launch the FriendActivity
            MainClickListener(this, 2).onClick(it)

        }
        binding.chatButton.setOnClickListener {
            if (isMoreMenuOpen) {
                isMoreMenuOpen = false
                it.animateOut(2)
            }
            // Launch the ChatActivity
            MainClickListener(this, 3).onClick(it)
        }

        // START SETUP VIEWPAGER
        pagerAdapter = MainPagerAdapter(this)
        // setupViewPager attaches pagerAdapter, so the adapter has to be assigned on the line
        // before.
        setupViewPager()
        // END SETUP VIEWPAGER

        //request data api from server
        profileViewModel.requestProfileWalletInfoData(this@MainActivity)
        // Both requests need profileViewModel, which initViews creates. Their results come back
        // through the observers set there.
        profileViewModel.requestTabHomeData(this@MainActivity)
        // After a language change, the fourth item is highlighted and a click on the settings
        // button is simulated, so the user lands back in settings.
        if (languageChanged) {
            binding.fluidBottomNavigation.setSelected(3)
            binding.settingButton.callOnClick()
        }
        // Starts with all floating buttons in their closed position.
        resetFloatingButtons()
    }

    /**
     * The ViewModel is scoped to this activity, so fragments that ask for the same activity scope
     * get the same instance.
     */
    override fun initViews() {
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        //get background service response with data of main application
        profileViewModel.getNotificationListLiveData(this).observe(this) {

        }

        profileViewModel.getNotificationCountLiveData(this).observe(this) {
        }

        // The home tab data (requestTabHomeData posts it into this holder) goes to the pager, which
        // hands it to the home page.
        profileViewModel.toggleSpeedChangeData.observe(this) { MainResultHandler(this, 4)(it) }
        // The stored profile row gives profileInfo, which the point activation and the Mission tab
        // check.
        RevampDatabase.getDatabase(this).revampDao().loadProfileInfo().observe(this) { MainResultHandler(this, 2)(it) }

        profileViewModel.settingLoginData.observe(this) {

        }

        // The chat bot and help results carry the page URL: MainResultHandler caches the chat URL
        // and opens the chat screen, or opens the help page in the app web view.
        profileViewModel.chatBotUrlData.observe(this) { MainResultHandler(this, 6)(it) }
        profileViewModel.helpUrlData.observe(this) { MainResultHandler(this, 7)(it) }

        /*** Point activation result (requestProfileAddPointData posts it into this holder): profile
         * and wallet are fetched again and the success dialog is shown */
        profileViewModel.mobileConfigVersionData.observe(this) { MainResultHandler(this, 0)(it) }
        // Profile info (requestProfileInfoData posts it into this holder) carries the home tour flag.
        profileViewModel.flagTourHomeData.observe(this) {
            // Safe casts mean any payload that is not a ProfileInfoResponse gives null, and the
            // update is skipped.
            val profileData = ((it as? Resource<*>)?.data as? ProfileInfoResponse)?.data
            if (profileData != null) {
                // The stored flag mirrors isTourHome. When it is true, home data is fetched later,
                // the next time the first tab is selected; when it is false or null, home data is
                // requested immediately below.
                gomoStringDatabase.setRequestTabHomeFlag(profileData.isTourHome == true)
                if (profileData.isTourHome != true){
                    profileViewModel.requestTabHomeData(this@MainActivity)
                }
            }
        }
    }

    /**
     * Animates all four buttons to the closed position but leaves isMoreMenuOpen alone; each
     * caller sets the flag itself.
     */
    private fun resetFloatingButtons() {
        binding.friendsButton.animateOut(1)
        binding.chatButton.animateOut(2)
        binding.helpButton.animateOut(3)
        binding.settingButton.animateOut(4)
    }

    /**
     * Always starts on DEFAULT_TAB_INDEX. An offscreenPageLimit of 3 covers the other two pages,
     * so all three fragments stay alive while the user switches tabs.
     */
    fun setupViewPager() = binding.viewPagerMain.apply {
        val selectedPosition = DEFAULT_TAB_INDEX
        offscreenPageLimit = 3
        adapter = pagerAdapter
        currentItem = selectedPosition
        swipeDisabled = true

        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
