package com.cydevex.compass.buildings.viewModels

import unnamed.SectionViewModel

/** The building's amenities section: the amenities its detailed info lists, in their order. */
class BuildingAmenitiesViewModel(val amenities: List<String>) : SectionViewModel()
