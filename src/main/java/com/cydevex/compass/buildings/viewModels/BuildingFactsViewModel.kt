package com.cydevex.compass.buildings.viewModels

import apiv3.gen.buildingtranslation.buildingdetails.BuildingDetailsCategory
import unnamed.SectionViewModel

/** The building facts section: the categories of the building's details, under the overview's title when it has one. */
class BuildingFactsViewModel(
    val title: String?,
    val buildingFacts: List<BuildingDetailsCategory>
) : SectionViewModel()
