/*
 * Serializable response with a single optional status field, null by default, passing its
 * serializer to Model.
 */
package apiv3.gen.feed.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteActivityResponse(
    var status: ResponseStatus? = null
): Model<DeleteActivityResponse>(serializer()), JavaIoSerializable
