package th.com.braravia.android.common.base;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the AppRateLimiter instance, for use as a lazy initialiser.
 */
public final class AppRateLimiterProvider implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Lazy instanceLazy = AppRateLimiter.instanceLazy;
        // Returns the holder's instance; reading instanceLazy first has no effect on the result.
        return AppRateLimiter.Holder.instance;
    }
}
