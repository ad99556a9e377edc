/*
 * Forwards a tap on a speed-settings card to the activity, choosing the action by the mode fixed
 * at construction.
 */
package th.com.braravia.android.gomomobile.module.settings

import android.view.View
import androidx.cardview.widget.CardView
import th.co.braravia.android.GOMOThailand.R

class SpeedToggleClickListener(
    private val activity: SpeedToggleActivity,
    private val cardView: CardView,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                activity.onUnlimitedCardClicked(cardView)
            }
            else -> {
                // Any mode other than 0 lands here, and nothing happens when max speed is already
                // chosen. Otherwise the icon and description are stored on the activity before
                // selectMaxSpeed runs.
                if (activity.speedType != "MAX_SPEED_TYPE") {
                    activity.iconRes = R.drawable.icon_dialog_max_toggle
                    activity.speedDescription =
                        cardView.resources.getString(R.string.text_use_max_speed_setting)
                    activity.selectMaxSpeed()
                }
            }
        }
    }
}
