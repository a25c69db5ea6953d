/*
 * Pairs a user ID with optional contact and person details for a shared collaborator, reusing the
 * person model from the same package; any of the three stays null when absent.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionUsersSharedCollaboratorModel : Model<GetCollectionUsersSharedCollaboratorModel>,
    JavaIoSerializable {

    constructor() : super(serializer()) {
    }

    var contact: GetCollectionUsersContactModel? = null

    var person: GetCollectionUsersPersonModel? = null

    /**
     * The Kotlin name is userID, but the field is read and written under the key userId.
     */
    @SerialName("userId")
    var userID: String? = null
}
