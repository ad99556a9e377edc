package th.com.braravia.android.common.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; the generated API (GlideApp, GlideRequests, GlideRequest, GlideOptions)
 * belongs to it.
 */
public final class GomoAppGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        // False: Glide skips reading modules declared in the manifest.
        return false;
    }
}
