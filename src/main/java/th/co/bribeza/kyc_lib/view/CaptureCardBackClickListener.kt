/*
 * Routes a click on the back-card capture screen by mode: 0 takes a picture, logging any exception
 * instead of rethrowing; 1 calls onSecondaryClick; any other value calls onTertiaryClick.
 */
package th.co.bribeza.kyc_lib.view

import android.view.View
import android.util.Log

class CaptureCardBackClickListener (val activity: CaptureIDCardBackActivity, val mode: Int) : View.OnClickListener
{
  override fun onClick(view: View?) {
    when (this.mode) {
      0 -> {
        try {
          activity.takePicture()
        } catch (e: Exception) {
          e.printStackTrace()
          Log.e("action_name", "takePicture : $e")
        }
      }
      1 -> {
        activity.onSecondaryClick()
      }
      else -> {
        //default action
        CaptureIDCardBackActivity.onTertiaryClick(activity)
      }
    }
  }
}
