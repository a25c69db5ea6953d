package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.contact.Tag
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * This is the response structure for messages sent to the service to retrieve contact tag.
 */
@Serializable
public class GetContactTagResponse(
    /** The response status. */
    public var status: ResponseStatus? = null,
    /** The retrieved contact tag. */
    public var tag: Tag? = null,
) : Model<GetContactTagResponse>(serializer()),
    JavaIoSerializable
