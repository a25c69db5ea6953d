package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Workflow action step whose fields all default to null, so an empty instance is valid and any key
 * absent from the input decodes as null. Nothing here ties actionType or triggerType to a matching
 * configuration field: any mix of them may be set, or none. The generated serializer is handed to
 * the Model base so it serializes this exact type, and JavaIoSerializable lets instances also go
 * through Java serialization.
 */
@Serializable
public class ShallowWorkflowAction(
    /**
     * The enum representing the action taken by the workflow action step
     */
    public var actionType: apiv3.gen.tasks.workflows.api.WorkflowActionType? = null,
    public var configuration: String? = null,
    /**
     * The configuration for a contact resources workflow action step
     */
    public var contactResourceConfiguration: apiv3.gen.tasks.workflows.api.WorkflowActionContactResourceConfiguration? =
        null,
    /**
     * The configuration for a create task workflow action step
     */
    public var createTaskConfiguration: apiv3.gen.tasks.workflows.api.WorkflowActionCreateTaskConfiguration? = null,
    /**
     * The configuration for a enroll workflow action step
     */
    public var enrollWorkflowConfiguration: apiv3.gen.tasks.workflows.api.WorkflowActionEnrollWorkflowConfiguration? =
        null,
    public var id: String? = null,
    /**
     * The configuration for a important Event workflow action step
     */
    public var importantEventConfiguration: apiv3.gen.tasks.workflows.api.WorkflowActionImportantEventConfiguration? =
        null,
    public var messageTemplate: apiv3.gen.contactemail.api.MessageTemplate? = null,
    /**
     * The configuration for a pause Enrollment workflow action step
     */
    public var pauseEnrollmentConfiguration: apiv3.gen.tasks.workflows.api.WorkflowActionPauseEnrollmentConfiguration? =
        null,
    /**
     * The configuration for a push Notification workflow action step
     */
    public var pushNotificationConfiguration: apiv3.gen.tasks.workflows.api.WorkflowActionPushNotificationConfiguration? =
        null,
    /**
     * The configuration for a send Message workflow action step
     */
    public var sendMessageConfiguration: apiv3.gen.tasks.workflows.api.WorkflowActionSendMessageConfiguration? = null,
    public var sortOrder: Int? = null,
    public var title: String? = null,
    public var triggerType: apiv3.gen.tasks.workflows.api.WorkflowActionTriggerType? = null,
    /**
     * The trigger type defintion for a workflow action step
     */
    public var triggerTypeConfiguration: apiv3.gen.tasks.workflows.api.WorkflowActionTriggerTypeConfiguration? = null,
) : Model<ShallowWorkflowAction>(ShallowWorkflowAction.serializer()), JavaIoSerializable
