/*
 * Bare holder for a month row; SlideAdapter fills its tv_month text on each bind.
 */
package com.dorroto.materialslidedatepicker

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MonthViewHolder(view: View) : RecyclerView.ViewHolder(view)
