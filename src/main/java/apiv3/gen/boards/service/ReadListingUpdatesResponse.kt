/*
 * Answers a listing-updates read with only a nullable ResponseStatus, serialized through the Model
 * base.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ReadListingUpdatesResponse(
    var status: ResponseStatus? = null,
) : Model<ReadListingUpdatesResponse>(serializer()), JavaIoSerializable {}
