/*
 * Holds one task record as a mutable set of nullable properties that kotlinx.serialization maps to
 * and from named keys. Every property defaults to null, so a key missing from the input leaves
 * that property null instead of failing decoding.
 */
package apiv3.gen.tasks.tasks.api

import apiv3.Model
import apiv3.gen.apexproxy.apexproxycommon.SettlementAgent
import apiv3.gen.common.application.ResourceRef
import apiv3.gen.tasks.tasks.constants.TaskType
import apiv3.gen.tasks.workflows.api.Workflow
import apiv3.gen.tasks.workflows.api.WorkflowAction
import apiv3.gen.tasks.workflows.api.WorkflowEnrollmentAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * TaskV2.serializer() is the plugin-generated serializer for this class, and it is passed to the
 * Model base constructor.
 */
@Serializable
class TaskV2 : Model<TaskV2>(TaskV2.serializer()), JavaIoSerializable {
    /**
     * The key keeps the "Id" spelling while the property uses "ID"; completedByID and
     * workflowEnrollmentActionID are mapped the same way.
     */
    @SerialName("assignedToId")
    var assignedToID: String? = null

    var assignee: ShallowPerson? = null

    var attachments: MutableList<ResourceRef>? = null

    /**
     * This list is separate from attachments and holds a different element type; nothing here
     * keeps the two lists in step.
     */
    var attachmentsV2: MutableList<TaskAttachmentResourceRef>? = null

    var completed: Boolean? = null

    var completedAt: Long? = null

    @SerialName("completedById")
    var completedByID: String? = null

    var description: String? = null

    var dueAt: Long? = null

    var enrollmentAction: WorkflowEnrollmentAction? = null

    var escrowOfficer: SettlementAgent? = null

    var id: String? = null

    var isCompleteLocked: Boolean? = null

    var metadata: TaskMetadata? = null

    var primaryResources: MutableList<ResourceRef>? = null

    var teammatesWithTasks: MutableList<ShallowPerson>? = null

    var title: String? = null

    var type: TaskType? = null

    var workflow: Workflow? = null

    var workflowAction: WorkflowAction? = null

    @SerialName("workflowEnrollmentActionId")
    var workflowEnrollmentActionID: String? = null

}
