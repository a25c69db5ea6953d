/*
 * Lets DiffUtil treat two rows as the same row when their keys match, and as unchanged only when
 * the rows are fully equal (==).
 */
package com.cydevex.compass.buildings.fragments

import androidx.recyclerview.widget.DiffUtil
import unnamed.BuildingDetailsListItem

class BuildingDetailsDiffCallback : DiffUtil.ItemCallback<BuildingDetailsListItem>() {
    override fun areItemsTheSame(oldItem: BuildingDetailsListItem, newItem: BuildingDetailsListItem): Boolean {
        return oldItem.key == newItem.key
    }

    override fun areContentsTheSame(oldItem: BuildingDetailsListItem, newItem: BuildingDetailsListItem): Boolean {
        return oldItem == newItem
    }
}
