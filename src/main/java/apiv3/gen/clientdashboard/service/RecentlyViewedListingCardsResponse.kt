/*
 * Serializable response holding listing cards, a status and a total result count, serialized
 * through the Model base's generated serializer. Its fields are private with getters only for the
 * cards and the total; status has no accessor here.
 */
package apiv3.gen.clientdashboard.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.listingcard.processedlistingcard.ProcessedListingCard
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RecentlyViewedListingCardsResponse :
    Model<RecentlyViewedListingCardsResponse>(serializer()),
    JavaIoSerializable {
    private var listingCards: MutableList<ProcessedListingCard>? = null
    private var status: ResponseStatus? = null
    private var totalNumResults: Int? = null

    /**
     * Returns the stored list itself rather than a copy, so edits through it change this response.
     */
    fun getListingCards(): MutableList<ProcessedListingCard>? {
        return listingCards
    }

    fun getTotalNumResults(): Int? {
        return totalNumResults
    }

    companion object
}
