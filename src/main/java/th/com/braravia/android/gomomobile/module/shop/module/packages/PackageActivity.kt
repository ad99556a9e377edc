/*
 * Hosts the package shop screen. It requests the package list through ShopViewModel and watches
 * both that list and the stored wallet with PackageActivityObserver. It also manages a scroll-down
 * arrow over a NestedScrollView. initViews has to create viewModel before initData asks it for
 * data. The arrow's visibility is recomputed on every layout pass, and tapping the arrow pages the
 * scroll view downward. On back, the activity finishes with RESULT_OK and passes fetchCallHome to
 * the caller.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.base.BaseSharedViewModel
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityPackageBinding
import th.com.braravia.android.gomomobile.module.home.HomeEventObserver
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.module.shop.ShopViewModel

class PackageActivity : AppRevampActivity<ActivityPackageBinding>() {
    lateinit var viewModel: ShopViewModel
    var currentTab: Int? = null
    /**
     * Sent back to the caller as the isFetchCallHome extra when the user leaves with back. It
     * stays false unless something sets it.
     */
    var fetchCallHome: Boolean = false

    override fun createBinding(): ActivityPackageBinding {
        return ActivityPackageBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        // Reuses the launching intent as the result, adding the flag to its extras.
        val resultIntent = intent.apply { putExtra("isFetchCallHome",fetchCallHome) }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onStart() {
        super.onStart()
        // Registers again on each start, with this activity as the lifecycle owner. sharedObserver
        // is built when the activity is constructed, so it already exists here.
        BaseSharedViewModel.observe(this, sharedObserver)
    }

    override fun handleIntentData(bundle: Bundle) {
        super.handleIntentData(bundle)
        // A missing tab key, or DEFAULT_TAB (0), leaves currentTab null.
        currentTab = bundle.getInt("KEY_CURRENT_TAP_REGISTER_PACKAGE",DEFAULT_TAB).takeIf { it != DEFAULT_TAB }
    }

    override fun initData() {
        // Starts the fetch; the results arrive through the packageList observer registered in
        // initViews.
        viewModel.requestPackageListData(this)
        binding.apply {
            appToolbar.setOnBackClick(this@PackageActivity)
            imageViewScrollDown.setOnClickListener {
                scrollDownOrTop(this@PackageActivity)
            }
            scrollViewPackage.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Guards getChildAt(0), since the scroll view may not have content yet.
                    if(binding.scrollViewPackage.childCount > 0){
                        val childView = binding.scrollViewPackage.getChildAt(0)
                        // The largest scrollY the content allows. For example, a 2000 px child in
                        // an 800 px view gives 1200, and the arrow hides only when scrollY is
                        // exactly 1200.
                        val max =  childView.height - binding.scrollViewPackage.height
                        val scrollPosition = binding.scrollViewPackage.scrollY

                        if (scrollPosition == max) {
                            binding.imageViewScrollDown.setGone()
                        } else {
                            // The scroll view is not scrolled to the bottom
                            binding.imageViewScrollDown.setVisible()
                        }
                    }
                }
            })
            //-- set on scroll listener
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // View.setOnScrollChangeListener exists only from API 23. On older devices, only
                // the layout listener updates the arrow.
                binding.scrollViewPackage.setOnScrollChangeListener(PackageScrollListener(this@PackageActivity))
            }
        }
    }

    override fun initViews() {
        // viewModel must be set here before onStart and initData use it, as it is lateinit.
        viewModel = ViewModelProvider(this).get(ShopViewModel::class.java).apply {
            this.packageList.observe(this@PackageActivity,PackageActivityObserver(this@PackageActivity, 0))
        }
        // The second argument selects which observer role is used: 0 for packages, 1 for
        // the stored wallet.
        RevampDatabase.getDatabase(this).revampDao().loadWallet().observe(this, PackageActivityObserver(this, 1))

    }


    /**
     * DEFAULT_TAB is exposed as a static for Java callers. It is the value handleIntentData treats
     * as no tab.
     */
    companion object {
        @JvmStatic
        val DEFAULT_TAB = 0
    }

    /**
     * Created at construction, before onStart registers it with BaseSharedViewModel.
     */
    val sharedObserver = HomeEventObserver(4,this)

    /** Refreshes the wallet; the stored wallet reaches the coin and crystal labels through the observer. */
    fun callProfileInfo() {
        ViewModelProvider(this).get(ProfileViewModel::class.java).requestProfileWalletInfoData(this)
    }

    /**
     * Moves one visible page down, or goes straight to the end when the visible part already
     * reaches the end.
     */
    fun scrollDownOrTop(activity : PackageActivity) {
        activity.binding.scrollViewPackage.apply {
            isSmoothScrollingEnabled = true
            val scrollRange = computeVerticalScrollRange()
            val scrollOffset = computeVerticalScrollOffset()
            val scrollExtent = computeVerticalScrollExtent()

            // Check if the visible part already reaches the end of the content
            val isViewBelowScreen = scrollOffset + scrollExtent >= scrollRange

            // Example: range 3000, extent 1000 and offset 500 give 1500 < 3000, so the view
            // smooth-scrolls 1000 px. At offset 2000 the sum reaches 3000, and fullScroll jumps to
            // the bottom.
            if (isViewBelowScreen) {
                fullScroll(NestedScrollView.FOCUS_DOWN)
            } else {
                // Scroll down one page
                smoothScrollBy(0, scrollExtent)
            }
        }
    }
}
