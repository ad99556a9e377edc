package th.com.braravia.android.gomomobile.module.shop.module.coin

import kotlin.coroutines.suspendCoroutine

import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.payment.PackageDiscountCallback
import th.com.braravia.android.common.module.payment.api.request.PackageDiscountBody
import th.com.braravia.android.common.module.payment.api.response.PackageDiscountResponse
import th.com.braravia.android.network.remote.Resource

/**
 * The body is passed to the API as given; this function neither checks nor copies it.
 */
internal suspend fun PaymentViewModel.fetchPackageDiscount(
    packageDiscountBody: PackageDiscountBody
): Resource<PackageDiscountResponse> {
    // Suspends until PackageDiscountCallback resumes the continuation, and resuming it twice
    // throws.
    return suspendCoroutine { continuation ->
        paymentRepository.execute(
            ApiServiceFactory.paymentApi.getPackageDiscount(packageDiscountBody),
            PackageDiscountCallback(continuation)
        )
    }
}
