/*
 * Holds the criteria of a task filter query as mutable, nullable properties that all default to
 * null, so a no-argument instance has every field unset and a caller fills in only what it needs.
 * The class passes its own generated kotlinx serializer to the Model base and also implements
 * JavaIoSerializable.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import apiv3.gen.common.application.ResourceType
import apiv3.gen.tasks.tasks.api.TaskAttachmentResourceType
import apiv3.gen.tasks.tasks.api.TaskConsumerService
import apiv3.gen.tasks.tasks.api.TaskResourceType
import apiv3.gen.tasks.tasks.constants.TaskType

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

/**
 * The annotation makes the serialization plugin generate serializer(), which the constructor
 * passes to Model; without it that call would not compile.
 */
@Serializable
class TasksFilterQuery(
  var assignedTo: AssignedToFilter? = null,
  var attachmentIds: List<String>? = null,
  var attachmentTypes: List<ResourceType?>? = null,
  var attachmentsV2Ids: List<String>? = null,
  var attachmentsV2Types: List<TaskAttachmentResourceType?>? = null,
  var completed: Boolean? = null,
  var consumerService: List<TaskConsumerService?>? = null,
  var dueDate: DateRange? = null,
  var dueDatePresence: Boolean? = null,
  var excludeSharedTasks: Boolean? = null,
  var includeAllTasksWithoutProducedEvents: Boolean? = null,
  var includeDeleted: Boolean? = null,
  var includeResourceTypeNone: Boolean? = null,
  var primaryResourceIds: List<String>? = null,
  var primaryResourceTypes: List<ResourceType?>? = null,
  var resourceIds: List<String>? = null,
  var resourceType: TaskResourceType? = null,
  var resourceTypes: List<ResourceType?>? = null,
  var taskIds: List<String>? = null,
  var type: TaskType? = null,
  var types: List<TaskType?>? = null,
  var v2: Boolean? = null
) : Model<TasksFilterQuery>(serializer()), JavaIoSerializable {

  /**
   * An explicit companion gives extension functions a target; the plugin places serializer() on
   * it.
   */
  companion object
}
