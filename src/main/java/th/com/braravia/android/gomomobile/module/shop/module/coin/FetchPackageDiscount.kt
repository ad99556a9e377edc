/*
 * Forwards a package discount request body to the payment repository and returns its Resource,
 * without switching dispatcher.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin


import th.com.braravia.android.common.module.payment.api.request.PackageDiscountBody
import th.com.braravia.android.common.module.payment.api.response.PackageDiscountResponse
import th.com.braravia.android.network.remote.Resource

internal suspend fun PaymentViewModel.fetchPackageDiscount(
    packageDiscountBody: PackageDiscountBody
): Resource<PackageDiscountResponse> {
    // loadPackageDiscount calls this inside withContext(Dispatchers.IO).
    return paymentRepository.requestPackageDiscountRepo(packageDiscountBody)
}
