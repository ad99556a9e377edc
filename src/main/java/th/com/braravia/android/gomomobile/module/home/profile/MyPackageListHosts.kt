package th.com.braravia.android.gomomobile.module.home.profile

import androidx.recyclerview.widget.RecyclerView
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageNewData

/**
 * What the my-package list (MyPackageListAdapter and its row listeners) needs from the screen that
 * shows it. The screen sets one host per kind of row action; the listeners read the screen, the
 * list view and the shown package groups through them.
 */
interface ChargeHost {
    /** The see-more button of the group bound at [position] was tapped. */
    fun onSeeMoreClick(position: Int)
}

/**
 * The hosts are split by action, so each listener is handed only what it reads; MyPackageListHost
 * fills all of them with the same three values.
 */
interface CancelPackageHost {
    val fragment: ProfileMyPackageFragment
}

interface ChangePaymentHost {
    val fragment: ProfileMyPackageFragment
}

/**
 * The recurring hosts also expose the list view shown by fragment.
 */
interface RecurringHost {
    val fragment: ProfileMyPackageFragment
    val recyclerView: RecyclerView
}

interface RecurringOnTopHost {
    val fragment: ProfileMyPackageFragment
    val recyclerView: RecyclerView
}

/**
 * packages are the groups the screen shows, not a copy kept by the list.
 */
interface PayPackHost {
    val fragment: ProfileMyPackageFragment
    val packages: List<ProfilePackageNewData>
}

/**
 * One host serving every row action of a list shown by [fragment] in [recyclerView] with the
 * package groups [packages].
 */
class MyPackageListHost(
    override val fragment: ProfileMyPackageFragment,
    override val recyclerView: RecyclerView,
    override val packages: List<ProfilePackageNewData>
) : CancelPackageHost, ChangePaymentHost, RecurringHost, RecurringOnTopHost, PayPackHost
