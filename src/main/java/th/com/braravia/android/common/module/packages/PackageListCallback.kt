/*
 * Turns the package catalogue response into grouped lists and hands them to a suspended caller by
 * resuming its continuation. On success, the campaign packages give a main campaign id and the
 * first group. The on-top and roaming packages are then filtered into five more groups, each
 * tagged with a title and a package type from 1 to 6. On error, the caller gets an error resource
 * with no data.
 */
package th.com.braravia.android.common.module.packages

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.module.packages.model.response.PackageDataResponse
import th.com.braravia.android.common.module.packages.model.response.data.PackageNewData
import th.com.braravia.android.common.module.packages.operator.CampaignPackageComparator
import th.com.braravia.android.common.module.packages.operator.CampaignPackageItemComparator
import th.com.braravia.android.network.remote.Resource

internal class PackageListCallback(
  private val continuation: Continuation<Resource<List<PackageNewData>>>,
  private val context: Context
) :
  GenericCallBack<PackageDataResponse> {

  override fun onSuccess(resultResponse: Resource<PackageDataResponse>) {

    // Stays null when the response or its data field is null, and the caller then gets a success
    // carrying null.
    val mList: ArrayList<PackageNewData>? = resultResponse.data?.let {
      it.data?.let { data ->
        ArrayList<PackageNewData>().apply {
          // Ends as the campaign id of the last package in CampaignPackageComparator order that
          // has a template id. For example, if that last package has a null campaign id, this
          // becomes empty even when an earlier package had one. It stays empty when no package
          // qualifies.
          var tempMainId = ""
          data.campaignPackages?.sortedWith(CampaignPackageComparator())?.let { datas ->
            for (i in datas.indices) {
              datas[i].templatePackageId.templateId?.let {
                tempMainId = datas[i].campaignId?.id
                  ?: ""
              }
            }
          }

          // Each of the six groups is added whether or not its source list exists. With a null
          // source, a group keeps the PackageNewData defaults for title, type and campaign id.
          add(PackageNewData().apply {
            data.campaignPackages?.sortedWith(CampaignPackageItemComparator())?.let { datas ->
              for (i in datas.indices) {
                // Unlike the other groups, entries here go in without a template id check. Nothing
                // is added at all if packageList is null.
                packageList?.add(datas[i].templatePackageId)
              }
              packageTitle = context.resources.getString(R.string.text_most_popular_data_package_main)
              packageType = 1
              campaignId = tempMainId
            }
          })

          add(PackageNewData().apply {
            data.ontopForBuyPackages?.filter {
              // Because && binds before ||, this keeps type 3 packages of sub type 2 or 5 that
              // have a template id.
              it.type == 3 && it.subType == 2 && it.templateId != null ||
                      it.type == 3 && it.subType == 5 && it.templateId != null
            }?.let { datas ->
              datas.forEach { data -> packageList?.add(data) }
              packageTitle = context.resources.getString(R.string.text_most_popular_data_package)
              packageType = 2
              campaignId = tempMainId
            }
          })

          add(PackageNewData().apply {
            data.ontopForBuyPackages?.filter {
              it.type == 3 && it.subType == 1 && it.templateId != null
            }?.let { datas ->
              datas.forEach { data -> packageList?.add(data) }
              packageTitle = context.resources.getString(R.string.text_most_popular_voice_package)
              packageType = 3
              campaignId = tempMainId
            }
          })

          add(PackageNewData().apply {
            data.ontopForBuyPackages?.filter {
              it.type == 3 && it.subType == 4 && it.templateId != null
            }?.let { datas ->
              datas.forEach { data -> packageList?.add(data) }
            }
            // These are set outside the let, so the SMS group gets its title, type and campaign id
            // even when ontopForBuyPackages is null.
            packageTitle = context.resources.getString(R.string.text_most_popular_sms_package)
            packageType = 4
            campaignId = tempMainId
          })

          add(PackageNewData().apply {
            data.ontopIRForBuyPackages?.filter {
              it.templateId != null
            }?.let { datas ->
              datas.forEach { data -> packageList?.add(data) }
              packageTitle = context.resources.getString(R.string.text_most_popular_roaming_package)
              packageType = 5
              campaignId = tempMainId
            }
          })

          add(PackageNewData().apply {
            data.ontopForBuyPackages?.filter {
              it.type == 3 && it.subType == 7
            }?.filter {
              it.templateId != null
            }?.let { datas ->
              datas.forEach { data -> packageList?.add(data) }
              packageTitle = context.resources.getString(R.string.text_most_popular_entertainment_package)
              packageType = 6
              campaignId = tempMainId
            }
          })

        }
      }
    }

    // The continuation must be resumed once only, because suspendCoroutine throws on a second
    // resume.
    continuation.resume(Resource.success(mList))
  }

  override fun onError(resultResponse: Resource<PackageDataResponse>) {
    // The failed response is not passed on; the caller gets only this error with null data and a
    // code of 0.
    val tempDatas = Resource.error("eee", null, 0)
    continuation.resume(tempDatas)
  }

}
