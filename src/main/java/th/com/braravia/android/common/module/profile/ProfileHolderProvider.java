/*
 * Supplies the profile module's API manager or repository to Kotlin code that expects a
 * no-argument function, with kind choosing which one.
 */
package th.com.braravia.android.common.module.profile;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ProfileHolderProvider implements Function0 {
    // 0 provides the API manager, any other value the repository.
    public final int kind;

    public ProfileHolderProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Lazy apiManager = ProfileApiManager.lazyInstance;
                    // Returns the static INSTANCE held by the Holder class.
                    return ProfileApiManager.Holder.INSTANCE;
                }
            default:
                {
                    Lazy repository = ProfileRepository.lazyInstance;
                    return ProfileRepository.Holder.INSTANCE;
                }
        }
    }
}
