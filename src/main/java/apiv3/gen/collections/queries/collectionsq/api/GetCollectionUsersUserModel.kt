/*
 * Describes a collection user: who added them and when, plus optional contact, person and
 * invitation details, each nullable and serialized through the Model base.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import apiv3.gen.collections.common.collectionsapi.CollectionUserInvitation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionUsersUserModel : Model<GetCollectionUsersUserModel>, JavaIoSerializable {

    constructor() : super(serializer()) {
    }

    var addedAt: Long? = null

    /**
     * Serialized under the key addedByUserId, while the Kotlin property keeps the capitalised ID.
     */
    @SerialName("addedByUserId")
    var addedByUserID: String? = null

    var contact: GetCollectionUsersContactModel? = null

    var invitation: CollectionUserInvitation? = null

    var person: GetCollectionUsersPersonModel? = null

    /**
     * Uses the same key mapping as addedByUserID, so the key is userId.
     */
    @SerialName("userId")
    var userID: String? = null
}
