package com.cydevex.compass.buildings.viewModels

import apiv3.gen.translationcommon.media.Media
import unnamed.SectionViewModel

/** The gallery at the top of a building's page: the building's photos and other media. */
class BuildingMediaGalleryViewModel(val media: List<Media>) : SectionViewModel()
