/*
 * Response to contact deletion carrying only a status, null by default, serialized via its
 * generated serializer.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class DeleteContactResponse(var status: ResponseStatus? = null) :
    Model<DeleteContactResponse>(serializer()), JavaIoSerializable {

    companion object
}
