package unnamed

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.translationcommon.media.MediaCategory
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA

/**
 * The parts of a listing's media gallery it has, in the gallery's order: photos, floor plans and
 * virtual tours when it has them, past photos (earlier listings of the home) for a signed-in user
 * only, then the map and street view when the listing has a position.
 */
fun getMediaGalleryCtas(listing: ProcessedListing, isGuest: Boolean): List<MediaGalleryCTA> {
    val media = listing.media.orEmpty()
    val located = listing.location?.latitude != null && listing.location?.longitude != null
    return listOfNotNull(
        MediaGalleryCTA.PHOTOS.takeIf { media.any { it.category != MediaCategory.FLOORPLAN } },
        MediaGalleryCTA.FLOOR_PLAN.takeIf { media.any { it.category == MediaCategory.FLOORPLAN } },
        MediaGalleryCTA.VIRTUAL_TOURS.takeIf { !listing.visualAssets.isNullOrEmpty() },
        MediaGalleryCTA.PAST_PHOTOS.takeIf { !isGuest && !listing.history.isNullOrEmpty() },
        MediaGalleryCTA.MAP.takeIf { located },
        MediaGalleryCTA.STREET_VIEW.takeIf { located }
    )
}
