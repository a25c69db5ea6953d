/*
 * Holds the settings for a workflow action that sends a message: recipient account, template or
 * literal subject and body, attachments, scheduling and related record ids. Every property is a
 * nullable var defaulting to null, and the class is both kotlinx-serializable and
 * java.io-serializable.
 */
package apiv3.gen.tasks.workflows.api

import apiv3.Model
import apiv3.gen.contactemail.api.MessageAttachment
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * serializer() is the serializer generated for this class by the kotlinx plugin, passed to the
 * Model base constructor. Because every property has a default, input that omits a field decodes
 * with that field left null.
 */
@Serializable
public class WorkflowActionSendMessageConfiguration : Model<WorkflowActionSendMessageConfiguration>(serializer()), JavaIoSerializable {

    public var accountEmail: String? = null
    public var accountId: String? = null
    public var assignToUserId: String? = null
    public var attachments: List<MessageAttachment>? = null
    public var autoSend: Boolean? = null
    public var body: String? = null
    public var description: String? = null
    public var includeSignature: Boolean? = null
    public var listingId: String? = null
    public var listingReportId: String? = null
    public var marketReportId: String? = null
    public var messageId: String? = null
    public var messageTemplateId: String? = null
    public var openHouseCheckInId: String? = null
    public var sendAtTime: String? = null
    public var subject: String? = null
    public var timezone: String? = null
    public var title: String? = null

    public companion object
}
