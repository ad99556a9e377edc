/*
 * Bare holder for a day row; SlideAdapter finds its tv_day text on each bind.
 */
package com.dorroto.materialslidedatepicker

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DayViewHolder(view: View) : RecyclerView.ViewHolder(view)
