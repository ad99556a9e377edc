/*
 * Runs one of two deferred UI jobs chosen by type: type 8 hands a camera-provider future to the
 * selfie liveness activity, and any other type builds the items of a FluidBottomNavigation into
 * the given LinearLayout. The navigation job reads the view's measured width, so it only produces
 * views once the navigation has a non-zero width and at least one item; otherwise it does nothing.
 * Each built item's binding is appended to the navigation's itemBindings, and each item's click
 * listener calls back into switchTabNavigation with that item's position.
 */
package app.tasks

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.common.util.concurrent.ListenableFuture
import kotlin.math.abs
import th.co.bribeza.kyc_lib.view.tencent.ManualSelfieTencentLivenessActivity
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.databinding.ItemFluidBinding
import th.com.braravia.android.common.widget.bottomnavigation.FluidBottomNavigation
import th.com.braravia.android.common.widget.bottomnavigation.FluidBottomNavigationItem
import th.com.braravia.android.common.widget.bottomnavigation.animateSelectedItem
import th.com.braravia.android.common.widget.bottomnavigation.view.TitleView

/**
 * Runnable whose meaning depends on type; target and payload are cast to the types that branch
 * expects, so a mismatched pair throws ClassCastException when run.
 */
class DispatchRunnable(
    val type: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {
    override fun run() {
        when (type) {
            // The activity is passed both as receiver and as first argument, with payload as the
            // camera provider future.
            8 -> (target as ManualSelfieTencentLivenessActivity).bindCameraProvider(
                target,
                payload as ListenableFuture<ProcessCameraProvider>
            )
            else -> {
                val fluidBottomNavigation = target as FluidBottomNavigation
                val linearLayout: ViewGroup = payload as LinearLayout
                // The width is cached on the navigation itself before the guard below, so a zero
                // width is stored too.
                fluidBottomNavigation.viewWidth = fluidBottomNavigation.getWidth()
                val list = fluidBottomNavigation.itemBindings
                if (fluidBottomNavigation.viewWidth != 0 && !fluidBottomNavigation.items.isEmpty()) {
                    val systemService = fluidBottomNavigation.context.getSystemService("layout_inflater")
                    val layoutInflater = systemService as LayoutInflater
                    val dimension = fluidBottomNavigation.getResources().getDimension(R.dimen.fluidBottomNavigationHeightWithOpacity)
                    // Integer division: for example 1080 px and 4 items give 270 px each, while
                    // 1080 px and 7 items give 154 px each and leave 2 px unused.
                    val itemWidth = fluidBottomNavigation.viewWidth / fluidBottomNavigation.items.size
                    val i = fluidBottomNavigation.items.size
                    for (index in 0 until i) {
                        // Inflated without attaching (false), then added to linearLayout with an
                        // explicit size so every item gets the same width and the height from the
                        // dimension resource.
                        val itemFluidBinding = ItemFluidBinding.inflate(layoutInflater, fluidBottomNavigation, false)
                        val root = itemFluidBinding.root
                        linearLayout.addView(root, FrameLayout.LayoutParams(itemWidth, dimension.toInt()))
                        val itemFluidBinding2 = itemFluidBinding
                        list.add(itemFluidBinding2)
                        val fn: FluidBottomNavigationItem = fluidBottomNavigation.items[index]
                        // This is the binding just added only when itemBindings was empty before
                        // the loop; otherwise index points at an older entry.
                        val addedBinding = list[index]
                        // With more than three items the container keeps only its bottom padding,
                        // giving the narrower items more room.
                        if (fluidBottomNavigation.items.size > 3) {
                            val container: View = itemFluidBinding2.rootContainer
                            container.setPadding(0, 0,  0,  container.paddingBottom)
                        }
                        val ivIcon: AppCompatImageView = itemFluidBinding2.icon
                        val container: View = itemFluidBinding2.backgroundContainer
                        ivIcon.setImageDrawable(fn.drawable)
                        if (fluidBottomNavigation.selectedIndex == index) {
                            val selectedRoot: ConstraintLayout = addedBinding.rootView
                            animateSelectedItem(selectedRoot, addedBinding)
                        }
                        val titleView: TitleView = itemFluidBinding2.title
                        titleView.setTypeface(fluidBottomNavigation.typeface)
                        titleView.setText(fn.title)
                        // getDimension already returns pixels, and the value is passed on
                        // unchanged as the text size.
                        val value = titleView.getResources().getDimension(R.dimen.fluidBottomNavigationTextSize)
                        titleView.setTextSize(0, value)
                        if (fluidBottomNavigation.selectedIndex == index) {
                            val selectedRoot: ConstraintLayout = addedBinding.rootView
                            animateSelectedItem(selectedRoot, addedBinding)
                        }
                        // The first item gets the left rounded shape and the last the right one;
                        // with a single item only the left shape is applied, since the first
                        // branch wins.
                        if (index == 0) {
                            container.setBackgroundResource(R.drawable.shape_round_corner_left)
                        } else if (index == fluidBottomNavigation.items.size - 1) {
                            container.setBackgroundResource(R.drawable.shape_round_corner_right)
                        }
                        // The listener captures index, so each item reports its own position; taps
                        // closer than 250 ms to the last accepted one are ignored.
                        container.setOnClickListener {
                            // abs makes the check work whichever of the two times is larger.
                            // Example: last accepted tap at 1000 ms, a tap at 1200 ms is ignored
                            // (200 is not over 250), a tap at 1300 ms switches the tab and becomes
                            // the new reference.
                            val now = SystemClock.uptimeMillis()
                            if (abs(fluidBottomNavigation.lastClickTime - now) > 250L) {
                                fluidBottomNavigation.switchTabNavigation(index)
                                fluidBottomNavigation.lastClickTime = now
                            }
                        }
                    }
                }
            }
        }
    }
}
