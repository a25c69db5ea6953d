/*
 * Lists similar buildings and opens a building detail screen when one is tapped. ListAdapter diffs
 * submitted lists by building id and rebinds a row when the buildings differ by equality. Each
 * bind gives setUpBuildingView a redirect lambda that first reports the row position through
 * trackOnClickEvent, then starts BuildingDetailActivity with the building id and fixed extras
 * naming the similar-buildings card as the source.
 */
package com.cydevex.compass.buildings.adapters

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import com.cydevex.compass.buildings.activities.BuildingDetailActivity
import com.cydevex.compass.buildings.views.SimilarBuildingView

internal class SimilarBuildingsAdapter(
	private val trackOnClickEvent: (Int) -> Unit
) : ListAdapter<ProcessedBuilding, SimilarBuildingsAdapter.SimilarBuildingViewHolder>(diffCallback) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarBuildingViewHolder {
		val context = parent.context
		return SimilarBuildingViewHolder(
			similarBuildingView = SimilarBuildingView(context)
		)
	}

	override fun onBindViewHolder(holder: SimilarBuildingViewHolder, position: Int) {
		holder.bindBuilding(position)
	}

	/**
	 * trackOnClickEvent receives the position captured when the row was bound, not one looked up
	 * at click time.
	 */
	@Suppress("UNUSED")
	private fun SimilarBuildingViewHolder.bindBuilding(position: Int) {
		val similarBuilding = getItem(position)
		similarBuildingView.setUpBuildingView(
			processedBuilding = similarBuilding,
			redirect = {
				trackOnClickEvent(position)
				val context = similarBuildingView.context
				val intent = Intent(similarBuildingView.context, BuildingDetailActivity::class.java).apply {
					// The detail screen is told it was not opened from search and gets fixed
					// product path and feature tags for this card.
					putExtra("building_id", similarBuilding.id)
					putExtra("opened_from_search", false)
					putExtra("product_path", "similar_buildings_card")
					putExtra("feature", "building_page")
				}
				context.startActivity(intent)
			})
	}

	internal inner class SimilarBuildingViewHolder(
		val similarBuildingView: SimilarBuildingView
	) : RecyclerView.ViewHolder(similarBuildingView)

	private companion object {
		val diffCallback = object : DiffUtil.ItemCallback<ProcessedBuilding>() {
			override fun areItemsTheSame(oldItem: ProcessedBuilding, newItem: ProcessedBuilding) =
				oldItem.id == newItem.id

			override fun areContentsTheSame(
				oldItem: ProcessedBuilding,
				newItem: ProcessedBuilding
			): Boolean =
				oldItem == newItem
		}
	}
}
