package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so fields missing from the input stay null.
 */
@Serializable
class ActionCustomization : Model<ActionCustomization>(serializer()), JavaIoSerializable {
    /** Customized action definition  */
    var customAction: WorkflowAction? = null
    /** Whether to skip the action execution  */
    var skip: Boolean? = null
    /** ID of the customized workflow action  */
    var workflowActionId: String? = null
}
