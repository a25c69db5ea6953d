/*
 * Holds nullable response fields as a kotlinx-serializable model backed by its generated
 * serializer.
 */
package apiv3.gen.commitment.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * SerialName maps boardID to the wire key boardId.
 */
@Serializable
class RequestListingResponse(
    @SerialName("boardId")
    var boardID: String? = null,
    var commitment: Commitment? = null,
    var status: ResponseStatus? = null
) : Model<RequestListingResponse>(serializer()), JavaIoSerializable
