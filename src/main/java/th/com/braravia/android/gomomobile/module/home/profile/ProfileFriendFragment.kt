package th.com.braravia.android.gomomobile.module.home.profile

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.profile.model.response.data.ReferralMixData
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentProfileFriendBinding
import th.com.braravia.android.gomomobile.module.home.profile.adapter.ProfileRvFriendAdapter
import th.com.braravia.android.gomomobile.module.home.profile.adapter.ProfileRvRewardAdapter
import th.com.braravia.android.gomomobile.module.login.LoginViewModel

class ProfileFriendFragment :
    AppRevampFragment<FragmentProfileFriendBinding>(FragmentProfileFriendBinding::inflate) {

    companion object {
        /**
         * Shared across all instances of this fragment; setupView and both tab handlers read it,
         * so it must be set before the view is built.
         */
        var referralData: ReferralMixData? = null
        fun styleFriendTab(
            binding: FragmentProfileFriendBinding,
            view: AppCompatTextView,
            context: ProfileFriendFragment
        ) {
            binding.viewUnderFriend.background = view.resources.getDrawable(R.color.base_gradient_pink_dark)
            binding.viewUnderReward.background =
                view.resources.getDrawable(R.color.color_history_spinner_divider)

            // A null referral record or null friend list counts as zero friends, so the list view
            // is hidden rather than refilled.
            if ((referralData?.friends?.size ?: 0) > 0) {
                context.showFriendList()
            }
            else binding.rvFriendList.setGone()
        }

        fun styleRewardTab(
            binding: FragmentProfileFriendBinding,
            view: AppCompatTextView,
            context: ProfileFriendFragment
        ) {
            binding.viewUnderReward.background =
                view.resources.getDrawable(R.color.base_gradient_pink_dark)
            binding.viewUnderFriend.background =
                view.resources.getDrawable(R.color.color_history_spinner_divider)

            // Reads the fragment's binding rather than the passed one, so this must only run while
            // the fragment's view exists.
            val noRewardPanel = context.binding!!.tvNotFound
            val myRewardPanel = context.binding!!.rvFriendList

            myRewardPanel.setVisible()

            // Shows friendList, which this file never fills, so this tab stays on the not-found
            // panel unless another caller adds items.
            val rewardList = context.friendList
            if (rewardList.isNotEmpty()) {
                noRewardPanel.setGone()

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

    lateinit var friendAdapter: ProfileRvFriendAdapter
    lateinit var rewardAdapter: ProfileRvRewardAdapter
    val friendList: ArrayList<Any> = arrayListOf()

    override fun setupView() {
        viewModel.requestProfileReWardData()

        binding!!.apply {
            tvReferralCode.setText(referralData?.referralCode ?: "")

            // invite
            btnCopyCode.removePushDownAnim()
            btnCopyCode.setOnClickListener {
                // While the invite action is muted, tapping the copy button does nothing at all,
                // not even the login redirect.
                if (!RealTimeValue.muteActionList.contains(TwKeys.MUTE_ACTION_INVITE_FRIEND)) {
                    if (isLogin()) {
                        shareRefCode()
                    } else {
                        startIntentSingTop<LoginActivity>(requireActivity())
                    }
                }
            }

            // qr code
            btnShareCode.removePushDownAnim()
            btnShareCode.setOnClickListener {
                activity?.let { it1 ->
                    AppHelper.showQrGenerator(
                        this@ProfileFriendFragment.taggedClazzName(),
                        it1,
                        "Referral Code",
                        "${BraraviaDataComponent.component!!.stringStorage.currentLanguageCode}/GoMOAppLink/register?referralCode=${
                            referralData?.referralCode ?: BraraviaDataComponent.component!!.preferenceStorage.referralCode
                        }"
                    )
                }
            }
            showFriendList()

            // tab friend list
            tvTitleRv.removePushDownAnim()
            // With no referral data this prints "null" in the count, e.g. "(null)", because the
            // size is not defaulted.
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

    fun showFriendList() {
        binding!!.apply {
            // A null friend list leaves both views untouched; only an empty list shows the
            // not-found text.
            if (referralData?.friends != null) {
                if (referralData?.friends!!.isNotEmpty()) {
                    tvNotFound.setGone()
                    rvFriendList.setVisible()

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
        viewModel =
            ViewModelProvider(this).get(ProfileViewModel::class.java).apply {
                // Empty observers only keep these LiveData sources active for this fragment's
                // lifecycle; results are not used here.
                getNotificationListLiveData(requireContext()).observe(this@ProfileFriendFragment) {}
                profileInfoData.observe(this@ProfileFriendFragment) {}

            }

        // The login view model is not stored; it is created just so its cached profile LiveData
        // gets an observer.
        ViewModelProvider(this).get(LoginViewModel::class.java).apply {
            loadCachedProfile(requireContext()).observe(this@ProfileFriendFragment) {}
        }
    }
}
