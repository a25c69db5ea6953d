package apiv3.gen.contactemail.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Represents a message template.
 */
@Serializable
class MessageTemplate(
    /**
     * A list of minimal workflows associated with the message template.
     */
    var associatedWorkflows: List<MinimalWorkflow>? = null,

    /**
     * A list of attachments associated with the message.
     */
    var attachments: List<MessageAttachment>? = null,

    /**
     * The BCC recipient of the template.
     */
    var bcc: String? = null,

    /**
     * The body of the template.
     */
    var body: String? = null,

    /**
     * A list of categories associated with the message template.
     */
    var categories: List<Category>? = null,

    /**
     * The CC recipient of the template.
     */
    var cc: String? = null,

    /**
     * The identifier of the template that this template was cloned from.
     */
    @SerialName("clonedFromId")
    var clonedFromID: String? = null,

    /**
     * The date and time when the message template was created.
     */
    var createdAt: Long? = null,

    /**
     * The date and time when the message template was deleted.
     */
    var deletedAt: Long? = null,

    /**
     * The value indicating if the template is a dependent clone.
     */
    var dependentClone: Boolean? = null,

    /**
     * The value indicating if the template is a global template.
     */
    var globalTemplate: Boolean? = null,

    /**
     * The goal of the message template.
     */
    var goal: String? = null,

    /**
     * The template identifier.
     */
    var id: String? = null,

    /**
     * The date and time when the message template was last used.
     */
    var lastUsedAt: Long? = null,

    /**
     * Metadata of the message template.
     */
    var metadata: MessageTemplateMetadata? = null,

    /**
     * The name of the message template.
     */
    var name: String? = null,

    /**
     * The default recipient of the template.
     */
    var sendTo: String? = null,

    /**
     * The source of the message template.
     */
    var source: MessageTemplateSource? = null,

    /**
     * The subject of the template.
     */
    var subject: String? = null,

    /**
     * The date and time when the message template was last updated.
     */
    var updatedAt: Long? = null,

    /**
     * The count of the usage.
     */
    var usageCount: Int? = null,

    /**
     * The user identifier.
     */
    @SerialName("userId")
    var userID: String? = null,

) : Model<MessageTemplate>(serializer()), JavaIoSerializable
