/*
 * Holds optional contact details for an agent, each a nullable string left null until set, and
 * passes its generated serializer to Model.
 */
package apiv3.gen.contactinfo

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class EnrichedAgentData : Model<EnrichedAgentData>(serializer()), JavaIoSerializable{
	public var contactName: String? = null
	public var email: String? = null
	public var licenseNum: String? = null
	public var mobile: String? = null
	public var phone: String? = null

	public companion object
}
