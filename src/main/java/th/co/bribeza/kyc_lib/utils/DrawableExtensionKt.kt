/*
 * Tints a drawable in place with an SRC_ATOP color filter, using BlendModeColorFilter on Android
 * 10 and later and the deprecated PorterDuff overload before that.
 */
@file:JvmName("DrawableExtensionKt")

package th.co.bribeza.kyc_lib.utils

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build

fun applyTint(drawable: Drawable, color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
