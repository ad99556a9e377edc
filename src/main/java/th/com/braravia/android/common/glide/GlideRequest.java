package th.com.braravia.android.common.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.gomomobile.module.home.HomeFragment$onSetupViewModel$2$1$1$2;

/**
 * Typed wrapper over Glide's RequestBuilder; each override re-casts the parent's result so calls
 * keep chaining on GlideRequest.
 */
@SuppressWarnings("ALL")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {

    /**
     * Arguments go straight to RequestBuilder; this class adds no state of its own.
     */
    public GlideRequest(@NonNull Glide glide,
                 @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass,
                 @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Nullable
    @CheckResult
    public final GlideRequest withListener(HomeFragment$onSetupViewModel$2$1$1$2 imageRequestListener) {
        // Delegates to E, so the listener type must fit RequestListener for this request.
        return (GlideRequest) super.E(imageRequestListener);
    }

    @Nullable
    @CheckResult
    public final GlideRequest withOptions(@NonNull RequestOptions options) {
        // Same path as F_2 and a; all three apply the options and return the builder.
        return (GlideRequest) super.F_2(options);
    }

    @Nullable
    @CheckResult
    public final GlideRequest diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest) super.e(diskCacheStrategy);
    }

    /**
     * Loads the app's loading drawable.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Nullable
    public final GlideRequest<TranscodeType> loadingPlaceholder() {
        // Uses the app loading drawable as the model through O, not as a placeholder option.
        return (GlideRequest<TranscodeType>) super.O(R.drawable.gomo_loading);
    }

    @SuppressWarnings({"unchecked", "CheckResult"})
    @Nullable
    public final GlideRequest<TranscodeType> withPlaceholder(int drawable) {
        // Same as q: sets the drawable resource given.
        return (GlideRequest<TranscodeType>) super.q(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> a(BaseRequestOptions<?> arg) {
        return (GlideRequest<TranscodeType>) super.F_2(arg);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> c_3() {
        return (GlideRequest<TranscodeType>) super.I_2();
    }

    @SuppressWarnings("CheckResult")
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public final GlideRequest<TranscodeType> d(@NonNull Class<?> arg) {
        return (GlideRequest<TranscodeType>) super.d(arg);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> e(@NonNull DiskCacheStrategy arg) {
        return (GlideRequest<TranscodeType>) super.e(arg);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> g() {
        return (GlideRequest<TranscodeType>) super.g();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> h(@NonNull DownsampleStrategy arg) {
        // Routes through u with DownsampleStrategy.OPTION instead of the parent method, so the
        // option ends up on this builder.
        return (GlideRequest<TranscodeType>) u(DownsampleStrategy.OPTION, arg);
    }

    @NonNull
    @Override
    public final GlideRequest<TranscodeType> j() {
        // Sets the flag directly and returns this without copying, so the change is visible to
        // every holder of this instance.
        n = true;
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> k() {
        return (GlideRequest<TranscodeType>) super.k();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> l() {
        return (GlideRequest<TranscodeType>) super.l();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> m() {
        return (GlideRequest<TranscodeType>) super.m();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> p(int arg1, int arg2) {
        return (GlideRequest<TranscodeType>) super.p(arg1, arg2);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> q(@DrawableRes int arg) {
        return (GlideRequest<TranscodeType>) super.q(arg);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> r() {
        return (GlideRequest<TranscodeType>) super.r();
    }

    @NonNull
    @CheckResult
    @Override
    public final <Y> GlideRequest<TranscodeType> u(@NonNull Option<Y> arg1,
                                                   @NonNull Y arg2) {
        return (GlideRequest<TranscodeType>) super.u(arg1, arg2);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> v(@NonNull Key arg) {
        return (GlideRequest<TranscodeType>) super.v(arg);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> w() {
        return (GlideRequest<TranscodeType>) super.w();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> x(@Nullable Resources.Theme arg) {
        return (GlideRequest<TranscodeType>) super.x(arg);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> y(@NonNull Transformation<Bitmap> arg) {
        // Calls z with true, passing the transformation through that path.
        return (GlideRequest<TranscodeType>) z(arg, true);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> C(@NonNull Transformation<Bitmap>[] arg) {
        return (GlideRequest<TranscodeType>) super.C(arg);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> D() {
        return (GlideRequest<TranscodeType>) super.D();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> E(@Nullable RequestListener<TranscodeType> arg) {
        return (GlideRequest<TranscodeType>) super.E(arg);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> F_2(@NonNull BaseRequestOptions<?> arg) {
        return (GlideRequest<TranscodeType>) super.F_2(arg);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> I_2() {
        return (GlideRequest<TranscodeType>) super.I_2();
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> L(@Nullable Bitmap arg) {
        return (GlideRequest<TranscodeType>) super.L(arg);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> M(@Nullable Uri arg) {
        return (GlideRequest<TranscodeType>) super.M(arg);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> N(@Nullable StandardGifDecoder arg) {
        // The decoder is handed to Q as the model, like P does with a string.
        return (GlideRequest<TranscodeType>) Q(arg);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> O(@Nullable Integer arg) {
        return (GlideRequest<TranscodeType>) super.O(arg);
    }

    @NonNull
    @CheckResult
    @Override
    public final GlideRequest<TranscodeType> P(@Nullable String arg) {
        // Strings go through Q rather than the parent's P.
        return (GlideRequest<TranscodeType>) Q(arg);
    }

    @NonNull
    @Override
    public final Object clone() {
        // clone goes through I_2, so a copy comes back as a GlideRequest, not a plain
        // RequestBuilder.
        return (GlideRequest<TranscodeType>) super.I_2();
    }
}
