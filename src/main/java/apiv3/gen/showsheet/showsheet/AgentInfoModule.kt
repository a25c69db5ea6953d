/*
 * Holds agent display settings; every field is nullable and stays null unless it is set or
 * deserialized.
 */
package apiv3.gen.showsheet.showsheet

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class AgentInfoModule: Model<AgentInfoModule>(serializer()), JavaIoSerializable {
    var agentIds: List<String>? = null
    var customLogoFileName: String? = null
    var customLogoURL: String? = null
    var isIncluded: Boolean? = null

    companion object
}
