/*
 * Holds one attachment record for serialization, with every field nullable and defaulting to null,
 * so a field left out of the input simply stays unset.
 */
package apiv3.gen.contactssms.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class Attachment : Model<Attachment>(serializer()), JavaIoSerializable {
    public var conversationId: String? = null
    public var createdAt: Long? = null
    public var externalAttachmentId: String? = null
    public var fileName: String? = null
    public var id: String? = null
    public var mimeType: String? = null
    public var size: Int? = null
    /**
     * Status is read and written as its integer value, not the enum name, through the serializer
     * defined in AttachmentStatus.
     */
    @Serializable(with = AttachmentStatus.ValueLookup.ValueSerializer::class)
    public var status: AttachmentStatus? = null
    public var updatedAt: Long? = null
    public var url: String? = null
    public var userId: String? = null
}
