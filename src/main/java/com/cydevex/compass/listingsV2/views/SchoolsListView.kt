/*
 * A vertical container that inflates the schools list layout into itself and exposes its
 * RecyclerView and "view all schools" button. Nothing here sets an adapter or a click listener.
 */
package com.cydevex.compass.listingsV2.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.designsystem.library.components.CompassMaterialButton
import unnamed.SchoolsListBinding

class SchoolsListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  private var binding: SchoolsListBinding

  val recyclerView: RecyclerView get() = binding.recyclerView

  val viewAllSchoolsButton: CompassMaterialButton get() = binding.viewAllSchoolsButton

  init {
    orientation = VERTICAL
    // The binding is declared var but assigned only here. With attachToRoot true, the layout
    // becomes this view's child.
    binding = DataBindingUtil.inflate(
      LayoutInflater.from(context), R.layout.view_schools_list,
      this, true
    )
  }

}
