package com.cydevex.compass.clientDashboard.models

import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadSavedBuildingsResponse
import apiv3.gen.clientdashboard.service.RecentlyViewedListingCardsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetClientCollectionsOverviewResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.collections.GetConsumerCollectionsOverviewResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetClientNotInterestedListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetConsumerNotInterestedListingsResponse

/**
 * The answers the dashboard's More section counts from (the whole dashboard's or the More
 * section's own): recently viewed, not interested, collections and saved buildings; null where the
 * request failed.
 */
interface DashboardCounts {
    fun recentlyViewed(): RecentlyViewedListingCardsResponse?
    fun clientNotInterested(): GetClientNotInterestedListingsResponse?
    fun consumerNotInterested(): GetConsumerNotInterestedListingsResponse?
    fun clientCollections(): GetClientCollectionsOverviewResponse?
    fun consumerCollections(): GetConsumerCollectionsOverviewResponse?
    fun savedBuildings(): TranslationLoadSavedBuildingsResponse?
}
