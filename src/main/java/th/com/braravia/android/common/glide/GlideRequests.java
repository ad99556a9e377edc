package th.com.braravia.android.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager whose builders are all GlideRequest instances.
 */
@SuppressWarnings("ALL")
public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide,
                                        @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode,
                                        @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public final <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every builder made here is a GlideRequest, which makes the casts in asDrawable, asBitmap
        // and loadString hold.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public final GlideRequest<Drawable> asDrawable() {
        // Drawable requests are built through as, so they come back as GlideRequest.
        return (GlideRequest<Drawable>) as(Drawable.class);
    }

    @NonNull
    @Override
    public final GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Nullable
    @CheckResult
    public final GlideRequest<Drawable> loadString(@Nullable String url) {
        // A null url is passed on to load unchanged.
        return (GlideRequest<Drawable>) asDrawable().load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<Drawable> load(@Nullable Bitmap arg) {
        return (GlideRequest<Drawable>) super.load(arg);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<Drawable> load(@Nullable Integer arg) {
        return (GlideRequest<Drawable>) super.load(arg);
    }

    @Override
    protected final void setRequestOptions(@NonNull RequestOptions arg) {
        // Options are stored only as GlideOptions; anything else is first copied into new
        // GlideOptions via apply.
        if (arg instanceof GlideOptions) {
            super.setRequestOptions(arg);
        } else {
            super.setRequestOptions(new GlideOptions().apply(arg));
        }
    }

    /**
     * Starts a bitmap request.
     */
    @NonNull
    public final GlideRequest<Bitmap> asGlideRequest() {
        // Same call as asBitmap: a Bitmap request.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }
}
