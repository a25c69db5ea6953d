/*
 * Serializable model holding one optional error message, which is null when the data carries none.
 */
package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class WorkflowEnrichError(
  var errorMessage: String? = null
) : Model<WorkflowEnrichError>(serializer()), JavaIoSerializable {

  companion object;
}
