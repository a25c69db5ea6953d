/*
 * Serializable reference to a group by external ID and type; the ID uses the JSON key
 * groupExternalId, and the type is written as its numeric code.
 */
package apiv3.gen.authz.groups.group.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GroupRefExternal(@SerialName("groupExternalId") var groupExternalID: String? = null,

                       @Serializable(GroupType.CodeLookup.Serializer::class) var groupType: GroupType? = null

) : Model<GroupRefExternal>(Companion.serializer()), JavaIoSerializable
