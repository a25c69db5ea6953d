/*
 * Lists floor plan groups as fixed-height unit rows and forwards taps to onItemClick with a
 * listing id. Items come through ListAdapter submissions; each bind takes the group's first floor
 * plan and passes the group's size as the plan count, so a group of three plans shows one row
 * reporting three.
 */
package com.cydevex.compass.buildings.adapters.units

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.buildings.extensions.bindFloorPlan
import com.cydevex.compass.buildings.fragments.FloorPlanInfo
import com.cydevex.compass.buildings.views.BuildingUnitView

/**
 * Each row shows only the first floor plan of its FloorPlanInfo. The click passes that floor
 * plan's listing id.
 */
internal class BuildingFloorPlansAdapter(
	private val onItemClick: (Context, String) -> Unit
) : ListAdapter<FloorPlanInfo, BuildingFloorPlansAdapter.FloorPlanViewHolder>(
	diffCallback
) {

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): FloorPlanViewHolder {
		val context = parent.context
		return FloorPlanViewHolder(
			buildingUnitView = BuildingUnitView(context).apply {
				val height = resources.getDimensionPixelSize(R.dimen.dimen_88dp)
				layoutParams = ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					height
				)
			}
		)
	}

	override fun onBindViewHolder(holder: FloorPlanViewHolder, position: Int) {
		holder.bindFloorPlan(position = position)
	}

	@Suppress("UNUSED")
	private fun FloorPlanViewHolder.bindFloorPlan(position: Int) {
		val floorPlanInfo = getItem(position)
		val context = buildingUnitView.context
		// An empty floorPlans list skips binding entirely, leaving the view's previous content in
		// place.
		floorPlanInfo.floorPlans.getOrNull(index = 0)?.let { floorPlan ->
			buildingUnitView.bindFloorPlan(
				floorPlan = floorPlan,
				buildingPlanCount = floorPlanInfo.floorPlans.size,
				onItemClick = {
					onItemClick(context, floorPlan.listingIdSHA.orEmpty())
				}
			)
		}
	}

	internal inner class FloorPlanViewHolder(val buildingUnitView: BuildingUnitView) : RecyclerView.ViewHolder(buildingUnitView)

	private companion object {
		val diffCallback = object : DiffUtil.ItemCallback<FloorPlanInfo>() {
			// Identity is full equality, so any pair judged the same item is already equal and
			// contents can report unchanged; a changed group is handled as a removal plus an
			// insertion.
			override fun areItemsTheSame(oldItem: FloorPlanInfo, newItem: FloorPlanInfo) =
				oldItem == newItem

			override fun areContentsTheSame(
				oldItem: FloorPlanInfo,
				newItem: FloorPlanInfo
			): Boolean =
				true
		}
	}
}
