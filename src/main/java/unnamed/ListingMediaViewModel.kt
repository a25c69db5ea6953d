package unnamed

import androidx.lifecycle.ViewModel
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import java.util.UUID

/** A listing's media gallery: the listing, the tab it opens on and the search session it came from. */
class ListingMediaViewModel(
    val processedListing: ProcessedListing,
    val showDetails: Boolean,
    val selectedCTA: MediaGalleryCTA,
    val sessionId: UUID?,
    private val listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory,
    private val authenticatedUser: SessionHandler
) : ViewModel()
