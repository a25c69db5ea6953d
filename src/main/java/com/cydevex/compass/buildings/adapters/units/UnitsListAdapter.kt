/*
 * Binds a list of listings, fixed at construction, to bordered 88dp rows spaced by an 8dp top
 * margin. The item count and each bind read units directly, and the adapter offers no way to
 * replace that list.
 */
package com.cydevex.compass.buildings.adapters.units

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R
import com.cydevex.compass.buildings.extensions.bindListing
import com.cydevex.compass.buildings.views.BuildingUnitView
import unnamed.UnitViewHolder

internal class UnitsListAdapter(
	val showDetails: Boolean,
	private val units: List<ProcessedListing>,
	val onItemClick: (Context, String?) -> Unit
) : RecyclerView.Adapter<UnitViewHolder>() {

	override fun getItemCount(): Int {
		return units.size
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitViewHolder {
		return UnitViewHolder(BuildingUnitView(parent.context).apply {
			val height = resources.getDimensionPixelSize(R.dimen.dimen_88dp)
			// MarginLayoutParams is needed so the top margin can separate consecutive rows.
			layoutParams = ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				height
			).apply {
				topMargin = resources.getDimensionPixelSize(R.dimen.dimen_8dp)
			}
			showBorder = true
		})
	}

	override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
		holder.bindUnit(position)
	}

	@Suppress("UNUSED")
	private fun UnitViewHolder.bindUnit(position: Int) {
		// showDetails is forwarded to bindListing unchanged; the click reads units[position] again
		// when tapped, using the position captured at bind time.
		view.bindListing(units[position], showDetails) { onItemClick(view.context, units[position].listingIDSHA) }
	}
}
