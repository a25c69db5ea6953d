/*
 * Serializable model for a push-notification workflow action that passes its generated serializer
 * to the Model base; all fields are nullable and default to null.
 */
package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class WorkflowActionPushNotificationConfiguration :
    Model<WorkflowActionPushNotificationConfiguration>(WorkflowActionPushNotificationConfiguration.serializer()),
    JavaIoSerializable {

    @JvmField
    var message: String? = null

    /**
     * Raw string; nothing here parses it or checks it against timezone.
     */
    @JvmField
    var scheduleAtTime: String? = null

    @JvmField
    var timezone: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var userIds: List<String>? = null
}
