/*
 * Wraps Glide's RequestBuilder so that each option call overridden here returns GlideRequest
 * instead of the base type, and app code can keep chaining the extra methods of this class after
 * any standard option. Each override forwards to the RequestBuilder method of the same name and
 * casts the result. The class has no fields, so all request state lives in the base builder. A
 * request is built by chaining options and a load call on one builder, and TranscodeType fixes
 * what it delivers, for example Drawable or Bitmap. Four methods without @Override add app
 * shortcuts for listeners, options and placeholders.
 */
package th.com.braravia.android.common.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;
import java.util.List;

import th.co.braravia.android.GOMOThailand.R;

/**
 * The class-wide suppression covers the unchecked casts from RequestBuilder results to
 * GlideRequest in every method below.
 */
@SuppressWarnings({"unchecked", "deprecation", "ALL"})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {

    // Only forwards to RequestBuilder, which keeps the Glide instance, request manager, target
    // class and context.
    public GlideRequest(@NonNull Glide glide,
                 @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass,
                 @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    // Returns the raw GlideRequest type, so TranscodeType is not carried on to later chained
    // calls; addListener keeps earlier listeners instead of replacing them.
    @Nullable
    @CheckResult
    public final GlideRequest withListener(RequestListener<TranscodeType> imageRequestListener) {
        // Delegates to listener, so the listener replaces any set before.
        return (GlideRequest) super.listener(imageRequestListener);
    }

    // Accepts only RequestOptions, which is narrower than the BaseRequestOptions taken by apply,
    // and also returns the raw type.
    @Nullable
    @CheckResult
    public final GlideRequest withOptions(@NonNull RequestOptions options) {
        // Same path as apply: applies the options and returns the builder.
        return (GlideRequest) super.apply(options);
    }

    /**
     * Sets the app's loading drawable as the placeholder.
     */
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Nullable
    public final GlideRequest<TranscodeType> loadingPlaceholder() {
        // Uses the app loading drawable as a placeholder option, not as the model.
        return (GlideRequest<TranscodeType>) super.placeholder(R.drawable.gomo_loading);
    }

    // The int must be a drawable resource id, shown while the load runs; a later placeholder call
    // replaces it.
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Nullable
    public final GlideRequest<TranscodeType> withPlaceholder(int drawable) {
        // Same as placeholder: sets the drawable resource given.
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }

    // Glide accepts only values from 0 to 1 and throws IllegalArgumentException otherwise; for
    // example, 0.5 on a 200 by 100 target loads at 100 by 50.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float arg0) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(arg0);
    }

    // True lets source loads run on Glide's unbounded executor instead of its default pool.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean arg0) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(arg0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean arg0) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(arg0);
    }

    // With true, the request fails instead of fetching the source when no cached copy exists, so
    // the error drawable and the listeners' failure path run.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean arg0) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(arg0);
    }

    // The strategy decides what is written to and read from disk, and so whether a repeat load
    // needs the network.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy arg0) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(arg0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> priority(Priority arg0) {
        return (GlideRequest<TranscodeType>) super.priority(arg0);
    }

    // Setting a Drawable clears a resource id set before, and the int overload does the reverse,
    // so the last placeholder call wins.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(Drawable arg0) {
        return (GlideRequest<TranscodeType>) super.placeholder(arg0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> placeholder(int arg0) {
        return (GlideRequest<TranscodeType>) super.placeholder(arg0);
    }

    // The fallback is shown when the model is null; without one, Glide shows the error drawable,
    // and failing that the placeholder.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(Drawable arg0) {
        return (GlideRequest<TranscodeType>) super.fallback(arg0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fallback(int arg0) {
        return (GlideRequest<TranscodeType>) super.fallback(arg0);
    }

    // Shown when the load fails, or when the model is null and no fallback is set.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(Drawable arg0) {
        return (GlideRequest<TranscodeType>) super.error(arg0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(int arg0) {
        return (GlideRequest<TranscodeType>) super.error(arg0);
    }

    // Used to resolve the placeholder, error and fallback resource ids.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> theme(Resources.Theme arg0) {
        return (GlideRequest<TranscodeType>) super.theme(arg0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean arg0) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(arg0);
    }

    // Loads at exactly this size in pixels instead of the target view's measured size; for
    // example, 300, 200 decodes for a 300 by 200 box.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int arg0, int arg1) {
        return (GlideRequest<TranscodeType>) super.override(arg0, arg1);
    }

    // Square shortcut: override(150) is the same as override(150, 150).
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> override(int arg0) {
        return (GlideRequest<TranscodeType>) super.override(arg0);
    }

    // The key is mixed into the cache key, so changing it, for example to a new version number,
    // makes entries cached under the old key miss.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> signature(Key arg0) {
        return (GlideRequest<TranscodeType>) super.signature(arg0);
    }

    // Later option changes on the copy do not affect this builder.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // The cast holds because clone keeps the runtime class, GlideRequest.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    // Values are keyed by the Option, so setting the same Option twice keeps the second value.
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> arg0, Y arg1) {
        return (GlideRequest<TranscodeType>) super.set(arg0, arg1);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> decode(Class<?> arg0) {
        return (GlideRequest<TranscodeType>) super.decode(arg0);
    }

    // Applies when transformed bitmaps are written to the disk cache.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat arg0) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(arg0);
    }

    // Glide accepts quality from 0 to 100 only.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> encodeQuality(int arg0) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(arg0);
    }

    // Time in microseconds of the video frame to decode.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> frame(long arg0) {
        return (GlideRequest<TranscodeType>) super.frame(arg0);
    }

    // PREFER_RGB_565 uses 2 bytes per pixel instead of the 4 bytes of ARGB_8888, so bitmaps
    // without alpha take half the memory.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> format(DecodeFormat arg0) {
        return (GlideRequest<TranscodeType>) super.format(arg0);
    }

    // Keeps decoded bitmaps out of hardware memory so that their pixels can be read or drawn on a
    // software canvas.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy arg0) {
        return (GlideRequest<TranscodeType>) super.downsample(arg0);
    }

    // Timeout in milliseconds for network fetches made by loaders that honour this option.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> timeout(int arg0) {
        return (GlideRequest<TranscodeType>) super.timeout(arg0);
    }

    // The optional variants apply the crop only where a Bitmap transformation fits and skip it for
    // other resource types; the plain variants make the load fail for such types.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }

    // Scales the image to fill the target and crops the excess: a 400 by 200 image for a 100 by
    // 100 target is scaled to 200 by 100, then 50 pixels are cut from each side.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }

    // Scales the image to fit inside the target while keeping its aspect ratio: a 400 by 200 image
    // for a 100 by 100 target becomes 100 by 50.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }

    // Like fitCenter, but never scales up: a 50 by 50 image in a 100 by 100 target stays 50 by 50.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }

    // Replaces any transformation set before; the varargs form applies several in sequence.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> arg0) {
        return (GlideRequest<TranscodeType>) super.transform(arg0);
    }

    // Applies the transformations in order, each to the previous result.
    @NonNull
    @CheckResult
    @Override
    @SafeVarargs
    @SuppressWarnings("varargs")
    public final GlideRequest<TranscodeType> transform(Transformation<Bitmap>... arg0) {
        return (GlideRequest<TranscodeType>) super.transform(arg0);
    }

    // Same behaviour as the varargs transform above.
    @NonNull
    @CheckResult
    @Override
    @SafeVarargs
    @SuppressWarnings("varargs")
    public final GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... arg0) {
        return (GlideRequest<TranscodeType>) super.transforms(arg0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> optionalTransform(Transformation<Bitmap> arg0) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(arg0);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(Class<Y> arg0, Transformation<Y> arg1) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(arg0, arg1);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequest<TranscodeType> transform(Class<Y> arg0, Transformation<Y> arg1) {
        return (GlideRequest<TranscodeType>) super.transform(arg0, arg1);
    }

    // Removes the transformations set before, including the default one chosen from an ImageView's
    // scale type.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }

    // Values set in arg0 override those already set here; values that arg0 leaves unset are kept.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> arg0) {
        return (GlideRequest<TranscodeType>) super.apply(arg0);
    }

    // After lock, changing an option on this builder throws IllegalStateException unless autoClone
    // is set.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> lock() {
        return (GlideRequest<TranscodeType>) super.lock();
    }

    // Makes option changes on a locked builder work on a copy instead of throwing.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest<TranscodeType>) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> arg0) {
        return (GlideRequest<TranscodeType>) super.transition(arg0);
    }

    // Replaces every listener added before; null clears them all.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> arg0) {
        return (GlideRequest<TranscodeType>) super.listener(arg0);
    }

    // Appends instead of replacing, so earlier listeners still run.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> arg0) {
        return (GlideRequest<TranscodeType>) super.addListener(arg0);
    }

    // This second request starts only when the main one fails.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> arg0) {
        return (GlideRequest<TranscodeType>) super.error(arg0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> error(Object arg0) {
        return (GlideRequest<TranscodeType>) super.error(arg0);
    }

    // Runs alongside the main request and shows its result until the main one finishes.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> arg0) {
        return (GlideRequest<TranscodeType>) super.thumbnail(arg0);
    }

    @NonNull
    @CheckResult
    @Override
    @SafeVarargs
    @SuppressWarnings("varargs")
    public final GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... arg0) {
        return (GlideRequest<TranscodeType>) super.thumbnail(arg0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(List<RequestBuilder<TranscodeType>> arg0) {
        return (GlideRequest<TranscodeType>) super.thumbnail(arg0);
    }

    // Loads the same model at this fraction of the target size as a preview, so 0.25 on a 400 by
    // 400 target gives 100 by 100; the value must be between 0 and 1.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> thumbnail(float arg0) {
        return (GlideRequest<TranscodeType>) super.thumbnail(arg0);
    }

    // Each load overload only sets the model; nothing is fetched until into or submit is called.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(Object arg0) {
        return (GlideRequest<TranscodeType>) super.load(arg0);
    }

    // Bitmap and Drawable models are already in memory, so Glide skips the disk cache for them.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(Bitmap arg0) {
        return (GlideRequest<TranscodeType>) super.load(arg0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(Drawable arg0) {
        return (GlideRequest<TranscodeType>) super.load(arg0);
    }

    // A string is read as a URL, a file path or a content URI.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(String arg0) {
        return (GlideRequest<TranscodeType>) super.load(arg0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(Uri arg0) {
        return (GlideRequest<TranscodeType>) super.load(arg0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(File arg0) {
        return (GlideRequest<TranscodeType>) super.load(arg0);
    }

    // Takes a resource id; Glide adds the app's version to the cache key, so an updated resource
    // is not served from an older cache entry.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(Integer arg0) {
        return (GlideRequest<TranscodeType>) super.load(arg0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(URL arg0) {
        return (GlideRequest<TranscodeType>) super.load(arg0);
    }

    // Unless they were already set, this overload turns off the disk cache and skips the memory
    // cache.
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(byte[] arg0) {
        return (GlideRequest<TranscodeType>) super.load(arg0);
    }
}
