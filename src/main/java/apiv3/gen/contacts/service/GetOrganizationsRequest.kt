/*
 * Request body for listing organizations. It is serialized with kotlinx.serialization under the
 * key named in each @SerialName, and every field is optional and defaults to null. Both id lists
 * go through IdListSerializer. Each entry of order is handled by the GetOrganizationsOrder code
 * serializer, so individual entries may be null.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.contacts.api.contact.GetOrganizationsOrder
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.IdListSerializer
import utils.JavaIoSerializable

@Serializable
class GetOrganizationsRequest(

    @SerialName("ids")
    @Serializable(with = IdListSerializer::class)
    var ids: List<String>? = null,

    @SerialName("idsNot")
    @Serializable(with = IdListSerializer::class)
    var idsNot: List<String>? = null,

    @SerialName("order")
    var order: List<@Serializable(with = GetOrganizationsOrder.CodeLookup.CodeSerializer::class) GetOrganizationsOrder?>? = null,

    @SerialName("page")
    var page: Int? = null,

    @SerialName("pageSize")
    var pageSize: Int? = null,

    @SerialName("personId")
    var personID: String? = null,

    @SerialName("query")
    var query: String? = null,

    @SerialName("roles")
    var roles: List<Role>? = null,

    @SerialName("userId")
    var userID: String? = null

) : Model<GetOrganizationsRequest>(GetOrganizationsRequest.serializer()), JavaIoSerializable
