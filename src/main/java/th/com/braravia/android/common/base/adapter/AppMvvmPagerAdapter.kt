package th.com.braravia.android.common.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pager adapter of the app's tab screens. Subclasses give the page count and build each page;
 * the pages built so far are kept by position in fragmentList.
 */
@Suppress("DEPRECATION")
abstract class AppMvvmPagerAdapter(activity: FragmentActivity) :
    FragmentStatePagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The array is sized from count on first access. A later, larger count would put positions
     * outside the array.
     */
    private val fragmentList: Array<Fragment?> by lazy { arrayOfNulls(count) }

    abstract fun createFragment(position: Int, fragmentList: Array<Fragment?>): Fragment

    /**
     * The new page is stored only after createFragment returns, so the array it receives holds
     * only earlier pages.
     */
    override fun getItem(position: Int): Fragment =
        createFragment(position, fragmentList).also { fragmentList[position] = it }
}
