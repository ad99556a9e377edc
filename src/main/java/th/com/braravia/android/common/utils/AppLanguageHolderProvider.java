package th.com.braravia.android.common.utils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Provides the AppLanguage singleton, touching its lazy field first.
 */
public final class AppLanguageHolderProvider implements Function0 {
    @Override
    public final Object invoke() {
        Lazy appLanguage = AppLanguage.lazyInstance;
        return AppLanguage.Holder.INSTANCE;
    }
}
