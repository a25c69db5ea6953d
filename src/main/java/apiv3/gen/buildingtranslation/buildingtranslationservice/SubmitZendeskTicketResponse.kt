/*
 * Response model for the ticket submission, holding only a nullable status and passing its
 * generated serializer() to the Model base.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SubmitZendeskTicketResponse(
	var status: ResponseStatus? = null
) : Model<SubmitZendeskTicketResponse>(serializer()), JavaIoSerializable {
	companion object
}
