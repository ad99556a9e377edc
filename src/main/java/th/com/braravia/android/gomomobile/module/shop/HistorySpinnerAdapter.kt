/*
 * ArrayAdapter with a protected no-argument constructor that passes a null context and layout
 * resource 0. The drop-down list is rendered by the same getView path as the closed spinner.
 */
package th.com.braravia.android.gomomobile.module.shop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class HistorySpinnerAdapter protected constructor() :
    ArrayAdapter<Any>(null as Context?, 0) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder = convertView!!.tag as ViewHolder
        throw NullPointerException()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }

    override fun getCount(): Int {
        throw NullPointerException()
    }

    private class ViewHolder

    companion object
}
