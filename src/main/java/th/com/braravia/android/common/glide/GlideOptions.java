package th.com.braravia.android.common.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * Request options of the generated Glide API.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
