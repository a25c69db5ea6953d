/*
 * Carries only an optional ResponseStatus for an unarchive call, which is null when none is set.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UnarchiveContactResponse(
    var status: ResponseStatus? = null
) : Model<UnarchiveContactResponse>(UnarchiveContactResponse.serializer()), JavaIoSerializable
