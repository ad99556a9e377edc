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
    public final <ResourceType> RequestBuilder b(@NonNull Class<ResourceType> resourceClass) {
        // Every builder made here is a GlideRequest, which makes the casts in e, d and loadString
        // hold.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public final GlideRequest<Drawable> e() {
        // Drawable requests are built through b, so they come back as GlideRequest.
        return (GlideRequest<Drawable>) b(Drawable.class);
    }

    @NonNull
    @Override
    public final GlideRequest<Bitmap> d() {
        return (GlideRequest<Bitmap>) super.d();
    }

    @Nullable
    @CheckResult
    public final GlideRequest<Drawable> loadString(@Nullable String url) {
        // A null url is passed on to Q unchanged.
        return (GlideRequest<Drawable>) e().Q(url);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<Drawable> p(@Nullable Bitmap arg) {
        return (GlideRequest<Drawable>) super.p(arg);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<Drawable> q(@Nullable Integer arg) {
        return (GlideRequest<Drawable>) super.q(arg);
    }

    @Override
    public final void t(@NonNull RequestOptions arg) {
        // Options are stored only as GlideOptions; anything else is first copied into new
        // GlideOptions via F.
        if (arg instanceof GlideOptions) {
            super.t(arg);
        } else {
            super.t(new GlideOptions().F(arg));
        }
    }

    /**
     * Starts a bitmap request.
     */
    @NonNull
    public final GlideRequest<Bitmap> asGlideRequest() {
        // Same call as d: a Bitmap request.
        return (GlideRequest<Bitmap>) super.d();
    }
}
