/*
 * Declares a RecyclerView adapter for purchase history rows, each inflated from ItemHistoryBinding
 * and wrapped in a holder that keeps only the root view.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import th.com.braravia.android.gomomobile.databinding.ItemHistoryBinding

class ProfilePurchaseHistoryAdapter : RecyclerView.Adapter<ProfilePurchaseHistoryAdapter.ProfilePurchaseHistoryHolder>() {

    /**
     * As an inner class each holder keeps a reference to its adapter; it stores no binding, only
     * the row view passed in.
     */
    inner class ProfilePurchaseHistoryHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfilePurchaseHistoryHolder {
        /**
         * The two-argument inflate takes the parent's layout params without attaching to it, so
         * binding.root is a new row.
         */
        val binding = ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ProfilePurchaseHistoryHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ProfilePurchaseHistoryHolder, position: Int) {
        TODO("Not yet implemented")
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

}
