package com.cydevex.compass.buildings.adapters

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydevex.compass.R
import com.cydevex.compass.buildings.activities.BuildingDetailActivity
import com.cydevex.compass.buildings.fragments.BuildingPoliciesBottomSheetFragment
import com.cydevex.compass.buildings.viewModels.BuildingPoliciesViewModel
import com.cydevex.compass.extensions.fragmentManager
import com.cydevex.compass.listingsAndBuildings.views.DetailsSectionView
import unnamed.BuildingFactsAdapter

/**
 * Fills a DetailsSectionView with a building's policy categories, under the section's title; tapping
 * a category shows the policies sheet at it (with the agent-only values when the user is an agent).
 * The line under the list tells agents that some policies are theirs alone.
 */
internal fun setBuildingPolicies(policiesView: DetailsSectionView, section: BuildingPoliciesViewModel) {
	// Without the page's fragment the sheet can't be shown, so the view is left as it is.
	val fragmentManager = policiesView.context.fragmentManager(BuildingDetailActivity.TAG) ?: return
	val title = section.title ?: policiesView.context.getString(R.string.building_policies)
	policiesView.cardHeader.title = title
	policiesView.viewAllButton.visibility = View.GONE
	policiesView.noInfoView.visibility = if (section.containsAgentOnly && section.isAgent) View.VISIBLE else View.GONE
	policiesView.noInfoView.setText(R.string.additional_info_for_agents)
	policiesView.recyclerView.apply {
		adapter = BuildingFactsAdapter(section.policies) { category ->
			BuildingPoliciesBottomSheetFragment.newInstance(ArrayList(section.policies), title, category, section.isAgent)
				.show(fragmentManager, "BuildingPoliciesBottomSheetFragment")
		}
		layoutManager = LinearLayoutManager(context)
	}
}
