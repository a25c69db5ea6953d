/*
 * Reply to an archive call, holding only a nullable status that stays null until set or decoded.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ArchiveContactResponse : Model<ArchiveContactResponse>(serializer()), JavaIoSerializable {

	var status:ResponseStatus? = null

	@Suppress("unused")
	companion object
}
