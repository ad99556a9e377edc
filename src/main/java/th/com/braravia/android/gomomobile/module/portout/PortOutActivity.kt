package th.com.braravia.android.gomomobile.module.portout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityPortOutBinding
import th.com.braravia.android.network.databaes.GomoStringDatabase

/**
 * Entry screen for port-out: one button requests the port-out, another cancels an existing
 * port-out, and each request has its own result observer.
 */
class PortOutActivity : AppRevampActivity<ActivityPortOutBinding>() {

    val stringDatabase: GomoStringDatabase = GomoStringDatabase.instance
    lateinit var viewModel: PortOutViewModel

    override fun createBinding(): ActivityPortOutBinding {
        return ActivityPortOutBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(PortOutViewModel::class.java)
        // Each request has its own result observer, built with the same state value as its click.
        viewModel.requestPortOutResult.observe(this, Observer(ResultObserver(this, 0)))
        viewModel.cancelPortOutResult.observe(this, Observer(ResultObserver(this, 1)))
    }

    override fun initListeners() {
        binding.d.setupWithActivity(this)
        binding.c.setOnClickListener(ClickHandler(this, 0))
        binding.b.setOnClickListener(ClickHandler(this, 1))
    }
}
