/*
 * Adapts one integer-selected callback to both a Kotlin one-argument function and a LiveData
 * observer, so a single class can serve many screens. The constructor fixes kind and target. Each
 * call to invoke, made directly or through onChanged, casts target and the argument to the types
 * that kind expects and runs that branch. Kinds 0 to 4 are small helpers: string search,
 * collection and map rendering, a one-shot null gate and exception recovery. Kind 6 takes a
 * notification list, and the later kinds take a Resource: on ERROR all of them except kind 12 show
 * a dialog.
 */
package app.ui.handlers

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import java.util.Calendar
import kotlin.jvm.internal.Ref
import androidx.lifecycle.Observer
import app.garmelio.DialogDismissClickListener
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.hideFragmentLoading
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showFragmentLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.packages.model.response.data.PackageNewData
import th.com.braravia.android.common.module.profile.model.response.ConfigVersionResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileHistoryResponse
import th.com.braravia.android.common.module.profile.model.response.UsageHistoryResponse
import th.com.braravia.android.common.module.profile.model.response.data.ConfigVersionData
import th.com.braravia.android.common.module.profile.model.response.data.FavouriteData
import th.com.braravia.android.common.module.profile.model.response.data.NotificationData
import th.com.braravia.android.common.module.profile.model.response.data.ReferralMixData
import th.com.braravia.android.common.module.profile.model.response.data.TabHomeData
import th.com.braravia.android.common.module.profile.model.response.data.ProfileHistoryData
import th.com.braravia.android.common.module.profile.model.response.data.UsageHistory
import th.com.braravia.android.common.module.profile.model.response.data.UsageHistoryData
import th.com.braravia.android.common.module.profile.operator.ProfileCreator
import th.com.braravia.android.common.utils.parseDate
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.gomomobile.databinding.ActivityHistoryPurchaseBinding
import th.com.braravia.android.gomomobile.databinding.ActivityMyPackageBinding
import th.com.braravia.android.gomomobile.databinding.ActivityPackagePaygBinding
import th.com.braravia.android.gomomobile.databinding.ActivityProfileBinding
import th.com.braravia.android.gomomobile.databinding.ActivityVersionUpdateBinding
import th.com.braravia.android.gomomobile.databinding.FragmentUsageBinding
import th.com.braravia.android.gomomobile.module.home.inbox.InboxActivity
import th.com.braravia.android.gomomobile.module.home.profile.MyPackageActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileUsageLocalFragment
import th.com.braravia.android.gomomobile.module.home.profile.ProfileUsageRoamingFragment
import th.com.braravia.android.gomomobile.module.home.profile.PurchaseHistoryActivity
import th.com.braravia.android.gomomobile.module.home.profile.adapter.ProfilePackageTabAdapter
import th.com.braravia.android.gomomobile.module.home.profile.adapter.ProfileTabAdapter
import th.com.braravia.android.gomomobile.module.settings.UpdateVersionActivity
import th.com.braravia.android.gomomobile.module.shop.ShopFragment
import th.com.braravia.android.gomomobile.module.shop.module.inventory.InventoryFavouriteFragment
import th.com.braravia.android.gomomobile.module.shop.module.packages.PackagePAYGActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.PackagePAYGExistingClickListener
import th.com.braravia.android.gomomobile.module.shop.module.packages.PackagePAYGPaygClickListener
import th.com.braravia.android.gomomobile.module.shop.module.packages.adapter.PackagePAYGAdapter
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

/** Runs one of several callbacks, chosen by [kind], on [target]. */
class ResultHandler(
	val kind: Int,
	val target: Any?,
) : kotlin.jvm.functions.Function1<Any?, Any?>, Observer<Any?> {

	/** As a LiveData observer, each emitted value goes through [invoke]. */
	override fun onChanged(value: Any?) {
		// The observer path returns nothing, so whatever invoke produces is discarded here.
		invoke(value)
	}

	/**
	 * Dispatches on kind, and the cast of target and arg depends on it. Kinds 0 to 4 and 6 to 13 are
	 * explicit, and any other kind is treated as the PackagePAYGActivity handler. A target or arg
	 * of the wrong type fails with ClassCastException.
	 */
	override fun invoke(arg: Any?): Any? {
		// Return types differ by branch: Boolean, String, Throwable or null for kinds 0 to 4, and
		// Unit for the screen handlers, so callers must know which kind they built.
		when (kind) {
			0 -> {
				// The search is case-sensitive: target "ab" with arg "xaby" gives true, and "AB"
				// gives false. A null arg throws at the !!.
				val needle = target as String
				val text = arg as String?
				return text!!.contains(needle, ignoreCase = false)
			}
			1 -> {
				val collection = target as AbstractCollection<*>
				val element = arg
				// The identity check lets a collection that contains itself render as the
				// placeholder instead of recursing. A null element renders as "null".
				return if (element === collection) "(this Collection)" else element.toString()
			}
			2 -> {
				val map = target as AbstractMap<*, *>
				val entry = arg as Map.Entry<*, *>
				// Builds key=value and replaces either side with the placeholder when it is the
				// map itself. For example, the entry (1, map) gives "1=(this Map)".
				return buildString {
					val key = entry.key
					append(if (key === map) "(this Map)" else key.toString())
					append('=')
					val value = entry.value
					append(if (value === map) "(this Map)" else value.toString())
				}
			}
			3 -> {
				// The caller owns this BooleanRef and it is changed here, so every call that
				// shares the same ref shares the one-shot state.
				val callbackInvoked = target as Ref.BooleanRef
				val cause = arg
				// Lets everything through except the first null.
				if (!callbackInvoked.element && cause == null) {
					callbackInvoked.element = true
					return false
				}
				return true
			}
			4 -> {
				val recover = target as (Throwable) -> Throwable
				val e = arg as Throwable
				// If recover itself throws, runCatching turns that into a null result instead of
				// letting it propagate.
				return runCatching {
					val newException = recover(e)
					// The new exception is kept only if its message equals the original message or
					// the original's toString(). With original message "x", a new message "x"
					// returns the new exception and "y" returns null.
					if (e.message != newException.message && newException.message != e.toString()) null else newException
				}.getOrNull()
			}
			6 -> {
				val activity = target as InboxActivity
				val notificationsList = arg as List<NotificationData>?
				if (notificationsList != null) {
					// The stored mobile number decides which notifications belong to this user.
					val database = GomoStringDatabase.getInstance()
					val notifications = activity.notifications
					// With no stored number the key is empty, and empty phone numbers are rejected
					// below. The list then ends up empty and both badges hide.
					val phoneNumber = database.mobile ?: ""
					// Clearing first means each emission replaces the list, so repeated emissions
					// do not duplicate entries.
					notifications.clear()
					val filteredNotifications = notificationsList.filter {
						it.phoneNumber != "" && it.phoneNumber == phoneNumber
					}
					notifications.addAll(filteredNotifications)
					// Sorting and display run before the badge filters, and the badge filters read
					// the same list.
					activity.sortAndShowRecycleView()
					val newNotifications = notifications.filter {
						it.phoneNumber != "" && it.phoneNumber == phoneNumber && !it.isReaded && it.category != "Gift"
					}
					val giftNotifications = notifications.filter {
						it.phoneNumber != "" && it.phoneNumber == phoneNumber && !it.isReaded && it.category == "Gift"
					}
					// Unread items outside the Gift category drive the new-tab badge, and unread
					// Gift items drive the gift badge. A null badge view is skipped.
					activity.newTabBadge?.setVisible(newNotifications.isNotEmpty())
					activity.giftTabBadge?.setVisible(giftNotifications.isNotEmpty())
				}
				return Unit
			}
			7 -> {
				val activity = target as MyPackageActivity
				val state = arg as Resource<*>
				when (state.status) {
					Status.LOADING -> showLoading(activity)
					Status.SUCCESS -> {
						hideLoading(activity)
						val tabHomeData = state.data as TabHomeData?
						if (tabHomeData != null) {
							val packagesData = tabHomeData.packagesData
							// Each success builds a new adapter with fresh lists, so data from
							// earlier emissions is dropped.
							val tabAdapter = ProfilePackageTabAdapter(activity)
							tabAdapter.myPackageList = ArrayList()
							val myPackageList = tabAdapter.myPackageList
							tabAdapter.roamingPackageList = ArrayList()
							activity.tabPackageAdapter = tabAdapter
							packagesData?.let {
								// Packages of any type other than 5 go to my packages.
								myPackageList.addAll(packagesData.filter {
									it.packageTitle?.isNotEmpty()!! && it.packageType != 5
								})
								val roamingPackageList = tabAdapter.roamingPackageList
								roamingPackageList.addAll(packagesData.filter {
									// Type 5 goes to the roaming list only when it has inner
									// packages, so a type-5 package with none appears in neither
									// list.
									it.packageTitle?.isNotEmpty()!! && it.packageType == 5 && it.packagesInside.isNotEmpty()
								})
							}
							(activity.binding as ActivityMyPackageBinding).viewPager.apply {
								// The pager keeps up to two offscreen pages, starts on the first
								// page and has swiping disabled.
								offscreenPageLimit = 2
								adapter = activity.tabPackageAdapter
								currentItem = 0
								swipeDisabled = true
							}
							tabHomeData.usageData?.let {
								// Stores the recurring date globally, or an empty string when it
								// is missing. This runs only when usage data is present.
								GomoStringDatabase.getInstance().recurringDate = it.recurringDate ?: ""
							}
						}
					}
					Status.ERROR -> {
						hideLoading(activity)
						activity.showDialog()
					}
				}
				return Unit
			}
			8 -> {
				val activity = target as ProfileActivity
				val state = arg as Resource<*>
				when (state.status) {
					Status.LOADING -> showLoading(activity)
					Status.SUCCESS -> {
						hideLoading(activity)
						val mixData = state.data as ReferralMixData?
						if (mixData != null) {
							val profileTabAdapter = ProfileTabAdapter(activity)
							activity.profileTabAdapter = profileTabAdapter
							// The adapter combines this emission's referral data with the
							// tabHomeData the activity already holds.
							val tabHomeData = activity.tabHomeData
							profileTabAdapter.referralMix = mixData
							profileTabAdapter.tabHome = tabHomeData
							(activity.binding as ActivityProfileBinding).viewPager.apply {
								offscreenPageLimit = 2
								adapter = activity.profileTabAdapter
								// The pager restores the activity's current page instead of
								// resetting to 0, and the title below follows that same page.
								currentItem = activity.currentPage
								swipeDisabled = true
							}
							// Page 1 gets the friend-get-friend title, and any other page,
							// including 0, gets the profile title.
							if (activity.currentPage == 1) {
								(activity.binding as ActivityProfileBinding).toolbar.title =
									activity.resources.getString(R.string.text_friend_get_friend)
							} else {
								(activity.binding as ActivityProfileBinding).toolbar.title =
									activity.resources.getString(R.string.profile_toolbar_title)
							}
						}
					}
					Status.ERROR -> {
						hideLoading(activity)
						activity.showDialog()
					}
				}
				return Unit
			}
			9 -> {
				val fragment = target as ProfileUsageLocalFragment
				val state = arg as Resource<*>
				when (state.status) {
					Status.LOADING -> showFragmentLoading(fragment)
					Status.SUCCESS -> {
						hideFragmentLoading(fragment)
						val response = state.data as UsageHistoryResponse?
						if (response != null) {
							val historyData = response.data as UsageHistoryData?
							if (historyData != null) {
								// The response is kept on the fragment, and both display lists and
								// the page index are reset before refilling.
								fragment.usageHistoryData = historyData
								val pagedHistory = fragment.displayedItems
								val filteredHistory = fragment.historyItems
								filteredHistory.clear()
								pagedHistory.clear()
								fragment.pageIndex = 0
								// Uses the first of the recent month ranges. Its second value is
								// the inclusive start and its first value the exclusive end.
								val recentRange = ProfileCreator.getRecentMonthRanges()[0]
								fragment.usageHistoryData?.internet?.let { internet ->
									internet.filter { data ->
										filteredHistory.clear()
										pagedHistory.clear()
										fragment.pageIndex = 0
										val calendar = Calendar.getInstance()
										// Entries with no date, or a date that parses to null, are
										// left out.
										calendar.time = data.date?.parseDate() ?: return@filter false
										val startTime = recentRange.second.time.time / 1000
										val dataTime = calendar.time.time / 1000
										// The comparison works in whole seconds. With a start of
										// 1000 s and an end of 2000 s, an entry at 1000 s is kept
										// and one at 2000 s is not.
										startTime <= dataTime && dataTime < recentRange.first.time.time / 1000
									}.toMutableList().forEach { data ->
										filteredHistory.add(
											UsageHistory(
												data.date,
												data.time,
												data.destination,
												data.countValue,
												data.countUnit,
												data.charge
											)
										)
									}
								}
								(fragment.binding!! as FragmentUsageBinding).containerUsage.setVisible()
								// The container is made visible before showPage renders the
								// fragment's current history type from the refilled lists.
								fragment.showPage(fragment.historyType)
							}
						}
					}
					Status.ERROR -> {
						hideFragmentLoading(fragment)
						fragment.showDefaultDialog()
					}
				}
				return Unit
			}
			10 -> {
				// Follows the same flow as kind 9, but uses the roaming fragment's fields.
				val fragment = target as ProfileUsageRoamingFragment
				val state = arg as Resource<*>
				when (state.status) {
					Status.LOADING -> showFragmentLoading(fragment)
					Status.SUCCESS -> {
						hideFragmentLoading(fragment)
						val response = state.data as UsageHistoryResponse?
						if (response != null) {
							val historyData = response.data as UsageHistoryData?
							if (historyData != null) {
								fragment.usageData = historyData
								val pagedHistory = fragment.pagedHistory
								val filteredHistory = fragment.filteredHistory
								filteredHistory.clear()
								pagedHistory.clear()
								fragment.pageIndex = 0
								val recentRange = ProfileCreator.getRecentMonthRanges()[0]
								fragment.usageData?.internet?.let { internet ->
									internet.filter { data ->
										filteredHistory.clear()
										pagedHistory.clear()
										fragment.pageIndex = 0
										val calendar = Calendar.getInstance()
										// As in kind 9, undated entries are dropped, and the range
										// check uses the first recent month range in whole
										// seconds.
										calendar.time = data.date?.parseDate() ?: return@filter false
										val startTime = recentRange.second.time.time / 1000
										val dataTime = calendar.time.time / 1000
										startTime <= dataTime && dataTime < recentRange.first.time.time / 1000
									}.toMutableList().forEach { data ->
										filteredHistory.add(
											UsageHistory(
												data.date,
												data.time,
												data.destination,
												data.countValue,
												data.countUnit,
												data.charge
											)
										)
									}
								}
								(fragment.binding!! as FragmentUsageBinding).containerUsage.setVisible()
								fragment.showPage(fragment.historyType)
							}
						}
					}
					Status.ERROR -> {
						hideFragmentLoading(fragment)
						fragment.showDefaultDialog()
					}
				}
				return Unit
			}
			11 -> {
				val activity = target as PurchaseHistoryActivity
				val state = arg as Resource<*>
				when (state.status) {
					Status.LOADING -> showLoading(activity)
					Status.SUCCESS -> {
						hideLoading(activity)
						val historyResponse = state.data as ProfileHistoryResponse?
						if (historyResponse != null) {
							val historyList = historyResponse.data as ArrayList<*>?
							if (historyList != null && historyList.size > 0) {
								// A non-empty history is listed with the shop's history rows.
								val list = (activity.binding as ActivityHistoryPurchaseBinding).recyclerHistoryPurchase
								// An empty or missing history skips this block, so the recycler
								// keeps whatever it had and gets no adapter on this call.
								list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
								list.adapter = th.com.braravia.android.gomomobile.module.shop.ShopHistoryAdapter(activity, historyList as ArrayList<ProfileHistoryData>)
							}
						}
					}
					Status.ERROR -> {
						hideLoading(activity)
						activity.showDialog()
					}
				}
				return Unit
			}
			12 -> {
				val activity = target as UpdateVersionActivity
				val state = arg as Resource<*>
				when (state.status) {
					Status.LOADING -> showLoading(activity)
					Status.SUCCESS -> {
						hideLoading(activity)
						val response = state.data as ConfigVersionResponse?
						if (response != null) {
							val configData = response.data as ConfigVersionData?
							if (configData != null) {
								val latestVersion = configData.version
								// The fixed build number is compared with the server's version.
								// With latest 230 the update button shows and the caption hides;
								// with latest 228 the button hides and the caption shows.
								val currentVersion = 228
								val updateButton = (activity.binding as ActivityVersionUpdateBinding).updateButton
								if (currentVersion < latestVersion) {
									updateButton.setVisible()
								} else {
									updateButton.setGone()
								}
								val updateCaption = (activity.binding as ActivityVersionUpdateBinding).upToDateText
								// This is the complement of the condition above, so exactly one of
								// the two views is visible.
								if (currentVersion >= latestVersion) {
									updateCaption.setVisible()
								} else {
									updateCaption.setGone()
								}
								val versionText = (activity.binding as ActivityVersionUpdateBinding).versionText
								val latestVersionName = configData.versionStore
								// Falls back to a fixed version string when the server gives no
								// store version.
								versionText.text = latestVersionName ?: "2.3.3-production-release"
								(activity.binding as ActivityVersionUpdateBinding).updateButton.setOnClickListener(
									com.google.android.material.snackbar.ActionClickListener(17, activity, configData)
								)
							}
						}
					}
					// On error only the spinner is hidden, with no dialog, and the views keep
					// their current state.
					Status.ERROR -> hideLoading(activity)
				}
				return Unit
			}
			13 -> {
				val fragment = target as InventoryFavouriteFragment
				val state = arg as Resource<*>
				val status = state.status
				val data = state.data
				when (status) {
					// This kind shows no spinner while loading.
					Status.LOADING -> {}
					Status.SUCCESS -> {
						val dialog = MaterialDialog(fragment.requireContext())
						dialog.setContentView(R.layout.dialog_remove_favourite)
						val closeButton = dialog.findViewById<AppCompatImageView>(R.id.dialogCloseImage)
						val okButton = dialog.findViewById<AppCompatButton>(R.id.dialogOkBtn)
						closeButton.setOnClickListener(DialogDismissClickListener(dialog, 13))
						okButton.setOnClickListener(DialogDismissClickListener(dialog, 14))
						// The confirmation dialog opens on success, before the favourites are
						// read.
						dialog.show()
						// Success requires non-null data; the !! throws otherwise.
						val favouriteData = data!! as FavouriteData
						val favorites = favouriteData.favorites
						val selectedItems = ShopFragment.favouriteItems
						// The shared ShopFragment favourite list is replaced with the new
						// favourites, not merged with them.
						selectedItems.clear()
						selectedItems.addAll(favorites)
						fragment.requireActivity().supportFragmentManager.beginTransaction().apply {
							// Swaps in a new fragment instance under the same tag with the current
							// item-type filter. The back-stack entry lets Back return to the
							// previous fragment.
							replace(R.id.shopContainerView, InventoryFavouriteFragment.newInstance(favouriteData.favorites, InventoryFavouriteFragment.itemTypeFilter), fragment.tag)
							addToBackStack(null)
							commit()
						}
					}
					Status.ERROR -> fragment.showDefaultDialog()
				}
				return Unit
			}
			else -> {
				// Every kind not matched above ends up here, so an unexpected kind fails at this
				// cast unless its target is a PackagePAYGActivity.
				val activity = target as PackagePAYGActivity
				val data = arg as Resource<*>
				when (data.status) {
					Status.LOADING -> showLoading(activity)
					Status.SUCCESS -> {
						hideLoading(activity)
						val packageList = data.data as List<PackageNewData>?
						if (packageList != null) {
							var campaignId = ""
							// The campaign id comes from the first package only. It stays empty
							// when the list is empty or that package's id is null.
							if (packageList.size > 0) {
								packageList[0].campaignId?.let { campaignId = it }
							}
							// Only the first package of type 1 is used. If none exists, both lists
							// are empty, and a null packageList throws.
							val paygPackages = packageList.filter { it.packageType == 1 }.take(1).map { it.packageList!! }.firstOrNull().orEmpty()
								.toMutableList()
								.filter { it.type == 0 && it.subType == 6 }
								.toMutableList()
							(activity.binding as ActivityPackagePaygBinding).rvPAYG.apply {
								// paygAdapter is pointed at each new adapter in turn, and its
								// clickListener is set right after, so the listener goes to the
								// adapter just created.
								adapter = PackagePAYGAdapter(activity, ArrayList(paygPackages)).also { activity.paygAdapter = it }
								isNestedScrollingEnabled = true
								// Both lists use a two-column grid.
								layoutManager = GridLayoutManager(context, 2)
								activity.paygAdapter.clickListener = PackagePAYGPaygClickListener(activity, ArrayList(paygPackages), campaignId)
							}
							// This uses the same type-1 source as above. Subtype 6 goes to the
							// PAYG grid, every other type-0 item goes here, and items of any other
							// type are dropped.
							val existingPackages = packageList.filter { it.packageType == 1 }.take(1).map { it.packageList!! }.firstOrNull().orEmpty()
								.toMutableList()
								.filter { it.type == 0 && it.subType != 6 }
								.toMutableList()
							(activity.binding as ActivityPackagePaygBinding).rvExisting.apply {
								adapter = PackagePAYGAdapter(activity, ArrayList(existingPackages)).also { activity.paygAdapter = it }
								isNestedScrollingEnabled = true
								layoutManager = GridLayoutManager(context, 2)
								// After this block paygAdapter refers to the existing-packages
								// adapter, not the PAYG one.
								activity.paygAdapter.clickListener = PackagePAYGExistingClickListener(activity, ArrayList(existingPackages), campaignId)
							}
						}
					}
					Status.ERROR -> {
						hideLoading(activity)
						activity.showDialog()
					}
				}
				return Unit
			}
		}
	}
}
