/*
 * Holds the parameters of a feed query as a serializable model. Every field is nullable and starts
 * as null, so a caller sets only the filters it needs. Fields can be set directly or through the
 * setter methods below, which assign without any checks. The class passes its own plugin-generated
 * serializer to Model and also implements JavaIoSerializable.
 */
package apiv3.gen.feed.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetFeedRequest : Model<GetFeedRequest>(serializer()), JavaIoSerializable {
  @JvmField
  var endDateTime: Long? = null
  @JvmField
  var endId: String? = null
  @JvmField
  var experiments: List<String>? = null
  @JvmField
  var feedCategory: FeedCategory? = null
  @JvmField
  var feedId: String? = null
  @JvmField
  var feedIds: List<String>? = null
  @JvmField
  var filterGroups: List<ActivityFilterGroup>? = null
  @JvmField
  var limit: Int? = null
  @JvmField
  var metadataOnly: Boolean? = null
  @JvmField
  var payloadSize: PayloadSize? = null
  @JvmField
  var roles: List<Role>? = null
  @JvmField
  var startDateTime: Long? = null
  @JvmField
  var startId: String? = null
  @JvmField
  var userId: String? = null
  @JvmField
  var userType: UserType? = null
  /**
   * Values in this map may be null, so a key can be present while its UserType is absent.
   */
  @JvmField
  var userTypeOverrides: Map<String, UserType?>? = null

 /**
  * Only some fields have setters; the rest are assigned directly through their public fields.
  */
 public fun setEndId(endId: String?): Unit {
  this.endId = endId
 }

 public fun setFeedCategory(feedCategory: FeedCategory?): Unit {
  this.feedCategory = feedCategory
 }

 public fun setFeedId(feedId: String?): Unit {
  this.feedId = feedId
 }

 public fun setFilterGroups(filterGroups: List<ActivityFilterGroup>?): Unit {
  this.filterGroups = filterGroups
 }

 public fun setLimit(limit: Int?): Unit {
  this.limit = limit
 }

 public fun setPayloadSize(payloadSize: PayloadSize?): Unit {
  this.payloadSize = payloadSize
 }

 public fun setUserID(userId: String?): Unit {
  this.userId = userId
 }

 public companion object
}
