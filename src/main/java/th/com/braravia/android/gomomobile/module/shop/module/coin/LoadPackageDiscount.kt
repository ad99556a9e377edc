/*
 * Fetches a package discount on the IO dispatcher, publishing loading and then the result on
 * setDefaultCardResult.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import th.com.braravia.android.common.module.payment.api.request.PackageDiscountBody
import th.com.braravia.android.network.remote.Resource

internal suspend fun PaymentViewModel.loadPackageDiscount(
    packageDiscountBody: PackageDiscountBody
) {
    val context = setDefaultCardResult
    context.value = Resource.loading()
    // The assignment happens after withContext resumes in the caller's context, not on the IO
    // dispatcher.
    context.value = withContext(Dispatchers.IO) {
        fetchPackageDiscount(packageDiscountBody = packageDiscountBody)
    }
}
