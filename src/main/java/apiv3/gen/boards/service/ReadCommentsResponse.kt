/*
 * Holds only a nullable response status, serialized through Model with the generated serializer.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ReadCommentsResponse (
    var status: ResponseStatus? = null
): Model<ReadCommentsResponse>(serializer()) , JavaIoSerializable
