/*
 * Binds one card per package group: a colored title or a free flag, a see-more button, and a
 * nested vertical list of the group's packages. The nested list is driven by a fresh
 * MyPackageInsideAdapter. The six host fields are assigned from outside. Each nested adapter gets
 * five listener objects that keep this adapter and read the matching host only when a callback
 * fires. Hosts can therefore be set or replaced after binding, and a null host makes its action do
 * nothing.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageMobileData
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageNewData
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.gomomobile.databinding.ItemPackageListBinding
import th.com.braravia.android.gomomobile.module.home.profile.ChangePaymentHost
import th.com.braravia.android.gomomobile.module.home.profile.CancelPackageHost
import th.com.braravia.android.gomomobile.module.home.profile.ChargeHost
import th.com.braravia.android.gomomobile.module.home.profile.PayPackHost
import th.com.braravia.android.gomomobile.module.home.profile.RecurringHost
import th.com.braravia.android.gomomobile.module.home.profile.RecurringOnTopHost

/**
 * userRecurringFlag and creditCardData are not read here; they are handed to every nested adapter.
 */
class MyPackageListAdapter(val context: Context, val dataList: List<ProfilePackageNewData>, val userRecurringFlag: String, val creditCardData: CreditCardData?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    inner class MyPackageListViewHolder(val binding: ItemPackageListBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The Adapter*Listener classes read these hosts lazily at tap time.
     */
    var cancelPackageHost: CancelPackageHost? = null
    /**
     * chargeHost only receives see-more taps, together with the bound position.
     */
    var chargeHost: ChargeHost? = null
    var recurringOnTopHost: RecurringOnTopHost? = null
    var recurringHost: RecurringHost? = null
    var payPackHost: PayPackHost? = null
    var changePaymentHost: ChangePaymentHost? = null

    override fun getItemCount(): Int {
        // Only groups holding at least one package are counted; for example, groups with sizes 2,
        // 0 and 1 give a count of 2.
        var itemCount = 0
        dataList.forEach {
            if (it.packagesInside.size > 0) {
                itemCount ++
            }
        }
        return itemCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated without attaching it, because RecyclerView adds item views itself.
        val view = ItemPackageListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyPackageListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MyPackageListViewHolder
        val data = dataList[position]

        // Set need argument
        val txtPackageName = holder.binding.tvPackageName
        val imageFreeFlag = holder.binding.imageFlagFree

        // Default
        txtPackageName.text = data.packageTitle.toString()
        txtPackageName.setVisible()
        imageFreeFlag.setGone()
        holder.binding.btnSeeMorePackage.setVisible()

        // Set argument
        val btnSeeMorePackage = holder.binding.btnSeeMorePackage
        // The listener captures the position from this bind, and the call is skipped while
        // chargeHost is null.
        btnSeeMorePackage.setOnClickListener {
            // See more listener
            chargeHost?.onSeeMoreClick(position)
        }

        // Get this package type color setup
        val packageType = data.packageType

        // Set text or icon from local language
        when (packageType) {
            // Types 0 to 3, 5, 98 and 99 get their own styling. Any other value, such as 4, keeps
            // whatever color and text the recycled view last had.
            0 -> {
                txtPackageName.setBackgroundColor(context.resources.getColor(R.color.color_purple_internet_package))
                btnSeeMorePackage.setText(R.string.text_see_more_internet_ontop_package)
            }
            1 -> {
                txtPackageName.setBackgroundColor(context.resources.getColor(R.color.color_green_call_package))
                btnSeeMorePackage.setText(R.string.text_see_more_voice_package)
            }
            2 -> {
                txtPackageName.setBackgroundColor(context.resources.getColor(R.color.color_yellow_sms_package))
                btnSeeMorePackage.setText(R.string.text_see_more_sms_package)
            }
            3 -> {
                txtPackageName.setBackgroundColor(context.resources.getColor(R.color.color_black_entertainment_package))
                btnSeeMorePackage.setText(R.string.text_see_more_entertainment_package)
            }
            5 -> {
                // Roaming uses a drawable background rather than a flat color.
                txtPackageName.setBackgroundResource(R.drawable.background_gradient_roaming)
                btnSeeMorePackage.setText(R.string.text_see_more_roaming_package)
            }
            98 -> {
                // A free group shows the flag image instead of the title and the see-more button.
                // The default step above restores these views for every other type.
                txtPackageName.setGone()
                // The English flag is chosen only when languageCode is exactly "en"; every other
                // code uses the default image.
                if (AppLanguage.getInstance().languageCode == "en") {
                    imageFreeFlag.setImageResource(R.drawable.icon_flag_free_en)
                } else {
                    imageFreeFlag.setImageResource(R.drawable.icon_flag_free)
                }
                imageFreeFlag.setVisible()
                btnSeeMorePackage.setGone()
            }
            99 -> {
                txtPackageName.setBackgroundColor(context.resources.getColor(R.color.color_purple_internet_package))
                // Type 99 starts with the existing-package title. Below, the title becomes the
                // main-internet one when any inner item's packageId.subType is 6.
                txtPackageName.text = context.resources.getString(R.string.text_title_package_existing)
                // Check have main internet package or not
                if (data.packagesInside.filter { (it as ProfilePackageMobileData).packageId?.subType == 6 }.isNotEmpty()) {
                    txtPackageName.setBackgroundColor(context.resources.getColor(R.color.color_purple_internet_package))
                    txtPackageName.text = context.resources.getString(R.string.text_package_tab_internet_main)
                }
                btnSeeMorePackage.setText(R.string.text_see_more_internet_main_package)
            }
        }

        // Set recycler view inside
        val recyclerViewInside: RecyclerView = holder.binding.rvInsideMyPackage

        // Adapter
        val adapter = MyPackageInsideAdapter(context, data.packagesInside, data.packageType, userRecurringFlag, creditCardData)

        // Set adapter and manager
        recyclerViewInside.adapter = adapter
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // list.
        recyclerViewInside.isNestedScrollingEnabled = false
        // A new layout manager is created on each bind, because a layout manager can serve only
        // one RecyclerView.
        val layoutManager = LinearLayoutManager(recyclerViewInside.context, RecyclerView.VERTICAL, false)
        recyclerViewInside.layoutManager = layoutManager

        // Fresh listeners pointing at this adapter are set on each bind. The property names differ
        // from the handlers: payNowListener gets the on-top recurring handler, channelListener the
        // pay-pack one, and detailListener the change-payment one.
        adapter.onetimeListener = AdapterCancelPackageListener(this)
        adapter.recurringListener = AdapterRecurringListener(this)
        adapter.payNowListener = AdapterRecurringOnTopListener(this)
        adapter.channelListener = AdapterPayPackListener(this)
        adapter.detailListener = AdapterChangePaymentListener(this)
    }
}
