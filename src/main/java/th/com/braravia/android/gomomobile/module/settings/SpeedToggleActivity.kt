/*
 * Lets the user pick one of two speed cards and save the choice, within the server's switch
 * allowance. initViews must run before initListeners, since initListeners uses viewModel to
 * request the toggle data, and results come back through three observers, each passed to a
 * SpeedToggleResultHandler tagged 0, 1 or 2. Each card gets a SpeedToggleClickListener built with
 * the card and a state number. onMaxSpeedCardClicked and onUnlimitedCardClicked set the dialog
 * icon and text, then repaint the cards through selectMaxSpeed or selectUnlimitedSpeed, which also
 * enable or disable the save button. The save button checks how many switches are left, may show a
 * warning first, and ends in the confirm dialog that sends the change request.
 */
package th.com.braravia.android.gomomobile.module.settings

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.extension.nonNull
import th.com.braravia.android.common.extension.setLightStatusBar
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.profile.model.response.data.ProfileToggleSpeedData
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityToggleSpeedBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel

/**
 * Screen for switching between max speed and unlimited speed. All speed state comes from the
 * server response held in toggleData, and nothing is shown until the first toggle-speed result
 * arrives.
 */
class SpeedToggleActivity :
    AppRevampActivity<ActivityToggleSpeedBinding>() {
    /**
     * Icon for the confirm dialog; stays null until a card selection assigns it.
     */
    var iconRes: Int? = null

    /**
     * Assigned in initViews; every request and observer here goes through this instance, so
     * reading it earlier throws.
     */
    lateinit var viewModel: ProfileViewModel

    /**
     * Server toggle state; reading it before the first result is stored throws, and the save
     * button, both select methods and both card handlers read it.
     */
    lateinit var toggleData: ProfileToggleSpeedData

    /**
     * Set once the user accepts the no-switches-left alert and never cleared here; while true,
     * both select methods keep the save button disabled whichever card is chosen.
     */
    private var hasConfirmedSwitch: Boolean = false

    /**
     * Set together with hasConfirmedSwitch; bindCardClicks then disables both cards instead of
     * attaching new listeners.
     */
    private var isToggleLocked = false

    /**
     * Starts empty, so the first click on either card passes its handler's check; afterwards it
     * holds MAX_SPEED_TYPE or UNLIMITED_TYPE from the last select call.
     */
    var speedType: String = ""

    /**
     * Text for the confirm dialog, formatted by the card handler with the chosen option's value
     * and unit.
     */
    var speedDescription: String = ""

    override fun createBinding(): ActivityToggleSpeedBinding = ActivityToggleSpeedBinding.inflate(layoutInflater)

    /**
     * Uses viewModel, so it depends on initViews having assigned it first.
     */
    override fun initListeners() {
        // Stays hidden until the toggle-speed data arrives, so cards never show empty values.
        binding.containerAll.setGone()
        viewModel.requestProfileToggleSpeedData()
        binding.toolbar.setLeftButtonAsBackButton(this)
        setLightStatusBar(this, R.color.color_green_call_package)
    }

    /**
     * Each observer builds a new SpeedToggleResultHandler for this activity, with code 0, 1 or 2
     * matching its source, and invokes it with the posted value.
     */
    override fun initViews() {
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java).apply {
            // The toggle-speed data (requestProfileToggleSpeedData posts it into addPointData)
            // fills toggleData and the cards.
            addPointData.observe(this@SpeedToggleActivity) { SpeedToggleResultHandler(this@SpeedToggleActivity, 0)(it) }
            // The saved speed change (requsetToggleSpeedChangeData posts it into historyData)
            // shows the success dialog, which restarts the main screen.
            historyData.observe(this@SpeedToggleActivity) { SpeedToggleResultHandler(this@SpeedToggleActivity, 1)(it) }
            // After the speed alert, OnSetupPositiveClickListener reloads profile info (posted
            // into flagTourHomeData); once it arrives the screen closes.
            flagTourHomeData.observe(this@SpeedToggleActivity) { SpeedToggleResultHandler(this@SpeedToggleActivity, 2)(it) }
        }
    }

    /**
     * Only the combination of packageStatus 0 and isMaxSpeed dims the screen; any other state
     * leaves it as it is, without calling showToggleAvailable.
     */
    private fun checkKeepUnlimitedSpeed() {
        // Speed control is unavailable without loyalty services while on max speed
        if (toggleData.packageStatus == 0) {
            if (toggleData.isMaxSpeed) {
                showSpeedControlDisabled()
            }
        }
    }

    /**
     * Builds a fresh dialog on each call and fills it from the icon argument and the current
     * speedDescription.
     */
    private fun showConfirmDialog(iconRes: Int) {
        val dialog = MaterialDialog(this).apply {
            setContentView(R.layout.dialog_toggle_confirm)
        }
        // The views are looked up on the dialog after setContentView, so the layout must contain
        // all four ids.
        val imgToggleSpeedType: AppCompatImageView = dialog.findViewById(R.id.imgToggleSpeedType)
        val closeBtn: AppCompatImageView = dialog.findViewById(R.id.dialogCloseToggle)
        val dialogOkBtn: AppCompatButton = dialog.findViewById(R.id.dialogOkBtn)
        val tvSpeedDescribe: AppCompatTextView = dialog.findViewById(R.id.tvSpeedDescribe)
        imgToggleSpeedType.setImageResource(iconRes)
        tvSpeedDescribe.text = speedDescription
        // Closing only dismisses, so no change request is sent.
        closeBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialogOkBtn.setOnClickListener {
            viewModel.requsetToggleSpeedChangeData()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Dimming to half opacity is only visual: the cards stay clickable unless isToggleLocked
     * disables them in bindCardClicks.
     */
    fun showSpeedControlDisabled() {
        with(binding.tvSpeedContainFail) {
            setVisible()
            text = this@SpeedToggleActivity.resources.getString(R.string.text_speed_control_disable)
        }
        binding.containerAll.alpha = 0.5f
    }

    /**
     * A failed request shows the common error dialog.
     */
    fun showError() = showDialog()

    /**
     * Reverses showSpeedControlDisabled by hiding the message and restoring full opacity.
     */
    fun showToggleAvailable() {
        binding.tvSpeedContainFail.setGone()
        binding.containerAll.alpha = 1f
    }

    /**
     * Each call replaces the card and save listeners; when locked, the cards are disabled but keep
     * their earlier listeners, which a disabled view does not fire.
     */
    fun bindCardClicks() {
        binding.cardUnlimitedSpeed.let { cardView ->
            if (isToggleLocked) {
                cardView.isEnabled = false
            } else {
                cardView.isEnabled = true
                // State 0 marks the unlimited card.
                cardView.setOnClickListener(SpeedToggleClickListener(this, cardView, DEFAULT_STATE))
            }
        }

        binding.cardMaxSpeed.let { cardView ->
            if (isToggleLocked) {
                cardView.isEnabled = false
            } else {
                cardView.isEnabled = true
                // State 1 marks the max-speed card.
                cardView.setOnClickListener(
                    SpeedToggleClickListener(
                        this,
                        cardView,
                        DEFAULT_STATE + 1,
                    ),
                )
            }
        }

        binding.btnSaveSetting.setOnClickListener {
            // Switches left; e.g. a max of 3 with a count of 1 gives 2, which shows the last-time
            // warning before the confirm dialog, while a max of 5 with a count of 1 gives 4 and
            // falls to else.
            val remainingSwitch = toggleData.toggleSwitchingMax - toggleData.toggleSwitchingCount
            when (remainingSwitch) {
                // No switches left: confirming this alert sends nothing but locks the screen onto
                // unlimited speed.
                0 -> {
                    DialogManager.show(
                        this,
                        resources.getString(R.string.text_popup_time_out_switching),
                        resources.getString(R.string.text_popup_time_out_switching_detail),
                        object : AlertListener {
                            override fun onConfirm() {
                                // Must be set before selectUnlimitedSpeed, so that method takes
                                // its disabled branch even when the server is on max speed.
                                hasConfirmedSwitch = true
                                isToggleLocked = true
                                // Rebinding with the lock set disables both cards.
                                bindCardClicks()
                                selectUnlimitedSpeed()
                                binding.btnSaveSetting.applyDisabledStyle()
                            }
                        },
                    )
                }
                // Same timeout texts as case 0, but confirming goes on to the confirm dialog.
                1 -> {
                    DialogManager.show(
                        this,
                        resources.getString(R.string.text_popup_time_out_switching),
                        resources.getString(R.string.text_popup_time_out_switching_detail),
                        object : AlertListener {
                            override fun onConfirm() {
                                // iconRes is still null here if no card selection has set it since
                                // launch.
                                showConfirmDialog(nonNull(iconRes))
                            }
                        },
                    )
                }
                2 -> {
                    DialogManager.show(
                        this,
                        resources.getString(R.string.text_popup_last_time_switching),
                        resources.getString(R.string.text_popup_last_time_switching_message),
                        object : AlertListener {
                            override fun onConfirm() {
                                showConfirmDialog(nonNull(iconRes))
                            }
                        },
                    )
                }
                else -> {
                    // Three or more switches left, or a negative result, go straight to the
                    // confirm dialog.
                    showConfirmDialog(nonNull(iconRes))
                }
            }
        }
    }

    /**
     * Save is enabled only when this card differs from the server's current speed and no switch
     * was confirmed; e.g. with isMaxSpeed true, picking max disables save and picking unlimited
     * enables it.
     */
    fun selectMaxSpeed() {
        if (toggleData.isMaxSpeed) {
            binding.btnSaveSetting.applyDisabledStyle()
        } else {
            if (hasConfirmedSwitch) {
                binding.btnSaveSetting.applyDisabledStyle()
            } else {
                binding.btnSaveSetting.applyEnabledStyle()
            }
        }

        // Highlights the max card and resets the unlimited card's colours.
        binding.layoutUlimitedSpeed.setBackgroundResource(R.color.base_white_100_percent)
        binding.layoutMaxSpeed.setBackgroundResource(R.drawable.backgound_toggle_select)
        binding.tvUnlimtedSpeedHeader.setTextColor(resources.getColor(R.color.base_black_100_percent))
        binding.tvUnlimtedSpeedDescibe.setTextColor(resources.getColor(R.color.color_gray_shop))
        binding.tvMaxSpeedHeader.setTextColor(resources.getColor(R.color.base_white_100_percent))
        // Recorded so onMaxSpeedCardClicked ignores repeat clicks.
        speedType = MAX_SPEED_TYPE
    }

    /**
     * Mirror of selectMaxSpeed: save is enabled only when the server is on max speed and no switch
     * was confirmed.
     */
    fun selectUnlimitedSpeed() {
        if (!toggleData.isMaxSpeed) {
            binding.btnSaveSetting.applyDisabledStyle()
        } else {
            if (hasConfirmedSwitch) {
                binding.btnSaveSetting.applyDisabledStyle()
            } else {
                binding.btnSaveSetting.applyEnabledStyle()
            }
        }

        binding.layoutUlimitedSpeed.setBackgroundResource(R.drawable.backgound_toggle_select)
        binding.layoutMaxSpeed.setBackgroundResource(R.color.base_white_100_percent)
        binding.tvUnlimtedSpeedHeader.setTextColor(resources.getColor(R.color.base_white_100_percent))
        binding.tvUnlimtedSpeedDescibe.setTextColor(resources.getColor(R.color.base_white_100_percent))
        binding.tvMaxSpeedHeader.setTextColor(resources.getColor(R.color.base_black_100_percent))
        speedType = UNLIMITED_TYPE
    }

    /**
     * Ignores the click when max is already selected; otherwise fills the dialog icon and text
     * from dataVolumeDisplay before repainting.
     */
    fun onMaxSpeedCardClicked(view: CardView) {
        if (speedType != MAX_SPEED_TYPE) {
            iconRes = R.drawable.icon_dialog_max_speed_toggle
            speedDescription = view.resources.getString(
                R.string.text_use_max_speed_setting,
                toggleData.dataVolumeDisplay.value,
                toggleData.dataVolumeDisplay.unit,
            )
            selectMaxSpeed()
        }
    }

    /**
     * Same as onMaxSpeedCardClicked, but the description uses the speed value and unit.
     */
    fun onUnlimitedCardClicked(view: CardView) {
        if (speedType != UNLIMITED_TYPE) {
            iconRes = R.drawable.icon_dialog_unlimited_toggle
            speedDescription = view.resources.getString(
                R.string.text_use_unlimited_setting,
                toggleData.speed.value,
                toggleData.speed.unit,
            )
            selectUnlimitedSpeed()
        }
    }

    companion object {
        /**
         * Base state passed to SpeedToggleClickListener; the max card gets this plus one.
         */
        private const val DEFAULT_STATE = 0
        /**
         * The type markers are compared only against speedType within this class.
         */
        private const val MAX_SPEED_TYPE = "MAX_SPEED_TYPE"
        private const val UNLIMITED_TYPE = "UNLIMITED_TYPE"
    }
}
