/*
 * Runs the same confirm flow as the main recurring switch, but for one on-top package named by
 * packageId, using a date the caller supplies. Turning off confirms through
 * OntopRecurringSecondConfirmListener with the string "false". Turning on first checks for an
 * accepted payment method, then confirms through OntopRecurringFirstConfirmListener with "true".
 * Both listeners receive packageId, so the change targets that single package.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.utils.AppLanguage
import java.util.Locale
import th.com.braravia.android.common.utils.formatDate
import th.com.braravia.android.gomomobile.module.home.profile.OntopRecurringFirstConfirmListener
import th.com.braravia.android.gomomobile.module.home.profile.OntopRecurringSecondConfirmListener
import th.com.braravia.android.gomomobile.module.home.profile.OpenPaymentFromOntopListener

class AdapterRecurringOnTopListener(private val adapter: MyPackageListAdapter) : MyPackageInsideAdapter.RecurringOnTopRecurringListener {
    /**
     * The date is only formatted for display; packageId is forwarded unchanged to whichever
     * confirm listener is built.
     */
    override fun onRecurringOnTopChanged(packageId: String, date: String, recurring: Boolean) {
        // Without an attached on-top host, no dialog is shown.
        adapter.recurringOnTopHost?.let {
            val recyclerView = it.recyclerView
            val fragment = it.fragment

            // The current flag is passed on inverted as a string: true here sends "false" to the
            // second-confirm listener, while false sends "true" to the first-confirm listener.
            if (recurring) {
                // Set cancel dialog
                DialogManager.showConfirmDialog(
                        fragment.requireContext(),
                        recyclerView.resources.getString(R.string.text_main_payment_cancel_auto_recurring),
                        recyclerView.resources.getString(R.string.text_main_payment_message_cancel_auto_recurring),
                        OntopRecurringSecondConfirmListener(fragment, false.toString(), packageId)
                )
            } else {
                // If user don't select any payment method, show select payment method
                if (fragment.profileInfo.recurringCardMethod != "CREDIT_CARD" && fragment.profileInfo.recurringCardMethod != "DEBIT_CARD" && fragment.profileInfo.recurringCardMethod != "RLP" && fragment.profileInfo.recurringCardMethod != "COIN") {
                    // Show dialog for selecting payment method
                    DialogManager.showSelectPaymentDialog(
                            fragment.requireContext(),
                            recyclerView.resources.getString(R.string.text_main_payment_no_select),
                            recyclerView.resources.getString(R.string.text_main_payment_update_your_method),
                            OpenPaymentFromOntopListener(fragment)
                    )
                    // Any method outside the four accepted strings, null included, opens the
                    // chooser through OpenPaymentFromOntopListener and skips the enable
                    // confirmation.
                    return
                }

                // Format date good by local language
                val formatDate = if (AppLanguage.getInstance().currentLanguageCode == "th") {
                    "${date.formatDate("dd/MM/yyyy | HH:mm", Locale(AppLanguage.getInstance().currentLanguageCode))} น."
                } else {
                    // Non-Thai text uses 12-hour time with an am/pm marker and gets a leading
                    // space; the Thai branch uses 24-hour time with a trailing suffix.
                    val dateTime = date.formatDate("dd/MM/yyyy | h:mma", Locale(AppLanguage.getInstance().currentLanguageCode))
                    " $dateTime"
                }

                // Show dialog confirm with date
                DialogManager.showConfirmDateDialog(
                        fragment.requireContext(),
                        recyclerView.resources.getString(R.string.text_main_payment_confirm_auto_recurring),
                        recyclerView.resources.getString(R.string.text_main_payment_message_confirm_auto_recurring),
                        formatDate,
                        OntopRecurringFirstConfirmListener(fragment, true.toString(), packageId)
                )
            }
        }
    }
}
