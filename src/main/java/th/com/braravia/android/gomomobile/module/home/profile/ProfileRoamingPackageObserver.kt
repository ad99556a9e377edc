/*
 * Feeds a ProfileRoamingPackageFragment from two sources chosen by kind. Kind 0 takes a
 * ProfileInfo and looks at the fragment's companion list roamingPackages. If it has entries, the
 * observer builds a MyPackageListAdapter over it with a vertical LinearLayoutManager; if not, it
 * hides the list and button and shows the empty state. Any other kind takes a Resource of the card
 * list and stores the default card in the fragment's creditCardData. The adapter receives whatever
 * value that field holds when kind 0 builds it, so the order in which the two results arrive
 * decides which card the list is given.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import androidx.recyclerview.widget.LinearLayoutManager
import th.com.braravia.android.common.dialog.dismissChildDialog
import th.com.braravia.android.common.dialog.showFragmentLoading
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.payment.api.response.CreditCardListResponse
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.gomomobile.module.home.profile.adapter.MyPackageListAdapter
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class ProfileRoamingPackageObserver(private val fragment: ProfileRoamingPackageFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // A null ProfileInfo returns at once and leaves the views as they were.
                val it = data as ProfileInfo? ?: return
                // selectedMobileNumber is filled from recurringFlag as it stands, and a null flag
                // becomes the text "null".
                fragment.selectedMobileNumber = it.recurringFlag.toString()
                fragment.binding!!.apply {
                    // The list checked is the companion-level roamingPackages, not the data passed
                    // in, so it must already be filled when this result arrives for anything to be
                    // listed.
                    if (ProfileRoamingPackageFragment.roamingPackages.size > 0) {
                        rvAddon.setVisible()
                        addPackageButton.setVisible()
                        emptyStateContainer.setGone()
                        rvAddon.setVisible()

                        //setup layout manager for list item
                        val adapter = MyPackageListAdapter(
                            fragment.requireContext(),
                            ProfileRoamingPackageFragment.roamingPackages,
                            fragment.selectedMobileNumber,
                            fragment.creditCardData
                        )
                        rvAddon.adapter = adapter
                        rvAddon.layoutManager = LinearLayoutManager(fragment.requireContext())
                        // RoamingPackagePreDrawListener is registered with the list on its view
                        // tree so it runs before drawing; each kind 0 result with packages
                        // registers a new one.
                        val treeObserver = rvAddon.viewTreeObserver
                        treeObserver.addOnPreDrawListener(RoamingPackagePreDrawListener(rvAddon))
                    } else {
                        rvAddon.setGone()
                        addPackageButton.setGone()
                        emptyStateContainer.setVisible()
                    }
                }
            }
            else -> {
                val it = data as Resource<Any?>
                when (it.status) {
                    Status.LOADING -> {
                        // The loading dialog, which SUCCESS and ERROR close (dismissChildDialog).
                        fragment.showFragmentLoading()
                    }
                    Status.SUCCESS -> {
                        fragment.dismissChildDialog()
                        // The payload cast is unchecked, so data that is not a
                        // CreditCardListResponse throws ClassCastException.
                        val response = it.data as CreditCardListResponse?
                        val cardData = response?.data
                        if (!cardData.isNullOrEmpty()) {
                            // When several cards are default the loop keeps the last one; when
                            // none is, creditCardData keeps its previous value.
                            for (i in 0 until cardData.size) {
                                if (cardData[i].isDefault == true) {
                                    fragment.creditCardData = cardData[i]
                                }
                            }
                        }
                    }

                    Status.ERROR -> {
                        fragment.showDefaultDialog()
                        fragment.dismissChildDialog()
                    }
                }
            }
        }
    }
}
