/*
 * Serializable record of one listing: an ID and a review stage, both null unless set or present in
 * decoded data.
 */
package apiv3.gen.collections.queries.collectionsforlistings.api

import apiv3.Model
import apiv3.gen.collections.common.collectionsapi.CollectionListingReviewStage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionsForListingsListingModel :
    Model<GetCollectionsForListingsListingModel>(GetCollectionsForListingsListingModel.serializer()),
    JavaIoSerializable {
    /**
     * Encoded and decoded under the key listingId, not under the property name.
     */
    @SerialName("listingId")
    var listingID: String? = null
    var reviewStage: CollectionListingReviewStage? = null
}
