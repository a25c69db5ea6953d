package com.cydevex.compass.buildings.viewModels

import unnamed.SectionViewModel

/** The disclaimer at the foot of a building's page, with the time (ms) its data was last updated, if known. */
class BuildingDisclaimerViewModel(val lastUpdatedAt: Long?) : SectionViewModel()
