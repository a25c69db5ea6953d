/*
 * Serializable record of a user with an optional display name and user ID; it hands its generated
 * serializer to Model.
 */
package apiv3.gen.collections.queries.collectionsforlistings.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionsForListingsSharedUserFromBTModel :
    Model<GetCollectionsForListingsSharedUserFromBTModel>(GetCollectionsForListingsSharedUserFromBTModel.serializer()),
    JavaIoSerializable {
    var displayName: String? = null
    /**
     * Maps the key userId to this property.
     */
    @SerialName("userId")
    var userID: String? = null
}
