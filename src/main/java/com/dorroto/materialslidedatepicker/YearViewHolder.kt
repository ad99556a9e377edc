/*
 * Bare holder for a year row; SlideAdapter fills its tv_year text on each bind.
 */
package com.dorroto.materialslidedatepicker

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class YearViewHolder(view: View) : RecyclerView.ViewHolder(view)
