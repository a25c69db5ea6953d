package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.contact.Tag
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

/**
 * This is the response structure for messages sent to the service in order to retrieve contact
 * tags.
 */
@Serializable
public class GetContactTagsResponse(
    /** The default tags. */
    @Serializable(with = StringListSerializer::class)
    public var defaultTags: List<String>? = null,
    /** The response status. */
    public var status: ResponseStatus? = null,
    /** The list of contact tags. */
    public var tags: List<Tag>? = null,
    /** The total number of contact tag records. */
    public var total: Int? = null,
) : Model<GetContactTagsResponse>(serializer()),
    JavaIoSerializable
