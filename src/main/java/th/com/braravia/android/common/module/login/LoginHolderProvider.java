package th.com.braravia.android.common.module.login;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the login API manager or repository singleton for lazy initialisation.
 */
public final class LoginHolderProvider implements Function0 {
    // 0 provides the API manager, any other value the repository.
    public final int kind;

    public LoginHolderProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Returns the instance the lazy field holds.
                    Lazy apiManager = LoginApiManager.Companion.getLazyInstance();
                    return apiManager.getValue();
                }
            default:
                {
                    Lazy repository = LoginRepository.Companion.getLazyInstance();
                    return repository.getValue();
                }
        }
    }
}
