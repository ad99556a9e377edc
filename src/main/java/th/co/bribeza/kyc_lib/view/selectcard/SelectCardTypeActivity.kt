/*
 * Lets the user pick the document to verify with. The types come from ValueTemp.actionList and are
 * listed through RecyclerViewCardAdapter. A tap stores the chosen type name in
 * ValueTemp.selectedCardType, which ManageDynamicConfig later reads to decide on the back-of-card
 * step, and opens PrepareCardActivity through cardLauncher. A RESULT_OK from there is passed
 * straight back to this screen's caller. Leaving by the toolbar back icon or by system back first
 * reports a cancel through ServiceUtil.sendCancelStatus and then finishes.
 */
package th.co.bribeza.kyc_lib.view.selectcard

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.base.KycBaseSafeAreaActivity
import th.co.bribeza.kyc_lib.callback.SelectCardCallback
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivitySelectCardBinding
import th.co.bribeza.kyc_lib.model.CardTypeObject
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.PrepareCardActivity

class SelectCardTypeActivity : KycBaseSafeAreaActivity<ActivitySelectCardBinding>() {

    /**
     * Registered as a property initialiser so it exists before the activity starts, as
     * registerForActivityResult requires; openPrepareCard launches through it. Only RESULT_OK
     * closes this screen, and any other result leaves it open for another choice.
     */
    private val cardLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }
    /**
     * Enabled from creation, so every system back press goes to handleBackPress instead of closing
     * the screen directly.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPress()
        }
    }

    override fun createContentBinding(inflater: LayoutInflater): ActivitySelectCardBinding {
        return ActivitySelectCardBinding.inflate(inflater)
    }

    override fun onContentBindingReady() {
        onBackPressedDispatcher.addCallback(this, backCallback)
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE
        )
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        // Sets an OK result with the incoming intent up front, so this screen reports OK unless
        // cardLauncher later replaces it with the child's data.
        setResult(Activity.RESULT_OK, intent)
        contentBinding.vgToolbar.setTitle(KYCTextLanguage.textUpperH)

        // Uses the dynamic-language description only when it is present and non-empty; otherwise
        // the built-in text is shown.
        contentBinding.selectCardDescription.text = if (KYCLanguageDynamic.subtitlesLanguage.card?.select_card_description != null && KYCLanguageDynamic.subtitlesLanguage.card?.select_card_description != "") KYCLanguageDynamic.subtitlesLanguage.card?.select_card_description
        else KYCTextLanguage.textLowerZ

        val mCardTypes = ValueTemp.actionList
        contentBinding.cardTypeRecyclerView.adapter = RecyclerViewCardAdapter(this, mCardTypes,
            object : SelectCardCallback {
                override fun onCardTypeSelected(cardType: CardTypeObject) {
                    // Every branch opens the same screen and differs only in the stored type. Any
                    // name not matched falls through to "otherforeigncard".
                    if (cardType.card_name == "idcard") {
                        ValueTemp.selectedCardType = "idcard"
                        openPrepareCard(this@SelectCardTypeActivity)
                    } else if (cardType.card_name == "passport") {
                        ValueTemp.selectedCardType = "passport"
                        openPrepareCard(this@SelectCardTypeActivity)
                    } else if (cardType.card_name == "aliencard") {
                        ValueTemp.selectedCardType = "aliencard"
                        openPrepareCard(this@SelectCardTypeActivity)
                    } else if (cardType.card_name == "workpermit") {
                        ValueTemp.selectedCardType = "workpermit"
                        openPrepareCard(this@SelectCardTypeActivity)
                    } else if (cardType.card_name == "thaid") {
                        ValueTemp.selectedCardType = "thaid"
                        openPrepareCard(this@SelectCardTypeActivity)
                    } else {
                        ValueTemp.selectedCardType = "otherforeigncard"
                        openPrepareCard(this@SelectCardTypeActivity)
                    }
                }
            })
        contentBinding.cardTypeRecyclerView.setLayoutManager(LinearLayoutManager(contentBinding.cardTypeRecyclerView.context))
        // Refreshes the list after the layout manager is attached.
        contentBinding.cardTypeRecyclerView.adapter?.notifyDataSetChanged()

        contentBinding.vgToolbar.setOnBackClick {
            // Shows the loading overlay while the cancel request runs, then finishes with
            // RESULT_OK whatever status comes back. This repeats handleBackPress for the toolbar
            // icon.
            setFullscreenLoadingVisible(true)
            ServiceUtil.sendCancelStatus(lifecycleScope, "SelectCard", object : ServiceCallback {
                override fun onResult(status: ResponseSendVideoCallStatus?, key: Int) {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            })
        }
        contentBinding.rootLayout.setBackgroundColor(KycSdkThemeColor.colorLightGray)
        contentBinding.selectCardDescription.setTextColor(KycSdkThemeColor.colorDarkGray)
        contentBinding.vgToolbar.setIconColorFilter(KycSdkThemeColor.colorOpaqueBlack)
        contentBinding.vgToolbar.setBackgroundColor(KycSdkThemeColor.colorWhiteAlt)
        contentBinding.vgToolbar.setTextColor(KycSdkThemeColor.colorDarkGray)
        applyStatusBarColor(KycSdkThemeColor.colorWhiteAlt)
        applyNavigationBarColor(KycSdkThemeColor.colorWhiteAlt)
    }

    private fun handleBackPress() {
        setFullscreenLoadingVisible(true)
        ServiceUtil.sendCancelStatus(lifecycleScope, "SelectCard", object : ServiceCallback {
            // The response status and key are ignored, so even a null status leads to finishing
            // with RESULT_OK.
            override fun onResult(status: ResponseSendVideoCallStatus?, key: Int) {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    companion object {
        /**
         * Sits in the companion but can still reach the private cardLauncher because it is
         * declared inside this class. It adds comeFormSelectCard = true to the intent before
         * launching.
         */
        fun openPrepareCard(activity: SelectCardTypeActivity) {
            val intent = Intent(activity, PrepareCardActivity::class.java)
            intent.putExtra("comeFormSelectCard", true)
            activity.cardLauncher.launch(intent)
        }
    }
}
