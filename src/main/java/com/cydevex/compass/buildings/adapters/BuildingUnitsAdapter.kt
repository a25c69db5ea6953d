/*
 * Shows building units in a RecyclerView, choosing at construction between listing cards and
 * fixed-height unit rows. The same flag decides both the view built in onCreateViewHolder and the
 * cast made when binding, so the two branches must stay in step. Items arrive through ListAdapter
 * submissions and are diffed by listing id, with full equality deciding when a row rebinds. A
 * click on either kind of row calls onItemClick with the row's context and listing id; only the
 * card branch wires the checkbox listener and the checkable flag.
 */
package com.cydevex.compass.buildings.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cydevex.compass.R
import com.cydevex.compass.buildings.extensions.bindListing
import com.cydevex.compass.buildings.views.BuildingUnitView
import com.cydevex.designsystem.library.components.listingcard.ListingCard
import unnamed.BuildingUnitModel
import unnamed.bindBuildingUnit

internal class BuildingUnitsAdapter(
	private val useListingCards: Boolean,
	private val checkBoxListener: (Boolean, Int) -> Unit,
	private val onItemClick: (Context, String?) -> Unit,
	private val checkable: Boolean
) : ListAdapter<BuildingUnitModel, BuildingUnitsAdapter.BuildingUnitViewHolder>(
	diffCallback
) {

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): BuildingUnitViewHolder {
		val context = parent.context
		return when {
			// Cards wrap their content height, while unit rows are fixed at the 88dp dimension.
			useListingCards -> {
				BuildingUnitViewHolder(
					boundView = ListingCard(context).apply {
						layoutParams = ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT
						)
					}
				)
			}
			else -> {
				BuildingUnitViewHolder(
					boundView = BuildingUnitView(context).apply {
						val height = resources.getDimensionPixelSize(R.dimen.dimen_88dp)
						layoutParams = ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							height
						)
					}
				)
			}
		}
	}

	override fun onBindViewHolder(holder: BuildingUnitViewHolder, position: Int) {
		holder.bindUnit(position = position)
	}

	/**
	 * Reads the item at the bound position; the click lambdas capture that row's context and id,
	 * so each rebind replaces them.
	 */
	@Suppress("UNUSED")
	private fun BuildingUnitViewHolder.bindUnit(position: Int) {
		val buildingUnitModel = getItem(position)
		val unit = buildingUnitModel.unit
		val unitId = unit.listingIDSHA
		val context = boundView.context

		when {
			useListingCards -> {
				boundView.let { listingCard ->
					(listingCard as ListingCard).bindBuildingUnit(
						buildingUnitModel,
						position,
						checkBoxListener
					) { onItemClick(context, unitId) }
					// setCheckable runs on every bind, so a recycled card does not keep the
					// previous row's setting.
					listingCard.setCheckable(checkable)
				}
			}
			else -> {
				boundView.let { buildingUnitView ->
					buildingUnitView as BuildingUnitView
					buildingUnitView.bindListing(
						listing = unit,
						onItemClick = { onItemClick(context, unitId) }
					)
				}
			}
		}
	}

	internal inner class BuildingUnitViewHolder(val boundView: View) : RecyclerView.ViewHolder(boundView)

	private companion object {
		val diffCallback = object : DiffUtil.ItemCallback<BuildingUnitModel>() {
			// Identity is the listing id alone, so toggling isSelected is a content change
			// that rebinds the same row.
			override fun areItemsTheSame(oldItem: BuildingUnitModel, newItem: BuildingUnitModel) =
				oldItem.unit.listingIDSHA == newItem.unit.listingIDSHA

			override fun areContentsTheSame(
				oldItem: BuildingUnitModel,
				newItem: BuildingUnitModel
			): Boolean =
				oldItem == newItem
		}
	}
}
