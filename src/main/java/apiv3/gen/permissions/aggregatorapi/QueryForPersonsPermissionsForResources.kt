/*
 * Carries the inputs of a permissions query as a kotlinx-serializable model that passes its own
 * serializer to Model and can also be Java-serialized. Every property starts as null, so a caller
 * sets only the fields it needs.
 */
package apiv3.gen.permissions.aggregatorapi

import apiv3.Model
import apiv3.gen.common.application.ResourceType
import apiv3.gen.permissions.permissionsaclapi.Capability
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class QueryForPersonsPermissionsForResources : Model<QueryForPersonsPermissionsForResources>(serializer()), JavaIoSerializable {
    /**
     * Elements are nullable, so a decoded set can hold null entries next to real capabilities.
     */
    public var capabilitiesAllOf: Set<Capability?>? = null

    public var capabilitiesAnyOf: Set<Capability?>? = null

    public var personIds: Set<String>? = null

    public var resourceIds: Set<String>? = null

    public var resourceType: ResourceType? = null

    /**
     * The wire key is spelled with "Id" and the Kotlin property with "ID", so renaming either side
     * breaks the JSON mapping.
     */
    @SerialName("teamIdForFilteringScopedResourceTypes")
    public var teamIDForFilteringScopedResourceTypes: String? = null

    @SerialName("teamIdForPeopleTeamEnrich")
    public var teamIDForPeopleTeamEnrich: String? = null

    public var usePersonIdsFromPeopleTeamEnrich: Boolean? = null

    public var wildcardObjectCapabilitiesAnyOf: Set<Capability?>? = null

    public companion object
}
