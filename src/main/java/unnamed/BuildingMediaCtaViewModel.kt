package unnamed

import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA

/** The row of buttons under a building's gallery: the parts of the media gallery the building has. */
class BuildingMediaCtaViewModel(val ctas: List<MediaGalleryCTA>) : SectionViewModel()
