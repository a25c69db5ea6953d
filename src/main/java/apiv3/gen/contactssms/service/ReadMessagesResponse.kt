/*
 * Serializable response holding only an optional status, which stays null until it is set or
 * decoded.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ReadMessagesResponse : Model<ReadMessagesResponse>(ReadMessagesResponse.serializer()), JavaIoSerializable {
		@JvmField
		var status: ResponseStatus? = null
}
