/*
 * Serializable user record with a nullable display name and user ID, using the same fields and
 * keys as the shared-user model.
 */
package apiv3.gen.collections.queries.collectionsforlistings.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionsForListingsUserModel :
    Model<GetCollectionsForListingsUserModel>(GetCollectionsForListingsUserModel.serializer()),
    JavaIoSerializable {
    var displayName: String? = null
    /**
     * The serialized key is userId.
     */
    @SerialName("userId")
    var userID: String? = null
}
