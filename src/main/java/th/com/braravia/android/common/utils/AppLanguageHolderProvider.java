package th.com.braravia.android.common.utils;

import kotlin.jvm.functions.Function0;

/**
 * Provides the AppLanguage singleton, which its lazy delegate builds on first use.
 */
public final class AppLanguageHolderProvider implements Function0 {
    @Override
    public final Object invoke() {
        return AppLanguage.Companion.getInstance();
    }
}
