package th.com.braravia.android.common.base;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the AppRateLimiter instance, for use as a lazy initialiser.
 */
public final class AppRateLimiterProvider implements Function0 {

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Returns the instance that the companion's instanceLazy builds on first use.
        return AppRateLimiter.getInstance();
    }
}
