/*
 * Builds and shows modal dialogs over a host activity from inflated custom layouts. Each method
 * follows the same sequence: create an AlertDialog, inflate a layout with no parent, look up its
 * views, tint the background with KycSdkThemeColor.colorLightGray, set colors and texts, and wire
 * the buttons. It then sets FLAG_SECURE, turns off back-key and outside-touch cancellation,
 * attaches the view, makes the window background transparent and shows the dialog. showFailDialog
 * uses a fullscreen style and layout. The other three share popup_ok_cancel and differ only in
 * which buttons are visible and what a click does.
 */
package th.co.bribeza.kyc_lib.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import th.co.bribeza.kyc_lib.callback.DialogClickCallback
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.braravia.android.GOMOThailand.R

/**
 * Holds no fields, so nothing carries over between calls; every call inflates fresh views and
 * creates a new dialog.
 */
object AlertDialogUtil {
    /**
     * Shows a one-button failure screen. The OK button runs callback first and then dismisses, so
     * callback runs while the dialog is still visible, and if callback throws, the dialog stays
     * up. Because back and outside taps are disabled, OK is the only way to close it.
     */
    fun showFailDialog(activity: Activity, title: String, detail: String, okText: String, callback: () -> Unit) {
        val alertDialog = AlertDialog.Builder(activity, R.style.kycFullscreenAlertDialogStyle).create()
        val inflater = activity.layoutInflater
        // With a null root, no parent layout params are applied at inflation; the view gets its
        // parent only when setView attaches it below.
        @SuppressLint("InflateParams") val dialogView: View = inflater.inflate(R.layout.popup_fullscreen, null)

        val dialog_parent = dialogView.findViewById<LinearLayout>(R.id.dialog_parent)
        val title_TextView = dialogView.findViewById<TextView>(R.id.title_TextView)
        val detailTextView = dialogView.findViewById<TextView>(R.id.detailTextView)
        val okButton_TextView = dialogView.findViewById<TextView>(R.id.okButtonTextView)
        val emijiImage = dialogView.findViewById<AppCompatImageView>(R.id.emijiImage)

        // Both branches apply colorLightGray to dialog_parent's background as an SRC_ATOP filter.
        // applyTint checks the version again itself and uses BlendModeColorFilter on Q and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            applyTint(dialog_parent.background, KycSdkThemeColor.colorLightGray)
        } else {
            dialog_parent.background.setColorFilter(KycSdkThemeColor.colorLightGray, PorterDuff.Mode.SRC_ATOP)
        }

        // These two colors are fixed ARGB literals rather than KycSdkThemeColor values, so
        // changing the theme colors does not affect the OK or detail text.
        okButton_TextView.setTextColor(0xFF1F3102.toInt())
        detailTextView.setTextColor(0xFF858585.toInt())

        // Only the exact string "LIGHT" selects the light title and icon color. Any other value of
        // ValueTemp.livenessLevel, including null, falls through to the dark variant.
        if(ValueTemp.livenessLevel == "LIGHT") {
            title_TextView.setTextColor(ContextCompat.getColor(activity, R.color.kycSdkTextTitleMy))
            emijiImage.imageTintList = ResourcesCompat.getColorStateList(activity.resources, R.color.kycSdkTextTitleMy, activity.theme)
        } else {
            title_TextView.setTextColor(ContextCompat.getColor(activity, R.color.kycSdkTextTitleMyDark))
            emijiImage.imageTintList = ResourcesCompat.getColorStateList(activity.resources, R.color.kycSdkTextTitleMyDark, activity.theme)
        }

        okButton_TextView.text = okText

        title_TextView.text = title
        detailTextView.text = detail
        okButton_TextView.setOnClickListener { callback.invoke();alertDialog.dismiss() }
        dialog_parent.setOnClickListener { } // for mock prevent it dismiss when click in dialog
        // FLAG_SECURE keeps the dialog's window content out of screenshots and non-secure
        // displays.
        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // With both cancel options off, the back key and taps outside do nothing, so only the
        // button listeners can dismiss the dialog.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setView(dialogView)
        // A transparent window background leaves the inflated layout's own background as the only
        // visible frame.
        alertDialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
        // Any exception from show(), for example when the activity's window is no longer valid, is
        // swallowed. The caller then gets neither a dialog nor an error.
        try {
            if (!alertDialog.isShowing) {
                alertDialog.show()
            }
        } catch (ex: Exception) {
        }
    }
    /**
     * Shows a confirm dialog with one or two buttons. callback receives true from OK and false
     * from Cancel, typed as Any, and it runs before the dismiss.
     */
    fun showOkCancelDialog(
        activity: Activity,
        title: String,
        okText: String,
        cancelText: String,
        isShowCancelButton: Boolean,
        callback: (Any) -> Unit
    ) {
        val alertDialog = AlertDialog.Builder(activity).create()
        val inflater = LayoutInflater.from(activity)
        // The same layout is used by both info dialogs, so every id looked up here must exist in
        // it for all three methods.
        val dialogView = inflater.inflate(R.layout.popup_ok_cancel, null)

        // Retrieve views
        val dialogParent = dialogView.findViewById<LinearLayout>(R.id.dialog_parent)
        val titleTextView = dialogView.findViewById<TextView>(R.id.title_TextView)
        val cancelTextView = dialogView.findViewById<TextView>(R.id.cancelButton_TextView)
        val okTextView = dialogView.findViewById<TextView>(R.id.okButton_TextView)
        val lineBetweenButton_View = dialogView.findViewById<View>(R.id.lineBetweenButton_View)
        val bgPopUpBackground = dialogView.findViewById<LinearLayout>(R.id.bgPopUpBackground)
        val lineUpButton = dialogView.findViewById<View>(R.id.lineUpButton)

        lineUpButton.setBackgroundColor(0xFFBDBDBD.toInt())
        lineUpButton.setBackgroundColor(0xFFBDBDBD.toInt())
        // Apply tint/background color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            applyTint(bgPopUpBackground.background, KycSdkThemeColor.colorLightGray)
        } else {
            bgPopUpBackground.background.setColorFilter(
                KycSdkThemeColor.colorLightGray,
                PorterDuff.Mode.SRC_ATOP
            )
        }

        // Set text colors
        titleTextView.setTextColor(KycSdkThemeColor.colorDarkGray)
        okTextView.setTextColor(KycSdkThemeColor.colorAccentBlue)
        cancelTextView.setTextColor(KycSdkThemeColor.colorAccentBlue)

        // Set text content
        titleTextView.text = title

        // Handle button visibility
        if (isShowCancelButton) {
            okTextView.text = okText
            cancelTextView.text = cancelText
            lineBetweenButton_View.visibility = View.VISIBLE
            cancelTextView.visibility = View.VISIBLE
        } else {
            // In this branch the caller's okText and cancelText are ignored. For example, okText
            // "Retry" with isShowCancelButton false still shows KYCTextLanguage.textOk.
            okTextView.text = KYCTextLanguage.textOk
            cancelTextView.text = KYCTextLanguage.textCancel
            // GONE removes the divider and the cancel button from layout instead of leaving blank
            // space where they were.
            lineBetweenButton_View.visibility = View.GONE
            cancelTextView.visibility = View.GONE
        }

        // Set click listeners
        okTextView.setOnClickListener {
            callback.invoke(true)
            alertDialog.dismiss()
        }
        dialogParent.setOnClickListener { } // Prevent dismissal on click
        cancelTextView.setOnClickListener {
            callback.invoke(false)
            alertDialog.dismiss()
        }

        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setView(dialogView)
        alertDialog.window!!.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
        try {
            if (!alertDialog.isShowing) {
                alertDialog.show()
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Shows a message with a single OK button that dismisses the dialog and then finishes
     * activity, so acknowledging the message always ends the calling screen. The hidden cancel
     * button is wired the same way.
     */
    fun showInfoDialog(activity: Activity, title_str: String) {
        val alertDialog = AlertDialog.Builder(activity).create()
        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.popup_ok_cancel, null)

        // Retrieve views
        val dialogParent = dialogView.findViewById<LinearLayout>(R.id.dialog_parent)
        val titleTextView = dialogView.findViewById<TextView>(R.id.title_TextView)
        val cancelTextView = dialogView.findViewById<TextView>(R.id.cancelButton_TextView)
        val okTextView = dialogView.findViewById<TextView>(R.id.okButton_TextView)
        val lineBetweenButtonView = dialogView.findViewById<View>(R.id.lineBetweenButton_View)
        val bgPopUpBackground = dialogView.findViewById<LinearLayout>(R.id.bgPopUpBackground)
        val lineUpButton = dialogView.findViewById<View>(R.id.lineUpButton)

        lineUpButton.setBackgroundColor(0xFFBDBDBD.toInt())
        lineUpButton.setBackgroundColor(0xFFBDBDBD.toInt())
        // Apply tint/background color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            applyTint(bgPopUpBackground.background, KycSdkThemeColor.colorLightGray)
        } else {
            bgPopUpBackground.background.setColorFilter(
                KycSdkThemeColor.colorLightGray,
                PorterDuff.Mode.SRC_ATOP
            )
        }

        // Set text colors
        titleTextView.setTextColor(KycSdkThemeColor.colorDarkGray)
        okTextView.setTextColor(KycSdkThemeColor.colorAccentBlue)
        cancelTextView.setTextColor(KycSdkThemeColor.colorAccentBlue)

        // Set text content
        cancelTextView.text = KYCTextLanguage.textCancel
        okTextView.text = KYCTextLanguage.textOk
        titleTextView.text = title_str

        // Configure buttons
        lineBetweenButtonView.visibility = View.GONE
        cancelTextView.visibility = View.GONE

        // Set button click listeners
        okTextView.setOnClickListener {
            alertDialog.dismiss()
            // finish() comes after dismiss(), so the dialog is removed before its owning activity
            // goes away.
            activity.finish()
        }
        dialogParent.setOnClickListener { } // Prevent dismissal on click
        cancelTextView.setOnClickListener {
            alertDialog.dismiss()
            activity.finish()
        }

        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setView(dialogView)
        alertDialog.window!!.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
        try {
            if (!alertDialog.isShowing) {
                alertDialog.show()
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * OK calls the callback before dismissing. The cancel button is set to GONE.
     */
    fun showInfoDialogWithCallback(activity: Activity, title_str: String, callback: DialogClickCallback) {
        val alertDialog = AlertDialog.Builder(activity).create()
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.popup_ok_cancel, null)

        // Retrieve views
        val dialogParent = dialogView.findViewById<LinearLayout>(R.id.dialog_parent)
        val titleTextView = dialogView.findViewById<TextView>(R.id.title_TextView)
        val cancelTextView = dialogView.findViewById<TextView>(R.id.cancelButton_TextView)
        val okTextView = dialogView.findViewById<TextView>(R.id.okButton_TextView)
        val lineBetweenButtonView = dialogView.findViewById<View>(R.id.lineBetweenButton_View)
        val bgPopUpBackground = dialogView.findViewById<LinearLayout>(R.id.bgPopUpBackground)
        val lineUpButton = dialogView.findViewById<View>(R.id.lineUpButton)

        lineUpButton.setBackgroundColor(0xFFBDBDBD.toInt())
        lineUpButton.setBackgroundColor(0xFFBDBDBD.toInt())
        // Apply tint/background color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            applyTint(bgPopUpBackground.background, KycSdkThemeColor.colorLightGray)
        } else {
            bgPopUpBackground.background.setColorFilter(
                KycSdkThemeColor.colorLightGray,
                PorterDuff.Mode.SRC_ATOP
            )
        }

        // Set text colors
        titleTextView.setTextColor(KycSdkThemeColor.colorDarkGray)
        okTextView.setTextColor(KycSdkThemeColor.colorAccentBlue)
        cancelTextView.setTextColor(KycSdkThemeColor.colorAccentBlue)

        // Set text content
        okTextView.text = KYCTextLanguage.textOk
        titleTextView.text = title_str

        // Configure buttons
        lineBetweenButtonView.visibility = View.GONE
        cancelTextView.visibility = View.GONE

        // Set button click listeners
        okTextView.setOnClickListener {
            callback.onClick()
            alertDialog.dismiss()
        }
        dialogParent.setOnClickListener { } // Prevent dismissal on click
        // Cancel calls the same onClick as OK, so the callback cannot tell which button fired.
        // With the button GONE, only OK is reachable.
        cancelTextView.setOnClickListener {
            callback.onClick()
            alertDialog.dismiss()
        }

        alertDialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setView(dialogView)
        alertDialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
        try {
            if (!alertDialog.isShowing) {
                alertDialog.show()
            }
        } catch (ex: Exception) {
        }
    }
}
