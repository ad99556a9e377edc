/*
 * Shows a referral code with two tabs, invited friends and rewards, that share one list view.
 * setupView fills the code, requests reward data, shows the friend list and wires the share, QR
 * and tab taps. Each tab swaps the underline colours and rebinds rvFriendList with a fresh
 * adapter, and tvNotFound stands in for an empty list. Two pieces of state are shared: the
 * companion's referralData, read by setup, sharing and the friend tab, and this fragment's
 * friendList, which the reward tab shows. setupViewModel creates the ProfileViewModel and attaches
 * ProfileFriendObserver instances numbered 0 to 2 to three live data sources.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Intent
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.profile.model.response.data.ReferralMixData
import th.com.braravia.android.common.module.profile.model.response.data.RewardData
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentProfileFriendBinding
import th.com.braravia.android.gomomobile.module.home.profile.adapter.ProfileRvFriendAdapter
import th.com.braravia.android.gomomobile.module.home.profile.adapter.ProfileRvRewardAdapter
import th.com.braravia.android.gomomobile.module.login.LoginActivity
import th.com.braravia.android.gomomobile.module.login.LoginViewModel

class ProfileFriendFragment :
    AppRevampFragment<FragmentProfileFriendBinding>(FragmentProfileFriendBinding::inflate) {

    companion object {
        /**
         * Held in the companion, so all instances of this fragment read one value that outlives
         * any single instance; null reads as no code (empty text) and no friends.
         */
        var referralData: ReferralMixData? = null
        @JvmStatic
        fun styleFriendTab(
            binding: FragmentProfileFriendBinding,
            view: AppCompatTextView,
            context: ProfileFriendFragment
        ) {
            // The pink underline marks the selected tab and the divider colour marks the other;
            // styleRewardTab swaps the two.
            binding.viewUnderFriend.background = view.resources.getDrawable(R.color.base_gradient_pink_dark)
            binding.viewUnderReward.background =
                view.resources.getDrawable(R.color.color_history_spinner_divider)

            // A null referralData or null friends counts as zero, which hides the list; two
            // friends call showFriendList, which rebuilds the friend adapter.
            if ((referralData?.friends?.size ?: 0) > 0) {
                context.showFriendList()
            }
            else binding.rvFriendList.setGone()
        }

        @JvmStatic
        fun styleRewardTab(
            binding: FragmentProfileFriendBinding,
            view: AppCompatTextView,
            context: ProfileFriendFragment
        ) {
            binding.viewUnderReward.background =
                view.resources.getDrawable(R.color.base_gradient_pink_dark)
            binding.viewUnderFriend.background =
                view.resources.getDrawable(R.color.color_history_spinner_divider)

            // Both tabs share rvFriendList; the reward tab swaps in its own adapter instead of
            // using a separate list view.
            val noRewardPanel = context.binding!!.tvNotFound
            val myRewardPanel = context.binding!!.rvFriendList

            myRewardPanel.setVisible()

            // friendList holds RewardData and starts empty, so this tab shows tvNotFound until
            // entries are added to it.
            val rewardList = context.friendList
            if (rewardList.isNotEmpty()) {
                noRewardPanel.setGone()

                // rewardAdapter is lateinit and assigned only here, so it stays unset until the
                // reward tab has been shown with a non-empty list.
                context.rewardAdapter = ProfileRvRewardAdapter(context.requireContext(), rewardList)
                myRewardPanel.layoutManager =
                    LinearLayoutManager(context.requireContext())
                myRewardPanel.adapter = context.rewardAdapter
            } else {
                noRewardPanel.setVisible()
            }

        }
    }

    lateinit var viewModel: ProfileViewModel

    /**
     * Assigned only in showFriendList when friends is non-empty, so reading it before that throws.
     */
    lateinit var friendAdapter: ProfileRvFriendAdapter
    lateinit var rewardAdapter: ProfileRvRewardAdapter
    val friendList: ArrayList<RewardData> = arrayListOf()

    override fun setupView() {
        // viewModel is lateinit and set in setupViewModel, so that method must already have run or
        // this call throws.
        viewModel.requestProfileReWardData()

        binding!!.apply {
            // A null referralData or a null code shows an empty field.
            tvReferralCode.setText(referralData?.referralCode ?: "")

            // invite
            btnCopyCode.removePushDownAnim()
            btnCopyCode.setOnClickListener {
                // Without a session token the login screen opens instead of the invite.
                if (isLogin()) {
                    shareRefCode()
                } else {
                    openActivity(LoginActivity::class.java, flags = Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            }

            // qr code
            btnShareCode.removePushDownAnim()
            // The QR content is the current language code, then the register path with the code as
            // a query value. For example, code ABC gives
            // <language>/GoMOAppLink/register?referralCode=ABC, and with no code the value is
            // empty.
            btnShareCode.setOnClickListener {
                // A detached fragment has a null activity, so no dialog is shown.
                activity?.let { it1 ->
                    showQrGenerator(
                        it1,
                        "Referral Code",
                        "${AppLanguage.getInstance().currentLanguageCode}/GoMOAppLink/register?referralCode=${
                            referralData?.referralCode ?: ""
                        }"
                    )
                }
            }
            // On setup the friend tab's content is shown by default, without restyling the
            // underlines.
            showFriendList()

            // tab friend list
            tvTitleRv.removePushDownAnim()
            tvTitleRv.setText(tvTitleRv.resources.getString(R.string.text_invited_friend) + " (${referralData?.friends?.size})")
            tvTitleRv.setOnClickListener {
                styleFriendTab(this@apply, tvTitleRv, this@ProfileFriendFragment)
            }

            // tab reward
            tvRcReward.removePushDownAnim()
            tvRcReward.setOnClickListener {
                styleRewardTab(this@apply, tvRcReward, this@ProfileFriendFragment)
            }
        }
    }

    /**
     * Any non-empty stored token counts as logged in.
     */
    private fun isLogin(): Boolean = database.token.isNotEmpty()

    /**
     * Invites through the system share sheet with the referral link, or the code when there is
     * no link.
     */
    private fun shareRefCode() {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // The link comes first, then the code, then empty text: a null referralLink with code
            // ABC shares ABC.
            putExtra(Intent.EXTRA_TEXT, referralData?.referralLink ?: referralData?.referralCode ?: "")
        }
        startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * Shows the content as a QR code in a dialog under the given title; content that cannot be
     * encoded shows no dialog.
     */
    private fun showQrGenerator(activity: androidx.fragment.app.FragmentActivity, title: String, content: String) {
        val bitmap = try {
            // The bitmap is 400 by 400 pixels.
            BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, 400, 400)
        } catch (e: Exception) {
            return
        }
        MaterialDialog(activity).show {
            title(text = title)
            customView(view = ImageView(activity).apply { setImageBitmap(bitmap) })
        }
    }

    fun showFriendList() {
        binding!!.apply {
            // A null friends list leaves both views untouched, and an empty list shows tvNotFound
            // without hiding rvFriendList.
            if (referralData?.friends != null) {
                if (referralData?.friends!!.isNotEmpty()) {
                    tvNotFound.setGone()
                    rvFriendList.setVisible()

                    // Each call builds a new adapter, so returning to this tab rebinds from the
                    // current referralData.
                    friendAdapter = ProfileRvFriendAdapter(requireContext(), referralData?.friends)
                    rvFriendList.layoutManager =
                        LinearLayoutManager(requireContext())
                    rvFriendList.adapter = friendAdapter
                } else {
                    tvNotFound.setVisible()
                }
            }
        }
    }

    override fun setupViewModel() {
        // The observers below are bound to this fragment's lifecycle, so they stop delivering when
        // it is destroyed.
        viewModel =
            ViewModelProvider(this).get(ProfileViewModel::class.java).apply {
                // Observer 0 shows the stored profile's name; observer 1 takes the reward request
                // (profileInfoData carries it) and fills the reward list.
                RevampDatabase.getDatabase(requireContext()).revampDao().loadProfileInfo().observe(this@ProfileFriendFragment, ProfileFriendObserver(0, this@ProfileFriendFragment))
                profileInfoData.observe(this@ProfileFriendFragment, ProfileFriendObserver(1, this@ProfileFriendFragment))

            }

        // The login view model is not stored; its cached avatar goes to observer 2.
        ViewModelProvider(this).get(LoginViewModel::class.java).apply {
            loadCachedProfile(requireContext()).observe(this@ProfileFriendFragment, ProfileFriendObserver(2, this@ProfileFriendFragment))
        }
    }
}
