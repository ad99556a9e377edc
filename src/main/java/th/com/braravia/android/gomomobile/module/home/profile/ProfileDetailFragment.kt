/*
 * Shows the profile tab: a referral code with copy and share buttons, a three-column grid of
 * collection shortcuts, remaining internet, voice and SMS balances, and entertainment icons. All
 * of these are drawn from the companion fields homeData and referralData. setupView draws the
 * screen from those fields. setupViewModel subscribes numbered ProfileDetailObserver instances to
 * stored wallet and profile data, to the view model's package and speed-toggle data, and to the
 * cached login profile. The three usage methods and updateAllEntertainmentIcons read only homeData
 * and leave the views untouched while it is null. Logout sits in the companion and depends on
 * loginViewModel, which only setupViewModel assigns.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.lifecycle.ViewModelProvider
import com.orhanobut.hawk.Hawk
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.hideLoadingDialog
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.extension.localize
import th.com.braravia.android.common.extension.isTrue
import th.com.braravia.android.common.extension.runDelayed
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageNewData
import th.com.braravia.android.common.module.profile.model.response.data.ReferralMixData
import th.com.braravia.android.common.module.profile.model.response.data.TabHomeData
import th.com.braravia.android.gomomobile.MainService
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentProfileDetailBinding
import th.com.braravia.android.gomomobile.module.home.profile.adapter.ProfileRvAdapter
import th.com.braravia.android.gomomobile.module.home.profile.model.ProfileCollectionData
import th.com.braravia.android.gomomobile.module.login.LoginViewModel
import th.com.braravia.android.gomomobile.module.splashscreen.SplashScreenActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase

class ProfileDetailFragment : AppRevampFragment<FragmentProfileDetailBinding>(FragmentProfileDetailBinding::inflate) {
    lateinit var profileRvAdapter: ProfileRvAdapter
    lateinit var viewModel: ProfileViewModel
    /**
     * Assigned only in setupViewModel. logout reads it, so calling logout before setupViewModel
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var loginViewModel: LoginViewModel
    override fun setupView() {
        // Resets the entertainment section to its empty state before the loop applies any package
        // icons: the container is hidden, the register button shown and the flag set to half
        // opacity. A payload with no icon packages keeps that state.
        updateEntertainmentIcons(null)
        updateAllEntertainmentIcons()
        // Falls back to an empty label when referralData is null.
        binding!!.tvReferralCode.text = referralData?.referralCode ?: ""
        binding!!.btnCopyCode.run {
            removePushDownAnim()
            setOnClickListener {
                // Copies the label as it currently reads rather than re-reading referralData, so
                // the clipboard matches the screen.
                copyToClipboard(requireContext(), binding!!.tvReferralCode.text)
            }
        }
        binding!!.btnShareCode.run {
            removePushDownAnim()
            setOnClickListener {
                // Builds a plain-text ACTION_SEND intent and wraps it in the system chooser with
                // no title, so the user picks the receiving app.
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, binding!!.tvReferralCode.text.toString())
                }
                startActivity(Intent.createChooser(shareIntent, null))
            }
        }
        binding!!.btnLogout.run {
            setOnClickListener {
                logout(this@ProfileDetailFragment)
            }
        }

        binding!!.rvProfileCollection.run {
            val itemData = mutableListOf<ProfileCollectionData>()
            try {
                // Reads a Boolean flag from Hawk under a key built from database.keyPrefix. Only
                // an explicit true keeps every collection item. False or a missing value drops one
                // item, matched by comparing its title with a string resource.
                val showAisWifi = Hawk.get<Boolean>("${database.keyPrefix}:ab530a13e45914982b79f9b7e3fba994cfd1f3fb22f71cea1afbf02b460c6d1d")

                if (showAisWifi == true) {
                    itemData.addAll(ProfileConvertor.getCollectionItems(requireContext()))
                } else {
                    val list = ProfileConvertor.getCollectionItems(requireContext())
                    itemData.addAll(list.filter { collectionItem ->
                        collectionItem.title != getString(R.string.text_ais_super_wifi)
                    })
                }
            } catch (e: Exception) {
                // If the read throws, the same item is dropped as in the false case, so the grid
                // is still built.
                e.printStackTrace()
                val list = ProfileConvertor.getCollectionItems(requireContext())
                itemData.addAll(list.filter { collectionItem ->
                    collectionItem.title != getString(R.string.text_ais_super_wifi)
                })
            }

            // The adapter gets its own ArrayList<Any> copy. With three columns, seven items fill
            // rows of 3, 3 and 1.
            profileRvAdapter = ProfileRvAdapter(items = ArrayList<Any>(itemData))
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = profileRvAdapter
            // Grid taps are routed by click type through ProfileDetailRvClickListener, which holds
            // a reference to this fragment.
            profileRvAdapter.clickListener = ProfileDetailRvClickListener(this@ProfileDetailFragment)
        }

        // The three usage sections are filled after the grid, each from homeData alone.
        updateInternetUsage()

        updateVoiceUsage()

        updateSmsUsage()
    }

    override fun setupViewModel() {
        // Scoped to this fragment through ViewModelProvider(this). Every observer below uses the
        // fragment as lifecycle owner, so updates stop only when the fragment itself is destroyed.
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        // The integer passed to each ProfileDetailObserver tells it which source is reporting.
        // Each observer gets a different value, so keep the numbers distinct if more are added.
        // Observer 1 takes the stored wallet and observer 2 the stored profile.
        RevampDatabase.getDatabase(requireContext()).revampDao().loadWallet().observe(this, ProfileDetailObserver(1, this))
        RevampDatabase.getDatabase(requireContext()).revampDao().loadProfileInfo().observe(
            this,
            ProfileDetailObserver(2, this)
        )
        // Observers 3 and 4 follow the view model's package and speed-toggle LiveData.
        viewModel.profilePackageData.observe(
            this, ProfileDetailObserver(
                3,
                this
            )
        )
        viewModel.toggleSpeedChangeData.observe(
            this, ProfileDetailObserver(
                4,
                this
            )
        )


        // Created after the other subscriptions. Observer 0 receives the cached profile, and
        // logout later uses this same instance to delete stored data.
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        loginViewModel.loadCachedProfile(requireContext()).observe(
            this, ProfileDetailObserver(
                0,
                this
            )
        )
    }

    /**
     * Fills the SMS section from homeData.usageData.displaySMS and changes nothing if any link in
     * that chain is null. A remaining value of "0" or an empty string hides the balance and
     * description, dims the flag to half opacity and shows a register button that passes code 2 to
     * ProfileDetailClickListener. Any other value, such as "50", hides the button and shows the
     * value with its localized unit.
     */
    fun updateSmsUsage() {
        if (homeData != null) {
            homeData?.let { tabHomeData ->
                tabHomeData.usageData?.let { usageData ->
                    usageData.displaySMS?.let { usageDataSMS ->
                        if (usageDataSMS.remaining == "0" || usageDataSMS.remaining == "") {
                            binding!!.containerSmsBalance.setGone()
                            binding!!.tvSmsDescription.setGone()
                            binding!!.imageFlagSms.alpha = 0.5f
                            binding!!.btnRegisterPackageSms.run {
                                setVisible()
                                removePushDownAnim()
                                setOnClickListener {
                                    ProfileDetailClickListener(this@ProfileDetailFragment, 2).onClick(it)
                                }
                            }

                        } else {
                            binding!!.btnRegisterPackageSms.setGone()
                            binding!!.tvSmsValue.text = usageDataSMS.remaining
                            binding!!.tvSmsUnit.text = usageDataSMS.unit?.localize()
                            // The description is shown only when its localized text is not empty.
                            // Otherwise the view keeps whatever visibility it already had.
                            if (usageDataSMS.description?.localize() != "") {
                                binding!!.tvSmsDescription.run {
                                    setVisible()
                                    text = usageDataSMS.description?.localize()
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Applies the same rules as updateSmsUsage to displayVoice. Here the register button passes
     * code 3 to ProfileDetailClickListener.
     */
    fun updateVoiceUsage() {
        if (homeData != null) {
            homeData?.let { tabHomeData ->
                tabHomeData.usageData?.let { usageData ->
                    usageData.displayVoice?.let { usageDataVoice ->
                        if (usageDataVoice.remaining == "0" || usageDataVoice.remaining == "") {
                            binding!!.containerVoiceData.setGone()
                            binding!!.tvVoiceDescription.setGone()
                            binding!!.imageFlagVoice.alpha = 0.5f
                            binding!!.btnRegisterPackageVoice.run {
                                setVisible()
                                removePushDownAnim()
                                setOnClickListener {
                                    ProfileDetailClickListener(this@ProfileDetailFragment, 3).onClick(it)
                                }
                            }

                        } else {
                            binding!!.btnRegisterPackageVoice.setGone()
                            binding!!.tvVoiceValue.text = usageDataVoice.remaining
                            binding!!.tvVoiceUnit.text = usageDataVoice.unit?.localize()
                            if (usageDataVoice.description?.localize() != "") {
                                binding!!.tvVoiceDescription.run {
                                    setVisible()
                                    text = usageDataVoice.description?.localize()
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Walks homeData.packagesData in order and passes each package that lists at least one icon
     * name to updateEntertainmentIcons. Each call sets every icon to visible or gone, so the last
     * such package decides the result. If the first package lists two names and a later one lists
     * one, only that one stays visible.
     */
    fun updateAllEntertainmentIcons() {
        if (homeData != null) {

            homeData?.packagesData?.let {
                for (data in it) {
                    if (data.packagesEntertainmentIcon.size > 0) {
                        updateEntertainmentIcons(data)
                    }
                }
            }

        }
    }

    /**
     * A null package and an empty icon list both give the empty state. A non-empty list shows the
     * container, hides the register button and restores the flag to full opacity. The button's
     * listener is set on every call, passing code 4 to ProfileDetailClickListener, even while the
     * button is hidden.
     */
    fun updateEntertainmentIcons(profileEntertainmentIconData: ProfilePackageNewData?) {
        binding!!.apply {
            val noEntertainmentIcon = imageFlagEntertain
            val entertainmentContainer = containerEntertainDetail
            val btnEntertainment = btnRegisterPackageEntertain
            btnEntertainment.removePushDownAnim()

            if (profileEntertainmentIconData != null) {
                if (profileEntertainmentIconData.packagesEntertainmentIcon.size > 0) {
                    entertainmentContainer.setVisible()
                    btnEntertainment.setGone()
                    noEntertainmentIcon.alpha = 1f
                    // Each icon shows when its name is in the list, so every listed name stays
                    // visible. For example, ["NETFLIX", "JOOX"] shows NETFLIX and JOOX.
                    if (profileEntertainmentIconData.packagesEntertainmentIcon.contains("DISNEY_PLUS"))
                        imageDisneyPlus.setVisible()
                    else
                        imageDisneyPlus.setGone()
                    if (profileEntertainmentIconData.packagesEntertainmentIcon.contains("NETFLIX"))
                        imageNetFlix.setVisible()
                    else
                        imageNetFlix.setGone()
                    if (profileEntertainmentIconData.packagesEntertainmentIcon.contains("JOOX"))
                        imageJoox.setVisible()
                    else
                        imageJoox.setGone()
                    if (profileEntertainmentIconData.packagesEntertainmentIcon.contains("SPOTIFY"))
                        imageSpotify.setVisible()
                    else
                        imageSpotify.setGone()
                } else {
                    entertainmentContainer.setGone()
                    btnEntertainment.setVisible()
                    noEntertainmentIcon.alpha = 0.5f
                }
            } else {
                entertainmentContainer.setGone()
                btnEntertainment.setVisible()
                noEntertainmentIcon.alpha = 0.5f
            }
            btnEntertainment.setOnClickListener {
                ProfileDetailClickListener(this@ProfileDetailFragment, 4).onClick(it)
            }
        }

    }

    /**
     * Unlike SMS and voice, this section has no zero-balance case. Whenever displayInternet is
     * present, it copies the remaining value and localized unit as they are, "0" included, and
     * shows no register button.
     */
    fun updateInternetUsage() {
        var tvInternetDes = binding!!.tvNetDescription
        if (homeData != null) {
            homeData?.let { it ->
                it.usageData?.let { usage ->


                    usage.displayInternet?.let {
                        binding!!.tvNetValue.text = it.remaining
                        binding!!.tvNetUnit.text = it.unit?.localize()

                        if (it.description?.localize() != "") {
                            tvInternetDes.setVisible()
                            tvInternetDes.text = it.description?.localize()
                        }


                    }
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes tab home data only when the activity for request code 56 returns RESULT_OK
        // with the isFetchCallHome extra set to true. A missing extra reads as false through the
        // default argument.
        if (requestCode == 56 && resultCode == Activity.RESULT_OK && data?.getBooleanExtra("isFetchCallHome",false).isTrue()) {
            viewModel.requestTabHomeData(requireContext())
        }
    }

    companion object{
        /**
         * These companion fields are shared by every instance of this fragment and outlive any one
         * of them. setupView and the update methods read them, but nothing in this class assigns
         * them.
         */
        @JvmField
        var referralData : ReferralMixData? = null
        var homeData : TabHomeData? = null

        /**
         * Logout order: credentials and APIs are cleared and stored data deleted first. After two
         * seconds the app starts again from the splash screen with a fresh task.
         */
        @JvmStatic
        fun logout(profileDetailFragment: ProfileDetailFragment) {
            // The token and secondary value are cleared on the fragment's database. Then come the
            // cached API services and the stored data through loginViewModel. MainService's timer
            // is cancelled through ?., so a null timer is skipped.
            val database = profileDetailFragment.database
            database.token = ""
            database.secondaryValue = ""

            ApiServiceFactory.clearApis()
            profileDetailFragment.loginViewModel.deleteAllData(profileDetailFragment.requireContext())
            MainService.serviceTimer?.cancel()

            hideLoadingDialog(profileDetailFragment)

            // The delay is 2000 ms. The intent flags clear the existing task and start the splash
            // screen in a new one, so Back does not return to the signed-in screens.
            runDelayed({
                val intent = Intent(profileDetailFragment.requireContext(), SplashScreenActivity::class.java)

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)

                profileDetailFragment.startActivity(intent)
            }, 2000)
        }
    }
}

/**
 * Puts the text on the system clipboard as plain text.
 */
private fun copyToClipboard(context: Context, text: CharSequence) {
    // The clip is labelled referral_code and holds the text exactly as passed in.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("referral_code", text))
}
