/*
 * Groups one deal's id, name, listing, stage and type with an owner AgentCard and a list of agent
 * cards; every field is nullable and starts null.
 */
package apiv3.gen.tmclients.dealsmodelclient

import apiv3.Model
import apiv3.gen.deals.constants.DealType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealAsClient : Model<DealAsClient>(Companion.serializer()), JavaIoSerializable {
    var agents: List<AgentCard>? = null
    var id: String? = null
    var listing: Listing? = null
    var name: String? = null
    var owner: AgentCard? = null
    var stage: Stage? = null
    var type: DealType? = null

    companion object
}
