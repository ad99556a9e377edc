/*
 * Reacts to the main recurring switch on an inner package row by showing a dialog; the dialog's
 * listener, not this class, applies any change. A true flag leads to the cancel confirmation. A
 * false flag first requires one of four accepted recurring methods on the profile. With an
 * accepted method, it asks the user to confirm enabling and shows the next recurring date, read
 * from the fragment's database and formatted for the current language.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import java.util.Locale
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatDate
import th.com.braravia.android.gomomobile.module.home.profile.OpenPaymentFromMyPackageListener
import th.com.braravia.android.gomomobile.module.home.profile.RecurringOffConfirmListener
import th.com.braravia.android.gomomobile.module.home.profile.RecurringOnConfirmListener

class AdapterRecurringListener(private val adapter: MyPackageListAdapter) : MyPackageInsideAdapter.RecurringListener {
    override fun onRecurringChanged(recurring: Boolean) {
        // All work depends on the recurring host; with none attached, the switch tap has no
        // effect.
        adapter.recurringHost?.let { me ->
            val recyclerView = me.recyclerView
            val fragment = me.fragment
            // The database supplies only the recurringDate shown in the enable dialog.
            val database = fragment.database

            // The true branch ends after showing RecurringOffConfirmListener's dialog; nothing
            // else runs.
            if (recurring) {
                // Show dialog cancel auto recurring confirm
                DialogManager.showConfirmDialog(
                        fragment.requireContext(),
                        recyclerView.resources.getString(R.string.text_main_payment_cancel_auto_recurring),
                        recyclerView.resources.getString(R.string.text_main_payment_message_cancel_auto_recurring),
                        RecurringOffConfirmListener(fragment)
                )
            } else {
                // If user don't select any payment method, show select payment method
                if (fragment.profileInfo.recurringCardMethod != "CREDIT_CARD" && fragment.profileInfo.recurringCardMethod != "DEBIT_CARD" && fragment.profileInfo.recurringCardMethod != "RLP" && fragment.profileInfo.recurringCardMethod != "COIN") {
                    // Show dialog for selecting payment method
                    DialogManager.showSelectPaymentDialog(
                            fragment.requireContext(),
                            recyclerView.resources.getString(R.string.text_main_payment_no_select),
                            recyclerView.resources.getString(R.string.text_main_payment_update_your_method),
                            OpenPaymentFromMyPackageListener(fragment)
                    )
                    // Returning here means a profile whose recurringCardMethod is anything other
                    // than CREDIT_CARD, DEBIT_CARD, RLP or COIN, including null, sees the payment
                    // chooser and never reaches the enable confirmation.
                    return
                }

                // Format date good by local language and other text for main
                val formatDate = if (AppLanguage.getInstance().currentLanguageCode == "th") {
                    "${database.recurringDate?.formatDate("dd/MM/yyyy | HH:mm", Locale(AppLanguage.getInstance().currentLanguageCode))} น."
                } else {
                    // Non-Thai languages get a 12-hour time with an am/pm marker, so 14:30 renders
                    // as 2:30 followed by the marker. The Thai branch above uses 24-hour HH:mm and
                    // appends its suffix.
                    val dateTime = database.recurringDate?.formatDate("dd/MM/yyyy | h:mma", Locale(AppLanguage.getInstance().currentLanguageCode))
                    "$dateTime"
                }

                // Show dialog confirm auto recurring confirm
                DialogManager.showConfirmDateDialog(
                        fragment.requireContext(),
                        recyclerView.resources.getString(R.string.text_main_payment_confirm_auto_recurring),
                        recyclerView.resources.getString(R.string.text_main_payment_message_confirm_auto_recurring),
                        formatDate,
                        RecurringOnConfirmListener(fragment)
                )
            }
        }
    }
}
