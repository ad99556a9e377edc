/*
 * An ArrayAdapter for a spinner inside PrivilegeActivity. Each row shows a name from titles and,
 * where imageUrls has a non-empty entry, an image loaded from it. Row 0 is treated as a
 * placeholder: it never shows an image and cannot be selected. Both lists are read by the same
 * position, and views are recycled through a ViewHolder kept in each row's tag.
 */
package th.com.braravia.android.common.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.utils.loadImage
import th.com.braravia.android.gomomobile.module.shop.module.privilege.PrivilegeActivity

class CustomAdapter(val activity: PrivilegeActivity,
                    val titles: ArrayList<String>,
                    val imageUrls: List<String>)
  : ArrayAdapter<Any>(activity, R.layout.custom_spinner_row) {

  /**
   * The count comes from titles alone, so imageUrls needs an entry for every position above 0.
   */
  override fun getCount(): Int {
    return titles.size
  }

  /**
   * Dropdown rows use the same layout and binding as the closed spinner.
   */
  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
      getView(position, convertView, parent)

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    return this.run {
      val view: View = if (convertView == null) {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custom_spinner_row, parent, false) as View
      } else {
        convertView
      }

      // A holder is built only for a freshly inflated row; a recycled row already carries one in
      // its tag.
      val holder: ViewHolder = if (convertView == null) {
        val tempHolder = ViewHolder()
        tempHolder.flagImage = (view.findViewById(R.id.ivFlag) as AppCompatImageView?)
        tempHolder.nameText = (view.findViewById(R.id.tvName) as AppCompatTextView?)
        view.setTag(tempHolder)
        tempHolder
      } else {
        view.getTag() as ViewHolder
      }

      // Position 0 or an empty URL hides the image. Otherwise it is made visible again, since a
      // recycled row may have hidden it; for example, position 2 with a URL shows and loads that
      // URL.
      if (position == 0 || imageUrls[position].isEmpty()) {
        holder.flagImage?.setGone()
      } else {
        holder.flagImage?.visibility = View.VISIBLE
        holder.flagImage?.loadImage(imageUrls[position])
      }

      holder.nameText!!.setText(titles[position])

      view
    }
  }

  /**
   * Row 0 is disabled, so the user cannot pick the placeholder.
   */
  override fun isEnabled(position: Int): Boolean {
    return position != 0
  }

  class ViewHolder {
    var flagImage: AppCompatImageView? = null
    var nameText: AppCompatTextView? = null
  }
}
