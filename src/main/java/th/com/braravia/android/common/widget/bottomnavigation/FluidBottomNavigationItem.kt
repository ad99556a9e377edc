package th.com.braravia.android.common.widget.bottomnavigation

import android.graphics.drawable.Drawable

/**
 * One tab of a FluidBottomNavigation: its label and icon.
 */
data class FluidBottomNavigationItem(
    val title: String,
    val drawable: Drawable?
)
