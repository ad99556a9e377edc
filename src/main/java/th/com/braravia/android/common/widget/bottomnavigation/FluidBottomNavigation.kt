/*
 * Builds a row of tab items inside a horizontal container along its bottom edge, and drives their
 * select and deselect animations. setItems and width changes both post drawLayout. Once the width
 * is non-zero, drawLayout rebuilds every item from items, typeface and selectedIndex. itemBindings
 * mirrors the built items by index, and selectedIndex names the highlighted one.
 * switchTabNavigation is the path taps take, and it keeps the two in step.
 */
package th.com.braravia.android.common.widget.bottomnavigation

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs
import th.com.braravia.android.common.R
import th.com.braravia.android.common.databinding.ItemFluidBinding
import th.com.braravia.android.common.widget.bottomnavigation.listener.OnTabSelectedListener

/**
 * Bottom bar of equally wide tabs. The selected tab shows its icon lifted onto a circle and its
 * label in full. Tapping a tab (taps closer than 250 ms to the last accepted one are ignored)
 * moves the selection and tells the OnTabSelectedListener; updateSelectedTab only moves the
 * highlight and setSelected only records the index.
 */
class FluidBottomNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var items: List<FluidBottomNavigationItem> = emptyList()
        private set
    val itemBindings: MutableList<ItemFluidBinding> = mutableListOf()
    /**
     * drawLayout highlights this index again after each rebuild. The index may match no built
     * item, e.g. when it is set before any item exists.
     */
    var selectedIndex = 0
    var typeface: Typeface = Typeface.DEFAULT
    var viewWidth = 0
    /**
     * Uptime in ms of the last accepted tap; the starting 0 lets the first tap through.
     */
    var lastClickTime = 0L

    private var onTabSelectedListener: OnTabSelectedListener? = null
    private val itemsContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    init {
        addView(
            itemsContainer,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        )
    }

    fun setItems(items: List<FluidBottomNavigationItem>) {
        this.items = items
        // Posted, so building waits until the view has been measured. typeface is read only inside
        // drawLayout, so it must be set before that runs to reach the titles.
        post { drawLayout() }
    }

    fun setCallBackClick(listener: OnTabSelectedListener) {
        onTabSelectedListener = listener
    }

    fun setSelected(index: Int) {
        selectedIndex = index
    }

    fun updateSelectedTab(index: Int) {
        // A repeated or out-of-range index leaves the highlight as it is, so tapping the
        // highlighted tab does not replay its animation. switchTabNavigation still reports that
        // tap to the listener.
        if (index == selectedIndex || index !in itemBindings.indices) {
            return
        }
        // getOrNull is used because selectedIndex may match no built item. selectedIndex itself is
        // not changed here.
        itemBindings.getOrNull(selectedIndex)?.let { animateDeselectedItem(it) }
        animateSelectedItem(itemBindings[index].rootView, itemBindings[index])
    }

    fun selectTabAt(index: Int) = updateSelectedTab(index)

    fun switchTabNavigation(position: Int) {
        // The highlight moves first, because updateSelectedTab compares against and deselects the
        // old selectedIndex; only then is the new index stored and the listener told.
        updateSelectedTab(position)
        selectedIndex = position
        onTabSelectedListener?.selectTab(position)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a width change rebuilds, since item widths are derived from it; a change in height
        // alone keeps the built items.
        if (w != oldw) {
            post { drawLayout() }
        }
    }

    // Builds one item per tab once the width is known; before layout it builds nothing.
    private fun drawLayout() {
        viewWidth = width
        // A zero width (not yet laid out) or an empty list builds nothing. The next setItems or
        // width change posts another attempt.
        if (viewWidth == 0 || items.isEmpty()) {
            return
        }
        // Every rebuild drops the old items and bindings, so the highlight is restored only from
        // selectedIndex.
        itemsContainer.removeAllViews()
        itemBindings.clear()
        val layoutInflater = LayoutInflater.from(context)
        val itemHeight = resources.getDimension(R.dimen.fluidBottomNavigationHeightWithOpacity).toInt()
        // Tabs share the width equally by integer division. 1080 px over 4 items gives 270 px
        // each; 1080 over 7 gives 154 each, with 2 px left over.
        val itemWidth = viewWidth / items.size
        items.forEachIndexed { index, item ->
            val binding = ItemFluidBinding.inflate(layoutInflater, this, false)
            itemsContainer.addView(binding.root, LinearLayout.LayoutParams(itemWidth, itemHeight))
            itemBindings.add(binding)

            binding.icon.setImageDrawable(item.drawable)
            binding.title.typeface = typeface
            binding.title.text = item.title
            binding.title.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.fluidBottomNavigationTextSize)
            )
            // The first item gets the left rounded shape and the last item the right one. Items in
            // between keep the layout's own background, and a single item gets only the left
            // shape.
            if (index == 0) {
                binding.backgroundContainer.setBackgroundResource(R.drawable.shape_round_corner_left)
            } else if (index == items.size - 1) {
                binding.backgroundContainer.setBackgroundResource(R.drawable.shape_round_corner_right)
            }
            if (index == selectedIndex) {
                animateSelectedItem(binding.rootView, binding)
            }
            binding.root.setOnClickListener {
                val now = SystemClock.uptimeMillis()
                // Taps within 250 ms of the last accepted tap are dropped and do not move
                // lastClickTime. If a tap was accepted at 10,000, a tap at 10,200 is ignored and
                // one at 10,300 goes through.
                if (abs(lastClickTime - now) > 250L) {
                    switchTabNavigation(index)
                    lastClickTime = now
                }
            }
        }
    }

    private fun animateDeselectedItem(binding: ItemFluidBinding) {
        // Each child view supplies its own reverse animation, and the three start together.
        binding.circle.deselectAnimator.start()
        binding.icon.deselectAnimator.start()
        binding.title.deselectAnimator.start()
    }
}

/**
 * Runs the select animation of one item once its views are laid out.
 */
fun animateSelectedItem(root: ConstraintLayout, binding: ItemFluidBinding) {
    // Posted to the root, so the animators are built only when this block runs. IconView and
    // TitleView build theirs in their getters, from the icon's lift and the title's alpha at that
    // moment.
    root.post {
        binding.circle.selectAnimator.start()
        binding.icon.selectAnimator.start()
        binding.title.selectAnimator.start()
    }
}
