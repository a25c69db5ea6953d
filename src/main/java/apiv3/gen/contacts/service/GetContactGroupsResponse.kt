/*
 * Response model holding a list of contact Group objects and a ResponseStatus; a null list stays
 * distinct from an empty one.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.group.Group
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetContactGroupsResponse : Model<GetContactGroupsResponse>(GetContactGroupsResponse.serializer()), JavaIoSerializable {
    var groups: List<Group>? = null
    var status: ResponseStatus? = null
}
