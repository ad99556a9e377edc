/*
 * Supplies one of the package module's two singletons to Kotlin code that expects a no-argument
 * function; kind, set once in the constructor, decides which one.
 */
package th.com.braravia.android.common.module.packages;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class PackageHolderProvider implements Function0 {
    // 0 provides the API manager, any other value the repository.
    public final int kind;

    public PackageHolderProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Returns the instance the lazy field holds.
                    Lazy apiManager = PackageApiManager.Companion.getLazyApiManager();
                    return apiManager.getValue();
                }
            default:
                {
                    // Each invoke reads the lazy again, so once the repository is built callers
                    // get the same one every time.
                    Lazy repository = PackageRepository.Companion.getLazyRepository();
                    return repository.getValue();
                }
        }
    }
}
