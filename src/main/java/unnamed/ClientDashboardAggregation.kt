/*
 * Keeps, in its own mutable field, the response that arrived for each dashboard section, and
 * serves the DashboardCounts getters from those fields. Sections are filled independently of one
 * another, so a reader must expect any field to be null. Each getter returns its field as it
 * stands, except recentlyViewed(), which first checks the stored value's type.
 */
package unnamed

import apiv3.gen.clientdashboard.service.RecentlyViewedListingCardsResponse
import com.cydevex.compass.clientDashboard.models.DashboardCounts
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadSavedBuildingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetClientCollectionsOverviewResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetConsumerCollectionsOverviewResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetClientCommentListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetConsumerCommentListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetClientFavoriteListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.GetConsumerFavoriteListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.matches.MatchesCollection
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetClientNotInterestedListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetConsumerNotInterestedListingsResponse
import apiv3.gen.search.savedsearchesapi.ListConsumerDashboardSavedSearchesResponse

/**
 * What the dashboard's sections show, one answer per section. A client's dashboard fills the
 * client sections and the collection matches, a consumer's the consumer ones; a section whose
 * request failed stays null.
 */
class ClientDashboardAggregation : DashboardCounts {
    /**
     * Holds the matches already unpacked into a list rather than as a whole response.
     */
    var collectionMatches: List<MatchesCollection>? = null
    var savedSearches: ListConsumerDashboardSavedSearchesResponse? = null
    var clientFavorites: GetClientFavoriteListingsResponse? = null
    var clientComments: GetClientCommentListingsResponse? = null
    var clientNotInterested: GetClientNotInterestedListingsResponse? = null
    var clientCollections: GetClientCollectionsOverviewResponse? = null
    var consumerFavorites: GetConsumerFavoriteListingsResponse? = null
    var consumerComments: GetConsumerCommentListingsResponse? = null
    var consumerNotInterested: GetConsumerNotInterestedListingsResponse? = null
    var consumerCollections: GetConsumerCollectionsOverviewResponse? = null
    var savedBuildings: TranslationLoadSavedBuildingsResponse? = null
    /**
     * Typed Any, so whatever arrives for the recently viewed section can be stored here. Only a
     * RecentlyViewedListingCardsResponse gets through recentlyViewed().
     */
    var recentlyViewed: Any? = null

    /**
     * A value of any other type reads as null, just like a failed section, instead of throwing a
     * ClassCastException.
     */
    override fun recentlyViewed() = recentlyViewed as? RecentlyViewedListingCardsResponse
    /**
     * Only these six are overridden here. The other fields are read as plain properties.
     */
    override fun clientNotInterested() = clientNotInterested
    override fun consumerNotInterested() = consumerNotInterested
    override fun clientCollections() = clientCollections
    override fun consumerCollections() = consumerCollections
    override fun savedBuildings() = savedBuildings
}
