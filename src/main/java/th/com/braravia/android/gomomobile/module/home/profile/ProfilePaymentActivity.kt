/*
 * Shows the user's saved payment methods and keeps that list in step with related screens.
 * initViews creates the PaymentViewModel and observes its card-list result, and initListeners then
 * requests the list. Each successful result drives updatePolicyAlert, which picks the empty or
 * filled layout, and initRv, which rebuilds the adapter. The list is requested again on a shared
 * RefreshCardlist event, on each ProfileViewModel notification, and when the detail screen returns
 * through request code 55. The fromMyPackage flag from the launch bundle is passed on to the
 * banner listener, the adapter and the detail screen.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import th.co.braravia.android.GOMOThailand.R
import androidx.lifecycle.Observer

import th.com.braravia.android.common.base.BaseSharedViewModel
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.dialog.dismissLoading
import th.com.braravia.android.common.extension.runDelayed
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.payment.api.response.CreditCardListResponse
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityProfilePaymentBinding
import th.com.braravia.android.gomomobile.event.RefreshCardlist
import th.com.braravia.android.gomomobile.module.shop.module.coin.PaymentViewModel
import th.com.braravia.android.gomomobile.module.shop.module.coin.adapter.CoinMethodPaymentRvAdapter
import th.com.braravia.android.network.remote.Status

class ProfilePaymentActivity : AppRevampActivity<ActivityProfilePaymentBinding>() {

    companion object{
        private const val defaultCode = 0
    }

    lateinit var viewModel: PaymentViewModel
    private lateinit var coinCreditPaymentRvAdapter : CoinMethodPaymentRvAdapter
    var fromMyPackage : Boolean = false
    var pageSize : Int = 3
    var unusedCounter : Int = defaultCode
    var myCoin : String = ""
    var configured : Boolean = false
    /**
     * Registered with BaseSharedViewModel in onStart. Any event other than RefreshCardlist is
     * ignored.
     */
    private val eventListener = Observer<Any> { event ->
        when {
            event is RefreshCardlist -> {
                viewModel.requestCreditCardListData("","1")
            }
            else -> {}
        }
    }
    override fun createBinding() = ActivityProfilePaymentBinding.inflate(layoutInflater)

    /**
     * Request code 55 matches the code initRv uses to open the detail screen. Result codes other
     * than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            // result from ProfilePaymentDetailActivity
            55 -> {
                when(resultCode){
                    RESULT_OK -> {
                        dismissLoading(this)
                        // A null Intent gives a null confirm, which goes to the delayed branch
                        // below.
                        val confirm = data?.getBooleanExtra("isConfig", false)
                        when(confirm == true){
                            true -> {
                                this.configured = confirm == true
                                viewModel.requestCreditCardListData("","1")
                            }
                            else -> {
                                // When the detail screen did not report isConfig, the reload is
                                // only scheduled to run after a 2000 delay.
                                runDelayed({ viewModel.requestCreditCardListData("","1") }, 2000)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Hands the launching intent back unchanged with RESULT_OK so the caller can tell the
        // screen was closed normally.
        setResult(RESULT_OK,intent)
        finish()
    }

    override fun onStart() {
        super.onStart()
        BaseSharedViewModel.observe(this,eventListener)
    }

    override fun handleIntentData(bundle: Bundle) {
        super.handleIntentData(bundle)
        // A missing key reads as false. The flag is read when initListeners builds the banner
        // listener and each time initRv builds the adapter, so it only takes effect if it is set
        // before those run.
        this.fromMyPackage = bundle.getBoolean("KEY_FROM_MY_PACKAGE")
    }

    override fun initListeners() {
        binding.appToolbar.setupWithActivity(this)
        // The policy banner opens the choice of the default payment method (ProfileChangePaymentActivity).
        binding.containerPolicy.setOnClickListener(ProfilePaymentClickListener(this, if (fromMyPackage) 1 else 0))
        // viewModel is lateinit and is assigned in initViews, so initViews must run before this
        // line.
        viewModel.requestCreditCardListData("","1")
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(PaymentViewModel::class.java).apply {
            configBuyPackageResult.observe(this@ProfilePaymentActivity) { response ->
                when (response.status) {
                    Status.SUCCESS -> {
                        // Only SUCCESS is handled. A null response body or a null list goes to the
                        // empty branch.
                        val result = (response.data as CreditCardListResponse?)?.data
                        if (!result.isNullOrEmpty()) {
                            // Given the list [VISA isDefault=false, COIN isDefault=true],
                            // defaultCard is the COIN entry, so hasDefaultCard is true and the
                            // banner keeps its normal style.
                            val defaultCard = result.find { it.isDefault == true }
                            updatePolicyAlert(true, defaultCard != null)
                            initRv(result)
                        } else {
                            updatePolicyAlert(false, false)
                        }
                    }
                    else -> {}
                }
            }
        }

        ViewModelProvider(this).get(ProfileViewModel::class.java).apply {
            getNotificationLiveData(this@ProfilePaymentActivity).observe(this@ProfilePaymentActivity) {
                viewModel.requestCreditCardListData("","1")
                // Each notification reloads the list and resets the counter to its starting value.
                unusedCounter = defaultCode
            }
        }
        // The stored wallet gives the coin balance shown on the COIN row (observer kind 1).
        RevampDatabase.getDatabase(this).revampDao().loadWallet().observe(this, Observer(ProfilePaymentObserver(this, 1)))

    }

    fun initRv(creditCardList: List<CreditCardData>) {
        // Booleans sort with true above false, and the sort is stable. For example, [VISA, COIN,
        // MASTER] becomes [COIN, VISA, MASTER].
        val sortCardDate = creditCardList.sortedByDescending { it.method == "COIN" }.toCollection(ArrayList())
        binding.rvPaymentChannel.apply {
            // A new adapter is built on every result and takes the myCoin value current at this
            // moment, so later changes to myCoin only show after the next reload.
            coinCreditPaymentRvAdapter = CoinMethodPaymentRvAdapter(this@ProfilePaymentActivity, sortCardDate, true, fromMyPackage, myCoin, false)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = coinCreditPaymentRvAdapter
            coinCreditPaymentRvAdapter.apply {
                setCallBackRvClickListener(object : CallBackRvClickListener {
                    override fun onItemClick(position: Int) {
                        // The adapter was built from this same sorted list, so a click position
                        // indexes the row the user tapped.
                        val cardDataSelected = sortCardDate[position]
                        val bundle = Bundle().apply {
                            putParcelable("KEY_CARD_DATA",cardDataSelected)
                            putString("KEY_MY_COIN", myCoin)
                            putBoolean("KEY_FROM_MY_PACKAGE", fromMyPackage)
                        }
                        // The code 55 makes the detail screen's result come back to the 55 branch
                        // of onActivityResult.
                        openActivity(ProfilePaymentDetailActivity::class.java,55,bundle)
                    }
                })
            }
        }
    }

    /**
     * configuring is true when the loaded list has at least one entry. When it is false, the
     * create-card container is shown and the list, the banner and the add button are hidden. When
     * it is true, the create-card container is hidden and the other three are shown.
     */
    fun updatePolicyAlert(configuring: Boolean, hasDefaultCard: Boolean) {
        val containerPolicy = binding.containerPolicy
        val containerCreateCard = binding.containerCreateCard
        val imageFlagAlert = binding.imageFlagAlert
        val tvMessageAlert = binding.tvMessageAlert
        val btnAddCard = binding.btnAddCard
        val rvPaymentChannel = binding.rvPaymentChannel
        when(configuring){
            false -> containerCreateCard.setVisible()
            else -> containerCreateCard.setGone()
        }
        when(configuring){
            false -> rvPaymentChannel.setGone()
            else -> {
                rvPaymentChannel.setVisible()
            }
        }
        when(configuring){
            true -> containerPolicy.setVisible()
            else -> containerPolicy.setGone()
        }
        // The warning icon, yellow background and alert text are used only when cards exist but
        // none is the default. In every other case, including the hidden empty layout, the protect
        // icon, pink background and policy title are set.
        when(configuring.and(hasDefaultCard.not())){
            true -> {
                imageFlagAlert.setImageResource(R.drawable.icon_alert_not_default_card)
                containerPolicy.setBackgroundResource(R.color.yellow_waring_alert)
                tvMessageAlert.text = resources.getString(R.string.profile_payment_alert_policy)
            }
            else -> {
                imageFlagAlert.setImageResource(R.drawable.icon_protect_policy)
                containerPolicy.setBackgroundResource(R.color.pink_waring_alert)
                tvMessageAlert.text = resources.getString(R.string.profile_text_title_policy_payment)
            }
        }
        binding.btnCreateCard.apply {
          removePushDownAnim()
          // setOnClickListener replaces any earlier listener, so calling this method on every
          // reload does not stack handlers.
          setOnClickListener {
              openActivity(ProfilePaymentCreateNewCardActivity::class.java,
                  ProfilePaymentCreateNewCardActivity.uniqueCode
              )
          }
        }
        // The add button is a second way into card creation and is shown only when the list is
        // visible.
        btnAddCard.apply {
            when(configuring){
                true -> setVisible()
                else -> setGone()
            }
            removePushDownAnim()
            setOnClickListener {
                openActivity(ProfilePaymentCreateNewCardActivity::class.java, ProfilePaymentCreateNewCardActivity.uniqueCode)
            }
        }
    }

}
