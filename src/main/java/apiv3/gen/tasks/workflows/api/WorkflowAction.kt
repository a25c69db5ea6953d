/*
 * Holds one workflow action as a mutable model that kotlinx.serialization can encode and decode,
 * and that also implements JavaIoSerializable. Every property is nullable and starts as null, so a
 * field missing from the input stays null. The nested configuration objects sit beside actionType
 * and triggerType, and this class does nothing to tie any one of them to a given type. The
 * generated serializer is handed to the Model base class at construction.
 */
package apiv3.gen.tasks.workflows.api

import apiv3.Model
import apiv3.gen.contactemail.api.MessageTemplate
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class WorkflowAction : Model<WorkflowAction>(WorkflowAction.serializer()), JavaIoSerializable {
    public var actionResources: ActionResources? = null
    public var actionType: WorkflowActionType? = null
    public var configuration: String? = null
    public var contactResourceConfiguration: WorkflowActionContactResourceConfiguration? =
        null
    public var createTaskConfiguration: WorkflowActionCreateTaskConfiguration? = null
    public var enrollWorkflowConfiguration: WorkflowActionEnrollWorkflowConfiguration? =
        null
    public var id: String? = null
    public var importantEventConfiguration: WorkflowActionImportantEventConfiguration? =
        null
    public var messageTemplate: MessageTemplate? = null
    public var pauseEnrollmentConfiguration: WorkflowActionPauseEnrollmentConfiguration? =
        null
    public var pushNotificationConfiguration: WorkflowActionPushNotificationConfiguration? =
        null
    public var sendMessageConfiguration: WorkflowActionSendMessageConfiguration? = null
    public var sortOrder: Int? = null
    public var title: String? = null
    public var triggerType: WorkflowActionTriggerType? = null
    public var triggerTypeConfiguration: WorkflowActionTriggerTypeConfiguration? = null

    /**
     * The serialization plugin adds serializer() to this companion, which is what the Model
     * constructor call above uses.
     */
    public companion object {
    }
}
