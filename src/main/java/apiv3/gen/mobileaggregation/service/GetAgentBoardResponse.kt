/*
 * Holds a board response, a contacts response and a status as one kotlinx-serializable payload,
 * and hands its own generated serializer to the Model base.
 */
package apiv3.gen.mobileaggregation.service

import apiv3.Model
import apiv3.gen.boards.service.GetBoardResponse
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.service.GetContactsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so a key missing from the input decodes as null instead of
 * failing.
 */
@Serializable
class GetAgentBoardResponse(
    @SerialName(value = "getBoardResponse")
    val getBoardResponse: GetBoardResponse? = null,
    @SerialName(value = "getContactResponse")
    val getContactResponse: GetContactsResponse? = null,
    val status: ResponseStatus? = null
) : Model<GetAgentBoardResponse>(GetAgentBoardResponse.serializer()), JavaIoSerializable {

    companion object {
    }
}
