/*
 * Feeds a spinner of shop types from its own items list and draws both the closed view and the
 * drop-down rows with the spinner_history layout. The base ArrayAdapter is given no items, so the
 * overridden getCount sets the row count from items. getView caches each row's views in a
 * ViewHolder kept in the view's tag.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible

class PackageFilterSpinnerAdapter(context: Context, private val items: ArrayList<Any>) :
    ArrayAdapter<Any>(context, R.layout.spinner_history) {

    class ViewHolder {
        lateinit var tvShopType: AppCompatTextView
        lateinit var imgShopTypeIcon: AppCompatImageView
        lateinit var dividerLines: View
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reusing getView makes the drop-down rows look the same as the selected item view.
        return getView(position, convertView, parent)
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val listRowHolder: ViewHolder
        val view: View
        if (convertView == null) {
            listRowHolder = ViewHolder()
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.spinner_history, parent, false)
            listRowHolder.imgShopTypeIcon = view.findViewById(R.id.imgShopTypeIcon)
            listRowHolder.tvShopType = view.findViewById(R.id.tvShopType)
            listRowHolder.dividerLines = view.findViewById(R.id.dividerLines)
            view.tag = listRowHolder
        } else {
            view = convertView
            // A recycled row carries the ViewHolder set when it was inflated, so findViewById is
            // not repeated.
            listRowHolder = view.tag as ViewHolder
        }
        // Each item must be a String or null: any other type throws ClassCastException here, and a
        // null item is shown as the text "null".
        val event: String? = items[position] as String?
        listRowHolder.tvShopType.text = event.toString()
        // Only positions 0 to 2 are styled: 0 is centred with no icon, 1 gets the coin banner
        // image and 2 the crystal icon; later positions leave the icon and divider as the inflated
        // or recycled view had them.
        when (position) {
            0 -> {
                listRowHolder.tvShopType.gravity = Gravity.CENTER
                listRowHolder.imgShopTypeIcon.setGone()
            }
            1 -> {
                listRowHolder.imgShopTypeIcon.setVisible()
                listRowHolder.dividerLines.setVisible()
                listRowHolder.imgShopTypeIcon.setImageResource(R.drawable.image_banner_coin_shop)
            }
            2 -> {
                listRowHolder.imgShopTypeIcon.setVisible()
                listRowHolder.dividerLines.setVisible()
                listRowHolder.imgShopTypeIcon.setImageResource(R.drawable.icon_crystal_unit)
            }
        }
        return view
    }
}
