/*
 * Applies profile data to the profile detail fragment; caseIndex picks which kind of value an
 * instance expects. Cases 0 to 2 take plain model objects (avatar, wallet, profile) and write them
 * into binding views, doing nothing when the value is null. Case 3 and the last case take a
 * Resource and drive the loading dialog from its status. Case 3 opens a web view for the returned
 * Wi-Fi URL. The last case stores the home data on the fragment's companion, then asks the
 * fragment to redraw its entertainment icons and its internet, voice and SMS usage.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.os.Bundle
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showChildDialog
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.module.profile.model.response.WifiUrlResponse
import th.com.braravia.android.common.module.profile.model.response.data.AvatarEntityInfo
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.common.module.profile.model.response.data.TabHomeData
import th.com.braravia.android.common.utils.applyPattern
import th.com.braravia.android.common.utils.loadImage
import th.com.braravia.android.gomomobile.databinding.FragmentProfileDetailBinding
import th.com.braravia.android.gomomobile.module.AppWebViewActivity
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class ProfileDetailObserver(
    private val caseIndex: Int,
    private val fragment: ProfileDetailFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {

        when (caseIndex) {
            0 -> {
                val data = value as AvatarEntityInfo?
                if (data != null) {
                    (fragment.binding as FragmentProfileDetailBinding).r.loadImage(data.profileImage)
                }
            }
            1 -> {
                val data = value as ProfileWalletInfo?
                if (data != null) {
                    (fragment.binding as FragmentProfileDetailBinding).let {
                        it.t.text = data.coin
                        it.u.text = data.crystal

                        it.B.text = data.point.toString()
                        it.v.text = data.level.toString()
                        // The experience text is built by concatenation. For example, currentExp
                        // 40 and capacityExp 100 give "Exp 40/100".
                        it.A.text = "Exp " + data.currentExp + "/" + data.capacityExp
                    }


                }
            }
            2 -> {
                val data = value as ProfileInfo?
                if (data != null) {

                    (fragment.binding as FragmentProfileDetailBinding).let {
                        it.J.text = data.firstName
                        // The number is formatted with the ###-####### pattern and a dash
                        // separator. A null nuMobileNo makes the whole expression null, and that
                        // null is what is set as the text.
                        it.w.text = data.nuMobileNo?.let { number -> number.applyPattern("###-#######", "-") }

                    }
                }
            }
            3 -> { // CaseSuperWifi
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoading(fragment)
                        // The bundle is built even when data is null, in which case the web view
                        // receives a null key_url.
                        val data = resource.data as WifiUrlResponse?

                        val bundle = Bundle().apply {
                            putString("key_url", data?.data)
                            putString("key_title", fragment.resources.getString(R.string.text_welcome_ais_super_wifi))
                        }
                        fragment.openActivity(
                            AppWebViewActivity::class.java,
                            1000,
                            bundle
                        )
                    }
                    Status.ERROR -> {
                        // A failed Wi-Fi request only hides the loader and shows no dialog, unlike
                        // the home request below.
                        hideLoading(fragment)
                    }
                    Status.LOADING -> showLoading(fragment)
                }
            }
            /*getHome*/
            else -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoading(fragment)
                        val data = resource.data as TabHomeData?
                        if (data != null) {

                            // homeData is set on the companion before the four update calls. Those
                            // calls take no arguments, so whatever they use has to be in place
                            // first.
                            ProfileDetailFragment.homeData = data

                            fragment.updateAllEntertainmentIcons()
                            fragment.updateInternetUsage()
                            fragment.updateVoiceUsage()
                            fragment.updateSmsUsage()
                        }
                    }
                    Status.ERROR -> {
                        hideLoading(fragment)
                        fragment.showChildDialog()
                    }
                    Status.LOADING -> showLoading(fragment)
                }
            }
        }

    }


}
