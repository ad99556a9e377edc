/*
 * Screen that loads a package list through ShopViewModel and closes itself when a package detail
 * screen reports success. initViews creates the view model and sends each packageList update to a
 * ResultHandler. initListeners then asks for the list, so it needs initViews to run first, or
 * reading the lateinit viewModel throws. handleIntentData keeps only the isFromMyPackage flag from
 * the extras.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.handlers.ResultHandler
import th.com.braravia.android.common.module.packages.PayPackData
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityPackagePaygBinding
import th.com.braravia.android.gomomobile.module.shop.ShopViewModel
import th.com.braravia.android.gomomobile.module.shop.module.packages.adapter.PackagePAYGAdapter

class PackagePAYGActivity: AppRevampActivity<ActivityPackagePaygBinding>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var viewModel: ShopViewModel

    lateinit var paygAdapter: PackagePAYGAdapter

    /**
     * Read by the row click listeners and forwarded to the detail screen. It stays false when the
     * extra is absent, because getBoolean defaults to false.
     */
    var isFromMyPackage = false
    
    override fun createBinding(): ActivityPackagePaygBinding = ActivityPackagePaygBinding.inflate(layoutInflater)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 69 is the request code used when opening ShopPackageDetailActivity
        if (requestCode == 69 && resultCode == RESULT_OK) {
            // Returns this screen's own launching intent as the result, so the OK also reaches
            // this screen's caller.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun handleIntentData(data: Bundle) {
        super.handleIntentData(data)
        val paygPack = data.getParcelable<PayPackData?>("KEY_payPackData")
        isFromMyPackage = data.getBoolean("KEY_IS_FROM_MY_PACKAGE")
    }


    override fun initListeners() {
        binding.appToolbar.setActivity(this)
        viewModel.requestPackageListData(this)
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(ShopViewModel::class.java)
        val packageListHandler = ResultHandler(14, this)
        viewModel.packageList.observe(this) { packageListHandler.invoke(it) }
    }
}
