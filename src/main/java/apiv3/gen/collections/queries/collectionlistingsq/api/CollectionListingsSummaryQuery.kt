package apiv3.gen.collections.queries.collectionlistingsq.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All three filters default to null, so a query built with no arguments leaves every filter unset.
 */
@Serializable
class CollectionListingsSummaryQuery
(
    /** Whether to include listings that are pending client review. */
    var includeListingsPendingClientReview: Boolean? = null
    /** Whether to include listings that have comments. */
    ,var includeListingsWithComments: Boolean? = null
    /** Whether to include listings that have tour requests. */
    ,var includeListingsWithTourRequests: Boolean? = null
): Model<CollectionListingsSummaryQuery>(CollectionListingsSummaryQuery.serializer()), JavaIoSerializable
{



}
