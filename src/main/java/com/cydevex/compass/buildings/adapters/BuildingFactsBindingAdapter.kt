package com.cydevex.compass.buildings.adapters

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import apiv3.gen.buildingtranslation.buildingdetails.BuildingDetailsCategory
import com.cydevex.compass.R
import com.cydevex.compass.buildings.activities.BuildingDetailActivity
import com.cydevex.compass.buildings.fragments.BuildingFactsBottomSheetFragment
import com.cydevex.compass.extensions.fragmentManager
import com.cydevex.compass.listingsAndBuildings.views.DetailsSectionView
import unnamed.BuildingFactsAdapter
import unnamed.SchoolsTracker

/**
 * BindingAdapter that fills a DetailsSectionView with building facts; tapping a category shows the
 * facts BottomSheet for it.
 * @param buildingFactsView, a facts instance of [DetailsSectionView] which gets initialized by data
 *  binding.
 * @param title, which takes the place of a 'Building facts' title.
 * @param buildingFacts, list of [BuildingDetailsCategory] which provide the data for the buildings'
 * facts
 * @param analyticsFactsTypeFromName, maps a category name to the facts type that gets tracked.
 */
@Suppress("UNUSED")
@BindingAdapter(value = ["setBuildingFacts", "setFactsTitle", "analyticsFactsType"], requireAll = true)
internal fun setBuildingFacts(
	buildingFactsView: DetailsSectionView,
	title: String?,
	buildingFacts: List<BuildingDetailsCategory>,
	analyticsFactsTypeFromName: (String) -> String
) {
	// Without a fragment manager the bottom sheet can't be shown, so the view is left as it is and
	// nothing is bound.
	val fragmentManager = buildingFactsView.context.fragmentManager(BuildingDetailActivity.TAG) ?: return
	buildingFactsView.cardHeader.title = title ?: buildingFactsView.context.getString(R.string.building_facts)
	// Every category already shows as a row here, so there is no separate "view all" action.
	buildingFactsView.viewAllButton.visibility = View.GONE

	// An empty list shows the no-info view instead of an empty list.
	if (buildingFacts.isEmpty()) {
		buildingFactsView.recyclerView.visibility = View.GONE
		buildingFactsView.noInfoView.visibility = View.VISIBLE
	} else {
		buildingFactsView.recyclerView.visibility = View.VISIBLE
		buildingFactsView.noInfoView.visibility = View.GONE
		buildingFactsView.recyclerView.apply {
			// A tap opens the sheet with the whole list, so it can switch categories, and with the
			// tapped one preselected. The facts type is tracked only after show() is called.
			adapter = BuildingFactsAdapter(buildingFacts) { category ->
				BuildingFactsBottomSheetFragment.newInstance(
					buildingFacts = buildingFacts,
					title = title ?: context.getString(R.string.building_facts),
					defaultCategory = category
				)
					.show(fragmentManager, "BuildingFactsBottomSheetFragment")
					.also { SchoolsTracker.trackFactsType(analyticsFactsTypeFromName(category.name.orEmpty())) }
			}
			layoutManager = LinearLayoutManager(context)
		}
	}
}
