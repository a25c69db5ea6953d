/*
 * Holds the reply to a request marking feed items seen: ids not updated plus a status, both null
 * until set or decoded.
 */
package apiv3.gen.feeds.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
@SuppressWarnings("all")
internal class UpdateFeedItemsSeenResponse : Model<UpdateFeedItemsSeenResponse>(Companion.serializer()),
    JavaIoSerializable {
  /**
   * the ids of the feed-items that were <b>NOT</b> updated.
   */
  var notUpdatedIds: List<String>? = null

  var status: ResponseStatus? = null

  /**
   * Left empty so the serialization plugin adds serializer() here, which the superclass
   * constructor call relies on.
   */
  companion object
}
