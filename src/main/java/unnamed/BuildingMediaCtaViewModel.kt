package unnamed

import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA

/**
 * The row of buttons under a building's gallery: the parts of the media gallery the building has;
 * a tap hands the chosen part to [onCtaSelected].
 */
class BuildingMediaCtaViewModel(val ctas: List<MediaGalleryCTA>, val onCtaSelected: (MediaGalleryCTA) -> Unit) : SectionViewModel()
