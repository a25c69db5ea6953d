/*
 * Holds the More section's responses as mutable fields, each starting at null, and serves them to
 * DashboardCounts readers through the six overrides. The code that fills it writes the fields
 * directly. Readers get exactly what was stored, except for the recently viewed value, which is
 * stored untyped and checked on the way out.
 */
package unnamed

import apiv3.gen.clientdashboard.service.RecentlyViewedListingCardsResponse
import com.cydevex.compass.clientDashboard.models.DashboardCounts
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadSavedBuildingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetClientCollectionsOverviewResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetConsumerCollectionsOverviewResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetClientNotInterestedListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetConsumerNotInterestedListingsResponse

/**
 * What the dashboard's More section shows: recently viewed listings, not-interested listings,
 * collections (a client's or the consumer's) and saved buildings; a failed request leaves null.
 */
class MoreSectionAggregation : DashboardCounts {
    /**
     * Typed Any? so that any result can be stored here; recentlyViewed() returns it only when it
     * is a RecentlyViewedListingCardsResponse and returns null for anything else.
     */
    var recentlyViewed: Any? = null
    var clientNotInterested: GetClientNotInterestedListingsResponse? = null
    var clientCollections: GetClientCollectionsOverviewResponse? = null
    var consumerNotInterested: GetConsumerNotInterestedListingsResponse? = null
    var consumerCollections: GetConsumerCollectionsOverviewResponse? = null
    var savedBuildings: TranslationLoadSavedBuildingsResponse? = null

    override fun recentlyViewed() = recentlyViewed as? RecentlyViewedListingCardsResponse
    override fun clientNotInterested() = clientNotInterested
    override fun consumerNotInterested() = consumerNotInterested
    override fun clientCollections() = clientCollections
    override fun consumerCollections() = consumerCollections
    override fun savedBuildings() = savedBuildings
}
