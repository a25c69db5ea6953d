package com.cydevex.compass.buildings.viewModels

import apiv3.gen.buildingtranslation.buildingdetails.BuildingDetailsCategory
import unnamed.SectionViewModel

/**
 * The building policies section: the policy categories and the section's title and disclaimer.
 * containsAgentOnly tells that some policies are shown to agents alone; isAgent, that the user is one.
 */
class BuildingPoliciesViewModel(
    val title: String?,
    val policies: List<BuildingDetailsCategory>,
    val disclaimer: String?,
    val containsAgentOnly: Boolean,
    val isAgent: Boolean
) : SectionViewModel()
