/*
 * Carries counts summarising a collection's listings as a serializable model; every field is
 * nullable and starts null, so an absent count stays null.
 */
package apiv3.gen.collections.queries.collectionlistingsq.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CollectionListingsSummary : Model<CollectionListingsSummary>(CollectionListingsSummary.serializer()), JavaIoSerializable {
    var numListingsPendingClientReview: Int? = null

    var numListingsPerReviewStage: Map<String, Int>? = null

    var numListingsWithComments: Int? = null

    var numListingsWithTourRequests: Int? = null
}
