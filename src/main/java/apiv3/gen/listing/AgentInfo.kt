/*
 * Holds an agent's contact details, serialized with kotlinx.serialization through the Model base.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All fields default to null, so input may omit any.
 */
@Serializable()
class AgentInfo(
    var company: String? = null,
    var contactType: String? = null,
    var email: String? = null,
    var name: String? = null,
    var phone: String? = null,
) : Model<AgentInfo>(serializer()),
                           JavaIoSerializable {

    public companion object {

    }

}
