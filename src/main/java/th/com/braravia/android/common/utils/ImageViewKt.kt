/*
 * Adds an extension that loads a URL into this image view through Glide, caching both original and
 * transformed images on disk.
 */
package th.com.braravia.android.common.utils

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import th.com.braravia.android.common.glide.GlideApp

fun AppCompatImageView.loadImage(url: String?) {
    GlideApp.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
}
