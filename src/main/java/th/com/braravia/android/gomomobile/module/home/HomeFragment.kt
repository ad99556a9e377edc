/*
 * Draws the home tab from a TabHomeData snapshot held in the companion object. setupView fills the
 * usage texts and gives each tappable view a HomeClickListener carrying a numeric action.
 * setupViewModel subscribes HomeFragmentCallback instances, each with its own branch number, to
 * database and view-model LiveData. The data-driven parts of both methods do nothing while
 * tabHomeData is null, so the snapshot must be assigned before the fragment sets up its view.
 * Dialogs opened from the companion functions call requests on the fragment's viewModel, and the
 * observers deliver the results. onActivityResult handles the URL-scheme and package-detail
 * screens and either saves setting flags or reloads the wallet.
 */
package th.com.braravia.android.gomomobile.module.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.hawk.Hawk

import timber.log.Timber

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.BaseSharedViewModel
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.extension.isNetworkAvailable
import th.com.braravia.android.common.extension.localize
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.profile.model.request.SettingFlagInnerBody
import th.com.braravia.android.common.module.profile.model.response.data.TabHomeData
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentHomeBinding
import th.com.braravia.android.gomomobile.module.helpcenter.GotoHelpCenter
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.module.login.LoginActivity
import th.com.braravia.android.gomomobile.module.login.LoginViewModel
import th.com.braravia.android.gomomobile.module.mission.MissionFragment
import th.com.braravia.android.gomomobile.module.shop.module.packages.MyPackageDetailActivity
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility

class HomeFragment : AppRevampFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    companion object {
        /**
         * Lives in the companion object, so every HomeFragment instance reads and writes the same
         * snapshot. setupView, setupViewModel, onActivityResult and openMyPackageDetail all read
         * it, and a null value makes each of them skip its data-dependent work.
         */
        var tabHomeData: TabHomeData? = null

        /**
         * noAutoDismiss leaves dismissal to the buttons. The negative button only closes the
         * dialog, while the positive one goes through DialogClickListener. The checkbox listener
         * sets the positive button's enabled state to match the checkbox on every change, so its
         * state before the first tap comes from the layout.
         */
        fun showConditionDialog(fragment: HomeFragment) {
            val context = fragment.requireContext()
            val dialog = MaterialDialog(context)
            dialog.noAutoDismiss()
            dialog.cornerRadius(literalDp = fragment.resources.getDimension(R.dimen.default_padding_margin))
            dialog.setContentView(R.layout.dialog_condition)
            val checkboxAgree = dialog.findViewById<CheckBox>(R.id.checkboxAgree)
            val btnNegative = dialog.findViewById<AppButton>(R.id.btnNegative)
            val btnPositive = dialog.findViewById<AppButton>(R.id.btnPositive)
            dialog.findViewById<AppCompatTextView>(R.id.tvConditionContent).text =
                if (Build.VERSION.SDK_INT >= 24) {
                    Html.fromHtml(
                        fragment.resources.getString(R.string.text_term_activate_point),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    Html.fromHtml(fragment.resources.getString(R.string.text_term_activate_point))
                }
            checkboxAgree.setOnCheckedChangeListener { _, isChecked ->
                btnPositive.isEnabled = isChecked
            }
            // Agreeing activates the points (DialogClickListener action 0 dismisses, then asks).
            btnPositive.setOnClickListener(DialogClickListener(dialog, fragment, 0))
            btnNegative.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }

        /**
         * The emergency-internet offer is drawn with the disable-default-card dialog layout; the
         * dispatchers open it under this name.
         */
        fun showDisableDefaultCardDialog(fragment: HomeFragment, view: View) = showEmergencyDialog(fragment, view)

        /**
         * The offer cannot be cancelled by touching outside, so the close image, the negative
         * button and the positive button are the only ways out. Only the positive button triggers
         * the request. The view argument is used only to read the title and message strings.
         */
        fun showEmergencyDialog(fragment: HomeFragment, view: View) {
            val context = fragment.requireContext()
            val title = view.resources.getString(R.string.text_title_use_net_emergency)
            val message = view.resources.getString(R.string.text_detail_use_net_emergency)
            val alertListener = object : AlertListener {
                override fun onConfirm() {
                    fragment.viewModel.requestProfileEmergencyInternetData()
                }
            }
            val dialog = MaterialDialog(context)
            dialog.noAutoDismiss()
            dialog.cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin))
            dialog.setContentView(R.layout.dialog_disable_default_card)
            dialog.setCanceledOnTouchOutside(false)
            val imagePopup = dialog.findViewById<AppCompatImageView>(R.id.imagePopup)
            val tvTitle = dialog.findViewById<AppCompatTextView>(R.id.tvTitle)
            val tvMessage = dialog.findViewById<AppCompatTextView>(R.id.tvMessage)
            val tvAlertMessage = dialog.findViewById<AppCompatTextView>(R.id.tvAlertMessage)
            val btnNegative = dialog.findViewById<AppButton>(R.id.btnNegative)
            val btnPositive = dialog.findViewById<AppButton>(R.id.btnPositive)
            val dialogCloseImage = dialog.findViewById<AppCompatImageView>(R.id.dialogCloseImage)
            imagePopup.setImageResource(R.drawable.image_not_enough_coin)
            // Only the English UI switches the title to the bold number font; other languages keep
            // the font set in the layout.
            if (AppLanguage.instance.languageCode == "en") {
                tvTitle.typeface = ResourcesCompat.getFont(context, R.font.font_number_bold)
            }
            tvTitle.text = title
            tvMessage.text = message
            dialogCloseImage.setOnClickListener {
                dialog.dismiss()
            }
            btnNegative.setOnClickListener {
                dialog.dismiss()
            }
            btnPositive.setOnClickListener {
                // Dismisses before confirming, so the offer is already closed when the
                // emergency-internet request starts.
                dialog.dismiss()
                alertListener.onConfirm()
            }
            dialog.show()
        }

        /**
         * KEY_PAYFOR is "onetimemanual" only when shouldShowPayButton is exactly true. False, a
         * null flag or a null tabHomeData all give "retryrecurring".
         */
        fun openMyPackageDetail(fragment: HomeFragment, myPackageId: String) {
            val bundle = Bundle()
            bundle.putString(
                "KEY_PAYFOR",
                if (tabHomeData?.usageData?.shouldShowPayButton == true) "onetimemanual" else "retryrecurring"
            )
            bundle.putString("KEY_MY_PACKAGE_ID", myPackageId)
            // 69 is the request code handled in onActivityResult after a bill payment
            fragment.openActivity(MyPackageDetailActivity::class.java, 69, bundle)
        }
    }

    /**
     * Assigned in onAttach only when the host activity implements GotoHelpCenter. Otherwise it
     * stays uninitialized, and reading it throws UninitializedPropertyAccessException.
     */
    lateinit var listener: GotoHelpCenter
    /**
     * Assigned in setupViewModel. The companion dialogs and onActivityResult call through it, so
     * they rely on that method having run first.
     */
    lateinit var viewModel: ProfileViewModel
    var isTourShown: Boolean = false

    /**
     * Bus events for this screen go to HomeEventObserver's branch 0 (a HidePayBillButton hides the
     * pay-bill button); other events are ignored.
     */
    private val busObserver = HomeEventObserver(0, this)

    /**
     * The "activate points" entry: the user agrees to the point conditions first.
     */
    fun checkConditionAvailable() = showConditionDialog(this)

    /**
     * The cases are checked in order and only the first match runs. A result that matches neither
     * case, such as a cancelled package-detail screen, changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 1000 && resultCode == 1100 -> {
                val result = UrlSchemeUtility.getUrlSchemeResult(data)
                when {
                    result != null -> {
                        if (result.result.startsWith("gomogame://home")) {
                            tabHomeData?.let { it ->
                                it.infoData?.let {
                                    if (it.isTourHome == false || it.isTourHome == null) {
                                        viewModel.requestSettingFlag(
                                            SettingFlagInnerBody(
                                                it.isMaxSpeed,
                                                it.isModelPoint,
                                                it.isCoinShop,
                                                true,
                                                it.isTourShop,
                                                it.isTourMission,
                                                it.isTourToggle
                                            )
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
            }
            // After a successful return from the package-detail screen opened with code 69, d is
            // hidden and the wallet info is requested again.
            resultCode == Activity.RESULT_OK && requestCode == 69 -> {
                binding.run {
                    d.setGone()
                    val context = requireContext()
                    viewModel.requestProfileWalletInfoData(context)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GotoHelpCenter) {
            // The cast and !! cannot fail here, because the is-check above has already proven the
            // type.
            listener = (context as GotoHelpCenter?)!!
        } else {
            Timber.e("Set listener Err")
        }
    }


    override fun onStart() {
        super.onStart()
        // Registers the bus observer on every start. busObserver routes events to
        // HomeEventObserver branch 0.
        BaseSharedViewModel.observe(this, busObserver)
    }

    override fun setupView() {
        tabHomeData?.let {

            hideLoading()
            it.usageData?.displayVoice?.let { displayVoice ->
                when {
                    // An empty or "0" voice balance hides C and shows e with click action 6. Any
                    // other value is shown with its localized unit, so remaining "120" with unit
                    // "min" gives "120 " followed by the localized "min".
                    displayVoice.remaining != "0" && displayVoice.remaining != "" -> binding.y.text =
                        "${displayVoice.remaining} ${displayVoice.unit?.localize()}"
                    else -> {
                        binding.apply {
                            C.setGone()
                            e.run {
                                setVisible()
                                removePushDownAnim()
                                setOnClickListener(HomeClickListener(this@HomeFragment, 6))
                            }
                        }
                    }
                }
            }
            it.usageData?.displayInternet?.let { displayInternet ->
                binding.v.text = "${displayInternet.remaining} ${displayInternet.unit?.localize()}"
            }
            it.packagesData?.let { packages ->
                if (!packages.isNullOrEmpty()) {
                    // Only the first package of type 98 and its first inner package are checked. A
                    // true hasWifi stores a boolean in Hawk under a key that starts with
                    // database.keyPrefix; a false or null value stores nothing.
                    packages.filter {
                        it.packageType == 98
                    }.let {
                        if (it.isNotEmpty()) {
                            if (it[0].packagesInside[0].packageId?.hasWifi == true) {
                                Hawk.put("${database.keyPrefix}:ab530a13e45914982b79f9b7e3fba994cfd1f3fb22f71cea1afbf02b460c6d1d", true)
                            }
                        }
                    }
                    var myPackageId = ""
                    // The break leaves only the inner loop, so every package is scanned. The last
                    // package that has an inner item with status 0 or 5 wins, and within that
                    // package its first such item wins. For example, package A with inner id "a"
                    // (status 0) and package B with inner id "b" (status 5) give "b". A matching
                    // item with a null packageId resets the id to "".
                    packages.forEach {
                        for (itemSub in it.packagesInside) {
                            if (itemSub.statusId == 0 || itemSub.statusId == 5) {
                                myPackageId = itemSub.packageId?.packageId ?: ""
                                break
                            }
                        }
                    }
                    // With no matching package id, d keeps its current visibility and click
                    // listener. Otherwise d is shown when either shouldShowPayButton or
                    // isBillPaymentFailed is true, and a tap opens the package detail for that id.
                    if (myPackageId != "") {
                        this.binding.d.let {
                            if (HomeFragment.tabHomeData?.usageData?.shouldShowPayButton == true || HomeFragment.tabHomeData?.usageData?.isBillPaymentFailed == true) {
                                it.setVisible()
                            } else {
                                it.setGone()
                            }
                            it.setOnClickListener {
                                openMyPackageDetail(this, myPackageId)
                            }
                        }
                    }
                }
            }
            // While the home tour flag is false or null, the mission web view is opened with
            // MissionFragment's url and token and the "home" source. This runs on every setupView
            // until the flag turns true.
            if (tabHomeData?.infoData?.isTourHome == false || tabHomeData?.infoData?.isTourHome == null) {
                UrlSchemeUtility.openMissionWebView(this, MissionFragment.url, MissionFragment.token, "home")
            }
            // Stores the recurring date on database, or "" when the usage data or its date is
            // missing.
            database.recurringDate = it.usageData?.recurringDate ?: ""


        }

        // These listeners are set even when tabHomeData is null. Each number selects the action
        // inside HomeClickListener.
        binding.apply {
            h.run {
                removePushDownAnim()
                setOnClickListener(HomeClickListener(this@HomeFragment, 3))

            }
            j.run {
                removePushDownAnim()
                setOnClickListener(HomeClickListener(this@HomeFragment, 5))
            }

            // The badge typeface is loaded from the asset file on each setupView. The !! requires
            // l's drawerManager to exist by this point, and invalidate redraws l with the new
            // font.
            val typeFace =
                Typeface.createFromAsset(requireContext().assets, "bauhausstd_heavy.otf")
            l.run {
                drawerManager!!.setFontAwesomeTypefaceBadge(typeFace)
                invalidate()
                setOnClickListener(HomeClickListener(this@HomeFragment, 1))

            }
            b.run {
                setOnClickListener(HomeClickListener(this@HomeFragment, 2))
            }
            // c is visible only when shouldShowEmergency is exactly true. A tap passes c itself as
            // the view that the emergency dialog reads its strings from.
            c.run {
                when {
                    tabHomeData?.usageData?.shouldShowEmergency == true -> {
                        setVisible()
                    }
                    else -> {
                        setGone()
                    }
                }
                setOnClickListener {
                    showEmergencyDialog(this@HomeFragment, this)
                }
            }
            p.run {
                removePushDownAnim()
                setOnClickListener(HomeClickListener(this@HomeFragment, 0))
            }
            g.run {
                removePushDownAnim()
                setOnClickListener(HomeClickListener(this@HomeFragment, 4))
            }
            i.run {
                removePushDownAnim()
                setOnClickListener(HomeClickListener(this@HomeFragment, 7))
            }
        }
        // The messaging token is requested only when home data exists and the network is
        // available; a failed task is ignored.
        tabHomeData?.let {
            val context = requireContext()
            if(context.isNetworkAvailable()){
                FirebaseMessaging.getInstance().token.addOnCompleteListener {
                    if (it.isSuccessful){
                        val token = it.getResult() ?: ""
                    }
                }
            }
        }
    }


    /**
     * ViewModelProvider(this) scopes ProfileViewModel to this fragment, so the dialogs and the
     * observers below share one instance. Every observer is tied to the fragment's lifecycle. The
     * observers inside the tabHomeData block are registered only when the snapshot exists, while
     * the cached-login observer is always registered.
     */
    override fun setupViewModel() {
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        tabHomeData?.let {
            val context = requireContext()
            // The stored wallet and profile rows fill the coin, crystal and point texts and the
            // name and point containers.
            val dao = RevampDatabase.getDatabase(context).revampDao()
            // Branch 3 of HomeFragmentCallback handles the wallet rows and branch 4 handles the
            // profile rows. Both re-run whenever the database emits.
            dao.loadWallet().observe(this, Observer { HomeFragmentCallback(this, 3)(it) })
            dao.loadProfileInfo().observe(this, Observer { HomeFragmentCallback(this, 4)(it) })

            // Stored notifications: expired ones are deleted, then the badge and the newest
            // promotion are shown.
            val context2 = requireContext()
            viewModel.getNotificationListLiveData(context2).observe(this, Observer { HomeFragmentCallback(this, 2)(it) })
            // The point activation result (requestProfileAddPointData posts it into this holder)
            // refreshes the wallet, moves to the wallet and shows the information dialog.
            viewModel.mobileConfigVersionData
                .observe(this, Observer { HomeFragmentCallback(this, 5)(it) })
            // Profile info (requestProfileInfoData posts it here) only mirrors the loading state.
            viewModel.flagTourHomeData
                .observe(this, Observer { HomeFragmentCallback(this, 6)(it) })
            // The saved setting flags (requestSettingFlag posts them here) reload the home tab.
            viewModel.toggleSpeedData.observe(
                this, Observer { HomeFragmentCallback(this, 7)(it) }
            )
            // The emergency-internet result shares this holder (requestProfileEmergencyInternetData
            // posts it here): success dialog, or the 406/407 warnings.
            viewModel.deleteLoginSettingsData.observe(
                this,
                Observer { HomeFragmentCallback(this, 0)(it) }
            )
        }
        // The cached login profile is observed even without home data. Each emission goes to
        // callback branch 1 and then sets l's click action 1 again, the same action setupView
        // gives it.
        val loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        val context = requireContext()
        loginViewModel.loadCachedProfile(context).observe(
            this, Observer<Any?> { loginData ->
                // The cached avatar fills the thumbnail, background, avatar and movie images.
                HomeFragmentCallback(this, 1)(loginData)
                binding.l.run {
                    setOnClickListener(HomeClickListener(this@HomeFragment, 1))
                }
            })
    }

    /**
     * Confirming sends the host to the help center with the "EMERGENCY" key, which requires
     * listener to have been set in onAttach.
     */
    private class EmergencyAlertListener(private val fragment: HomeFragment) : AlertListener {
        override fun onConfirm() {
            fragment.listener.gotoHelpCenter("EMERGENCY")
        }
    }

    /**
     * Does the same as EmergencyAlertListener: confirming opens the help center with the
     * "EMERGENCY" key through the host listener.
     */
    private class EmergencyCallAlertListener(private val fragment: HomeFragment) :
        AlertListener {
        override fun onConfirm() {
            fragment.listener.gotoHelpCenter("EMERGENCY")
        }
    }

    private class EmptyAlertListener : AlertListener {
        override fun onConfirm() {
            //Do Nothing//
        }

    }

    /**
     * Both callbacks return false, so Glide still runs its own handling. On success it puts the
     * GIF into the target, and on failure it shows its error handling. The only extra work is
     * hiding n once the GIF is ready; n is left as it is after a failure.
     */
    private class GifLoadListener(val fragment: HomeFragment) :
        RequestListener<GifDrawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable>?,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: GifDrawable?,
            model: Any?,
            target: Target<GifDrawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            fragment.binding.n.setGone()
            return false
        }
    }
}
