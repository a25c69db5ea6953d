/*
 * Holds one activity of a grouped feed entry, as listed in ActivityElement.activities, with every
 * field nullable and defaulting to null.
 */
package apiv3.gen.feed.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ActivityGroupElement(
    var activityId: String? = null,
    var actor: String? = null,
    var createdAt: Long? = null,
    var noun: Noun? = null,
    var payload: ActivityElementPayload? = null,
    var refId: String? = null,
    var verb: Verb? = null
) : Model<ActivityGroupElement>(serializer()), JavaIoSerializable
