/*
 * Holds one collection invitation's invitee email, status and status change time, all optional and
 * serializable.
 */
package apiv3.gen.collections.common.collectionsapi

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CollectionUserInvitation: Model<CollectionUserInvitation>(serializer()), JavaIoSerializable {

    companion object

    var inviteeEmail: String? = null

    /**
     * Status travels as its integer code, e.g. 2 for ACCEPTED.
     */
    @Serializable(with= CollectionUserInvitationStatus.ValueLookup.CodeSerializer::class)
    var status: CollectionUserInvitationStatus? = null

    var statusUpdatedAt: Long? = null

}
