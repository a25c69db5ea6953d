/*
 * Response model carrying one contact Group and a ResponseStatus; both default to null, so callers
 * must check each before use.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.group.Group
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetContactGroupResponse : Model<GetContactGroupResponse>(GetContactGroupResponse.serializer()), JavaIoSerializable {
    var group: Group? = null
    var status: ResponseStatus? = null
}
