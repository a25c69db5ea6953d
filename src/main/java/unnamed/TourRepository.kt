package unnamed

import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.collections.common.listingshowing.ShowingStatus
import com.cydevex.corelibrary.models.Resource

/** Tour requests on a collection's listing: sets the listing's showing to [ShowingStatus]. */
interface TourRepository {
    suspend fun updateStatus(collectionId: String, listingIdSHA: String, status: ShowingStatus): Resource<ListingShowing?>
}
