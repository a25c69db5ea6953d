/*
 * Holds one work order instance as a mutable, kotlinx-serializable record whose fields are all
 * nullable and default to null, so a payload missing some keys still decodes. It passes its
 * generated serializer to the Model base class and also implements JavaIoSerializable.
 */
package apiv3.gen.sdworkorder.workordermodels

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Four ID fields keep the ID spelling in Kotlin but use Id or Uuid JSON keys through SerialName,
 * so workOrderInstanceID is read and written as workOrderInstanceId. The category field goes
 * through WorkOrderCategory.CodeLookup.Serializer instead of the default serializer.
 */
@Serializable
class WorkOrderInstance(
    var assignee: Person? = null,
    var attachments: List<Attachment>? = null,
    var attributes: List<Attribute>? = null,
    @Serializable(with = WorkOrderCategory.CodeLookup.Serializer::class)
    var category: WorkOrderCategory? = null,
    var collaborators: List<Collaborator>? = null,
    var customer: Person? = null,
    var description: String? = null,
    var dueAt: Long? = null,
    var geo: String? = null,
    var metadata: WorkOrderInstanceMetadata? = null,
    var name: String? = null,
    var orderID: String? = null,
    var originatingDefinitionSku: String? = null,
    @SerialName("parentInstanceId")
    var parentInstanceID: String? = null,
    var paymentDetails: PaymentDetails? = null,
    var statusDetails: WorkOrderInstanceStatusDetails? = null,
    var tags: List<String>? = null,
    var workFlowSummary: WorkFlowSummary? = null,
    @SerialName("workOrderDefinitionId")
    var workOrderDefinitionID: String? = null,
    @SerialName("workOrderDefinitionUuid")
    var workOrderDefinitionUUID: String? = null,
    @SerialName("workOrderInstanceId")
    var workOrderInstanceID: String? = null,
    @SerialName("workflowDefinitionId")
    var workflowDefinitionID: String? = null
) : Model<WorkOrderInstance>(WorkOrderInstance.serializer()), JavaIoSerializable {
    /**
     * Empty, but it lets extension functions be declared on WorkOrderInstance.Companion.
     */
    companion object
}
