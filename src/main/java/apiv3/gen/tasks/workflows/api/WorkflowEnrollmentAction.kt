/*
 * Holds one workflow enrollment action as a serializable data model. Every property is nullable
 * and defaults to null, so fields absent from the input stay null. The class hands its
 * plugin-generated serializer to the Model base and also implements JavaIoSerializable. The
 * per-action configuration objects sit side by side as separate optional fields.
 */
package apiv3.gen.tasks.workflows.api

import apiv3.Model
import apiv3.gen.contactemail.api.MessageTemplate
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class WorkflowEnrollmentAction :
    Model<WorkflowEnrollmentAction>(serializer()), JavaIoSerializable {

  var actionType: WorkflowActionType? = null

  var completedAt: Long? = null

  var contactResourceConfiguration: WorkflowActionContactResourceConfiguration? = null

  var createTaskConfiguration: WorkflowActionCreateTaskConfiguration? = null

  var enrollWorkflowConfiguration: WorkflowActionEnrollWorkflowConfiguration? = null

  var enrollmentMetadata: EnrollmentMetadata? = null

  var id: String? = null

  var importantEventConfiguration: WorkflowActionImportantEventConfiguration? = null

  var messageTemplate: MessageTemplate? = null

  var metadata: EnrollmentActionMetadata? = null

  var pauseEnrollmentConfiguration: WorkflowActionPauseEnrollmentConfiguration? = null

  var pushNotificationConfiguration: WorkflowActionPushNotificationConfiguration? = null

  var scheduledFor: Long? = null

  var schedulingStatus: EnrollmentActionSchedulingStatus? = null

  var sendMessageConfiguration: WorkflowActionSendMessageConfiguration? = null

  var title: String? = null

  var triggerType: WorkflowActionTriggerType? = null

  var triggerTypeConfiguration: WorkflowActionTriggerTypeConfiguration? = null

  /**
   * The serialization plugin places serializer() on this declared companion, and the superclass
   * constructor call at the top of the class relies on it.
   */
  companion object
}
