package th.com.braravia.android.gomomobile.module.home.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.garmelio.AgreementToggleListener
import app.garmelio.CardToggleClickListener
import app.garmelio.OneTimeActionListener
import app.garmelio.PackageActionClickListener
import app.garmelio.PackageBuyClickListener
import app.garmelio.PackageDetailClickListener
import java.util.Locale
import kotlin.jvm.internal.Ref
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.packages.PayPackData
import th.com.braravia.android.common.module.packages.model.response.data.PackageIdData
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageMobileData
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatDate
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ItemPackageListInsideBinding
import th.com.braravia.android.gomomobile.module.home.profile.interface_callback.ChangePaymentListener
import th.com.braravia.android.gomomobile.module.shop.module.packages.interface_callback.CancelPackageClickListener

/**
 * The packages of one my-package group (of type [packageType]), one row each. A row shows the
 * package name and end date, an info icon for its conditions, the auto-renew switch (the main
 * package follows [userRecurringFlag], an on-top package its own recurring flag), the card that
 * pays the renewal, and pay / cancel buttons when the package allows them. Every action goes to
 * one of the five listeners, which MyPackageListAdapter sets after building this adapter; while a
 * listener is null its action does nothing.
 */
class MyPackageInsideAdapter(
    val context: Context,
    private val packagesInside: List<ProfilePackageMobileData>,
    val packageType: Int,
    private val userRecurringFlag: String,
    private val creditCardData: CreditCardData?
) : RecyclerView.Adapter<MyPackageInsideAdapter.MyPackageInsideViewHolder>() {

    /** The main package's auto renew was tapped; [recurring] is its state before the tap. */
    interface RecurringListener {
        fun onRecurringChanged(recurring: Boolean)
    }

    /** An on-top package's auto renew was tapped; [recurring] is its state before the tap. */
    interface RecurringOnTopRecurringListener {
        fun onRecurringOnTopChanged(packageId: String, date: String, recurring: Boolean)
    }

    /** A package is to be paid (one-time or retry of a failed renewal). */
    interface PayPackCallBack {
        fun onPayPackClick(data: PayPackData)
    }

    /** Cancel button of a row. */
    var onetimeListener: CancelPackageClickListener? = null

    /** Auto renew of the main package. */
    var recurringListener: RecurringListener? = null

    /** Auto renew of an on-top package. */
    var payNowListener: RecurringOnTopRecurringListener? = null

    /** Pay button of a row. */
    var channelListener: PayPackCallBack? = null

    /** The renewal card of a row was tapped, to change the payment method. */
    var detailListener: ChangePaymentListener? = null

    inner class MyPackageInsideViewHolder(val binding: ItemPackageListInsideBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = packagesInside.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyPackageInsideViewHolder {
        val binding = ItemPackageListInsideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyPackageInsideViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyPackageInsideViewHolder, position: Int) {
        // Rows come from the list given at construction; the adapter cannot swap it, so showing
        // other packages takes a new adapter.
        val data = packagesInside[position]
        val packageId = data.packageId
        val languageCode = AppLanguage.getInstance().currentLanguageCode
        // The locale is used only to format the end date.
        val locale = Locale(languageCode)

        with(holder.binding) {
            // Name in the app language, else the package's plain name
            val displayName = if (languageCode == "en") packageId?.displayName?.en else packageId?.displayName?.th
            // Any language other than "en" takes the Thai name; a null or empty one falls back to
            // name, then to "".
            tvPackageInsideName.text = if (displayName.isNullOrEmpty()) packageId?.name.orEmpty() else displayName

            // End date, or nothing when the package has none
            if (data.endDate.isNullOrEmpty()) {
                // Rows are recycled, so every view is shown or hidden on each bind, never left as
                // the last row set it.
                tvPackageInsideDate.setGone()
            } else {
                tvPackageInsideDate.setVisible()
                // endDate is shown in the "dd/MM/yyyy" form in the current language.
                tvPackageInsideDate.text = context.getString(
                    R.string.text_profile_home_expire,
                    data.endDate.formatDate("dd/MM/yyyy", locale)
                )
            }

            // Every row's info icon is clickable, whatever its type.
            imgPackageInfo.setOnClickListener(PackageDetailClickListener(this@MyPackageInsideAdapter, data, 0))

            // Auto renew: the main package of the existing group follows the user's flag, an
            // on-top package with recurring its own flag; other packages have none.
            val isMainPackage = packageType == 99 && packageId?.subType == 6
            // A main package never counts as on-top, even when its own recurring flag is "Y".
            val isOntopRecurring = !isMainPackage && packageId?.recurringFlagPackage == "Y"
            when {
                isMainPackage -> {
                    // The listener gets the state as bound here, the state before the tap.
                    val recurring = isFlagOn(userRecurringFlag)
                    layoutRecurring.setVisible()
                    switchRecurring.isChecked = recurring
                    layoutRecurring.setOnClickListener(CardToggleClickListener(this@MyPackageInsideAdapter, recurring, 0))
                }
                isOntopRecurring -> {
                    // The flag is passed to the listener in a mutable Ref, not as a copied
                    // Boolean.
                    val flagRef = Ref.BooleanRef()
                    // A missing recurringDetail or flag counts as off.
                    flagRef.element = isFlagOn(data.recurringDetail?.recurringFlag)
                    layoutRecurring.setVisible()
                    switchRecurring.isChecked = flagRef.element
                    layoutRecurring.setOnClickListener(AgreementToggleListener(this@MyPackageInsideAdapter, data, flagRef, 0))
                }
                else -> {
                    layoutRecurring.setGone()
                    // Cleared as well as hidden, since a recycled row may still carry the previous
                    // package's listener.
                    layoutRecurring.setOnClickListener(null)
                }
            }

            // The card that pays the renewal; tapping it changes the payment method
            val cardNumber = creditCardData?.cardNumber
            // Shown only for a package with auto renew and a non-empty card number; creditCardData
            // is the same for every row.
            if ((isMainPackage || isOntopRecurring) && !cardNumber.isNullOrEmpty()) {
                tvPaymentMethod.setVisible()
                tvPaymentMethod.text = cardNumber
                tvPaymentMethod.setOnClickListener(PackageActionClickListener(this@MyPackageInsideAdapter, 0))
            } else {
                tvPaymentMethod.setGone()
                // Cleared as well as hidden, since a recycled row may still carry the previous
                // package's listener.
                tvPaymentMethod.setOnClickListener(null)
            }

            // Pay: a one-time package waiting for payment, or a failed renewal to retry
            val isOneTime = data.isShouldShowOneTime == true
            // When both flags are set, one-time wins and payFor is "onetimemanual".
            if (isOneTime || data.isShouldShowRetry == true) {
                val methodRef = Ref.ObjectRef<String>()
                // The method is "" when there is no card data.
                methodRef.element = creditCardData?.method.orEmpty()
                val payFor = if (isOneTime) "onetimemanual" else "retryrecurring"
                btnPayNow.setVisible()
                btnPayNow.setOnClickListener(OneTimeActionListener(this@MyPackageInsideAdapter, data, methodRef, position, payFor, 0))
            } else {
                btnPayNow.setGone()
                // Cleared as well as hidden, since a recycled row may still carry the previous
                // package's listener.
                btnPayNow.setOnClickListener(null)
            }

            // Only true shows the button; false or null hides it.
            if (data.isCancelPackageStatus == true) {
                btnCancelPackage.setVisible()
                btnCancelPackage.setOnClickListener(PackageBuyClickListener(this@MyPackageInsideAdapter, data, position, 0))
            } else {
                btnCancelPackage.setGone()
                // Cleared as well as hidden, since a recycled row may still carry the previous
                // package's listener.
                btnCancelPackage.setOnClickListener(null)
            }
        }
    }

    /**
     * Shows the conditions of the package [packageId], chosen from its type, subType and
     * recurring flag as on the shop's package detail screen.
     */
    fun showTermsDialog(packageId: PackageIdData?) {
        // A null package shows no dialog.
        val data = packageId ?: return
        val res = context.resources
        val text = with(data) {
            // Branches run in order, so a narrower case must stay above the broader one it belongs
            // to; a type matching none gets the dialog with empty text.
            when {
                // Type 0 with subType 6 must stay above plain type 0, which would otherwise take
                // it.
                type == 0 && subType == 6 -> when (remark) {
                    "no expired" -> res.getString(R.string.text_term_and_condition_no_expired)
                    "package main refill" -> res.getString(R.string.text_term_and_condition_packageMainRefill)
                    else -> res.getString(R.string.text_term_and_condition_for_package)
                }
                type == 0 -> when (remark) {
                    "season main recurring" -> res.getString(R.string.text_term_and_condition_for_package_existing_new)
                    "package main refill" -> res.getString(R.string.text_term_and_condition_packageMainRefill)
                    else -> res.getString(R.string.text_term_and_condition_for_package_existing)
                }
                // The type 3 subtypes 4, 1 and 7 must stay above the general type 3 branch, which
                // would otherwise take them.
                type == 3 && subType == 4 -> res.getString(R.string.text_term_and_condition_sms)
                type == 3 && subType == 1 -> res.getString(R.string.text_term_and_condition_voice)
                type == 3 && subType == 7 -> res.getString(R.string.text_term_and_condition_mono)
                // Types 5 and 6 share the roaming text whatever their subType.
                type == 5 || type == 6 -> res.getString(R.string.text_term_and_condition_roaming)
                // The recurring flag is checked first; for example, a "Y" package with no
                // dataVolume still gets the on-top recurring text, not the unlimited one.
                type == 3 -> when {
                    recurringFlagPackage == "Y" -> res.getString(R.string.text_term_and_condition_for_ontop_recurring)
                    unit?.type != "2" && dataVolume == null -> res.getString(R.string.text_term_and_condition_for_net_unlimited)
                    else -> res.getString(R.string.text_term_and_condition_for_net_max_speed)
                }
                else -> ""
            }
        }
        // Only a context that is itself an AppRevampActivity gets the terms dialog; any other gets
        // a simple dialog titled with the package name, or "" when it has none.
        val activity = context as? AppRevampActivity<*>
        if (activity != null) {
            DialogManager.showTermsCondition(activity, text)
        } else {
            DialogManager.showSimpleDialog(context, data.name.orEmpty(), text)
        }
    }

    /** Recurring flags come as "Y"/"N" or "true"/"false". */
    private fun isFlagOn(flag: String?): Boolean = flag == "Y" || flag.equals("true", ignoreCase = true)
}
