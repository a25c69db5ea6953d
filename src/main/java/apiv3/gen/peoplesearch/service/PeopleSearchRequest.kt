/*
 * Holds the criteria of a people search as mutable nullable fields that kotlinx serialization
 * reads and writes through the Model base class, which receives this class's generated serializer.
 * Lists of strings and enum values use their own serializers, and orderBy is sent as an integer
 * code.
 */
package apiv3.gen.peoplesearch.service

import apiv3.Model
import apiv3.gen.agentintelligence.models.EntityType
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

@Serializable
class PeopleSearchRequest : Model<PeopleSearchRequest>(serializer()), JavaIoSerializable {
    var agentListingCriteria: AgentListingCriteria? = null
    @Serializable(with = StringListSerializer::class)
    var companies: List<String?>? = null
    @Serializable(with = StringListSerializer::class)
    var displayNames: List<String?>? = null
    var entityTypes: List<@Serializable(with = EntityType.Lookup.Serializer::class) EntityType?>? = null
    @Serializable(with = StringListSerializer::class)
    var geos: List<String?>? = null
    var num: Int? = null
    var officeId: String? = null
    @Serializable(with = StringListSerializer::class)
    var officeLocations: List<String?>? = null
    /**
     * An unrecognised incoming order code leaves orderBy null.
     */
    @Serializable(with = OrderBy.CodeLookup.Serializer::class)
    var orderBy: OrderBy? = null
    var profileTypes: List<@Serializable(with = ProfileType.Lookup.Serializer::class) ProfileType?>? = null
    var searchAgentListings: Boolean? = null
    var start: Int? = null
    var userId: String? = null

    companion object
}
