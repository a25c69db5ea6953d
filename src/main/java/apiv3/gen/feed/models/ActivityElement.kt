package apiv3.gen.feed.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Feed element
 */
@Serializable
class ActivityElement(
    var activities: List<ActivityGroupElement>? = null,
    var activityId: String? = null,
    var actor: String? = null,
    var createdAt: Long? = null,
    var device: Device? = null,
    var editable: Boolean? = null,
    var markedRead: Boolean? = null,
    var markedSeen: Boolean? = null,
    var noun: Noun? = null,
    var payload: ActivityElementPayload? = null,
    var refGroupId: String? = null,
    var refId: String? = null,
    var title: RenderableCopy? = null,
    var verb: Verb? = null,
) : Model<ActivityElement>(serializer()), JavaIoSerializable
