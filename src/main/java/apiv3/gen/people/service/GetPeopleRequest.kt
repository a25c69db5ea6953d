/*
 * Models a people query as a serializable request: filters, inclusion flags, paging through skip
 * and limit, and sorting through orderBy and ascending. Every property defaults to null, so a
 * caller sets only the criteria it needs. The class passes its generated serializer to Model.
 */
package apiv3.gen.people.service

import apiv3.Model
import apiv3.gen.people.models.PersonProfileType
import apiv3.gen.people.models.PersonQueryField
import apiv3.gen.people.models.PersonSortField
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

/**
 * SerialName keeps the wire keys includeArchivedMlsMemberships, includeMlsMemberships and userId,
 * while the Kotlin names spell MLS and ID. String lists use StringListSerializer, and enum fields
 * and elements use their Lookup serializers. Because profileTypes is a Set, repeated types
 * collapse to one.
 */
@Serializable
class GetPeopleRequest(
    var ascending: Boolean? = null,
    @Serializable(with = StringListSerializer::class)
    var emails: List<String>? = null,
    var excludeClosedDeals: Boolean? = null,
    var geography: String? = null,
    @SerialName("includeArchivedMlsMemberships")
    var includeArchivedMLSMemberships: Boolean? = null,
    var includeContactInfo: Boolean? = null,
    var includeInactive: Boolean? = null,
    @SerialName("includeMlsMemberships")
    var includeMLSMemberships: Boolean? = null,
    var includeSeparated: Boolean? = null,
    var isPublic: Boolean? = null,
    var limit: Long? = null,
    @Serializable(with = PersonSortField.Lookup.Serializer::class)
    var orderBy: PersonSortField? = null,
    @Serializable(with = StringListSerializer::class)
    var personIds: List<String>? = null,
    @Serializable(with = StringListSerializer::class)
    var personIdsNot: List<String>? = null,
    var profileTypes: Set<@Serializable(with = PersonProfileType.Lookup.Serializer::class) PersonProfileType?>? = null,
    var queryFields: List<@Serializable(with = PersonQueryField.Lookup.Serializer::class) PersonQueryField?>? = null,
    var roles: List<Role>? = null,
    var skip: Long? = null,
    @Serializable(with = IncludeTeamRoles.ValueLookup.Serializer::class)
    var teamRolesMethod: IncludeTeamRoles? = null,
    var textQuery: String? = null,
    @SerialName("userId")
    var userID: String? = null,
) : Model<GetPeopleRequest>(GetPeopleRequest.serializer()), JavaIoSerializable {

}
