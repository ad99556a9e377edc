/*
 * Adjusts the KYC confirm popup after it appears on screen: it gives the card a horizontal inset
 * of 24dp-dimension pixels and makes the window background transparent so that only the card
 * shows.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import th.co.bribeza.kyc_lib.databinding.PopupConfirmBinding
import th.co.braravia.android.GOMOThailand.R

class DialogShowListener(
    @JvmField val activity: AppCompatActivity,
    @JvmField val binding: PopupConfirmBinding,
    @JvmField val dialog: AlertDialog
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // The margin is converted to pixels from the dimension resource, so it scales with screen
        // density.
        val margin = activity.resources.getDimensionPixelSize(R.dimen.kyc_padding_24dp)
        binding.cardView.let {
            // This cast requires the card's parent layout to supply MarginLayoutParams.
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(margin, 0, margin, 0)
            // Assigning layoutParams again makes the view lay itself out with the new margins.
            it.layoutParams = params
        }
        // If the dialog has no window, this step is skipped.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }
}
