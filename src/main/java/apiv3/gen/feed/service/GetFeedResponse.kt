/*
 * Holds a feed query's result as a serializable model: the activity elements, start and end ids, a
 * lastInteractedAt value and a response status, all null until filled.
 */
package apiv3.gen.feed.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.feed.models.ActivityElement
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetFeedResponse : Model<GetFeedResponse>(serializer()), JavaIoSerializable {
  @JvmField
  var activities: List<ActivityElement>? = null
  @JvmField
  var endId: String? = null
  @JvmField
  var lastInteractedAt: Long? = null
  @JvmField
  var startId: String? = null
  @JvmField
  var status: ResponseStatus? = null

 /**
  * Only activities and endId have getters; other fields are read directly.
  */
 public fun getActivities(): List<ActivityElement>? = activities

 public fun getEndId(): String? = endId

 public companion object
}
