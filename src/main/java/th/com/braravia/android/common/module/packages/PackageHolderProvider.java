package th.com.braravia.android.common.module.packages;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the package API manager or repository singleton for lazy initialisation.
 */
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
                    // Touches the lazy field before returning the holder instance.
                    Lazy apiManager = PackageApiManager.lazyInstance;
                    return PackageApiManager.Holder.INSTANCE;
                }
            default:
                {
                    Lazy repository = PackageRepository.lazyInstance;
                    return PackageRepository.Holder.INSTANCE;
                }
        }
    }
}
