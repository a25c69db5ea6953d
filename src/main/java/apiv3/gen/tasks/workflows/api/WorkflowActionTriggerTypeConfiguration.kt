package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field is nullable with a null default, so a payload may leave out any of them and still
 * decode.
 */
@Serializable
class WorkflowActionTriggerTypeConfiguration(
  var delay: Int? = null,

  var exactDate: Long? = null,

  var exactDateNonRecurring: Long? = null,

  /**
   * The name of the hook that will trigger this action.
   */
  var hookEventName: String? = null,

  var hookRequired: Boolean? = null,

  var manualHook: Boolean? = null,

  var processOnce: Boolean? = null,

  /**
   * The name of the resource trigger that will trigger this action.
   */
  var resourceTriggerName: String? = null
) : Model<WorkflowActionTriggerTypeConfiguration>(serializer()), JavaIoSerializable {

  companion object;
}
