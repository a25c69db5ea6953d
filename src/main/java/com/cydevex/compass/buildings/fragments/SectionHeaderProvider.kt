/*
 * Tells the sticky list that rows with viewType 0 are section headers, and gives every sticky
 * header the same layout.
 */
package com.cydevex.compass.buildings.fragments

import com.cydevex.compass.R
import unnamed.BuildingDetailsListItem
import unnamed.StickyHeaderCallback

class SectionHeaderProvider(private val models: List<BuildingDetailsListItem>) : StickyHeaderCallback {
    override fun isHeader(position: Int): Boolean {
        return models[position].viewType == 0
    }

    override fun getHeaderLayout(position: Int): Int = R.layout.sticky_list_section
}
