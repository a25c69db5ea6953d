package apiv3.gen.collections.queries.collectionlistingsq.api

import apiv3.Model
import apiv3.gen.collections.common.collectionsapi.CollectionListingReviewStage
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field is nullable; currentStage is read and written through the stage enum's ValueLookup
 * serializer.
 */
@Serializable
class ReviewStageDetails
(
    @Serializable(with = CollectionListingReviewStage.ValueLookup.CodeSerializer::class)
    var currentStage: CollectionListingReviewStage? = null
    ,var updatedAt: Long? = null
    ,var updatedBy: CollectionListingUser? = null
): Model<ReviewStageDetails>(ReviewStageDetails.serializer()), JavaIoSerializable
{



}
