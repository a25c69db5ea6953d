package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.contacts.api.contact.GetContactTagsOrder
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

/**
 * Request to list and search contact tags.
 */
@Serializable
public class GetContactTagsRequest(
    /** The list of experiments. */
    @Serializable(with = StringListSerializer::class)
    public var experiments: List<String>? = null,
    /** The list of contact tag ids to retrieve. */
    @Serializable(with = StringListSerializer::class)
    public var ids: List<String>? = null,
    /** Optionally exclude these ids from the listing. */
    @Serializable(with = StringListSerializer::class)
    public var idsNot: List<String>? = null,
    /** The order of the contact tag list. */
    public var order: List<GetContactTagsOrder?>? = null,
    /** Specifies which page of the list to retrieve. */
    public var page: Int? = null,
    /** The number of results. */
    public var pageSize: Int? = null,
    /** The id of the person. */
    @SerialName("personId")
    public var personID: String? = null,
    /** A filter string to find tags. */
    public var query: String? = null,
    /** The list of role constraints. */
    public var roles: List<Role>? = null,
    /** The id of the user. */
    @SerialName("userId")
    public var userID: String? = null,
) : Model<GetContactTagsRequest>(serializer()),
    JavaIoSerializable
