/*
 * Fills a spinner with country names, each with an optional flag image, from two parallel lists
 * indexed by position. The closed spinner and its drop-down use the same layout and the same
 * binding path. Each inflated row keeps its child views in a ViewHolder stored in the view tag, so
 * recycled rows skip the lookups.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.utils.loadImage

/**
 * The count comes from countryNames alone, so flagUrls must be at least as long as countryNames
 * for every position after 0. No items are passed to the superclass.
 */
class SpinnerRoamingAdapter(
        context: Context, private val countryNames: ArrayList<*>,
        private val flagUrls: ArrayList<*>
) : ArrayAdapter<Any>(context, R.layout.spinner_roaming_country_item) {

    override fun getCount(): Int {
        return countryNames.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Drop-down rows are built exactly like the closed spinner's row.
        return getView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var convertView: View? = convertView
        val holder: ViewHolder

        // Only a newly inflated row looks up its views; a recycled row takes its holder from the
        // tag.
        if (convertView == null) {

            convertView = (context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.spinner_roaming_country_item, parent, false)

            holder = ViewHolder()
            holder.flagImage = convertView.findViewById(R.id.ivFlag)
            holder.nameText = convertView.findViewById(R.id.tvName)
            holder.flagCard = convertView.findViewById(R.id.flagImageCard)
            convertView.tag = holder

        } else {
            holder = convertView.tag as ViewHolder
        }

        // The first entry has no flag
        if (position != 0 && (flagUrls[position] as CharSequence).isNotEmpty()) {
            holder.flagImage?.visibility = View.VISIBLE
            holder.flagCard?.visibility = View.VISIBLE
            holder.flagImage?.loadImage(flagUrls[position] as String)
        } else {
            holder.flagImage?.setGone()
            holder.flagCard?.setGone()
        }

        // Each name must be a CharSequence, and the layout must contain tvName, or this line
        // throws.
        holder.nameText!!.text = countryNames[position] as CharSequence

        return convertView

    }

    class ViewHolder {
        var flagCard: CardView? = null
        var flagImage: AppCompatImageView? = null
        var nameText: AppCompatTextView? = null
    }
}
