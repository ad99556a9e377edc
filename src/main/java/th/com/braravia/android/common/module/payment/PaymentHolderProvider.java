/*
 * Supplies the payment module's API manager or repository to Kotlin code that expects a
 * no-argument function, with kind choosing which one.
 */
package th.com.braravia.android.common.module.payment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class PaymentHolderProvider implements Function0 {
    // 0 provides the API manager, any other value the repository.
    public final int kind;

    public PaymentHolderProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Lazy apiManager = PaymentApiManager.lazyInstance;
                    // Returns the static INSTANCE held by the Holder class.
                    return PaymentApiManager.Holder.INSTANCE;
                }
            default:
                {
                    Lazy repository = PaymentRepository.lazyInstance;
                    return PaymentRepository.Holder.INSTANCE;
                }
        }
    }
}
