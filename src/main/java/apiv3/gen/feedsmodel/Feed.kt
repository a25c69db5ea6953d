package apiv3.gen.feedsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so any field missing from the payload decodes as null.
 */
@Serializable
@SuppressWarnings("all")
class Feed : Model<Feed>(Companion.serializer()), JavaIoSerializable {
  /**
   * The list of aggregated groups of FeedItems.
   */
  var aggregatedItems: List<List<FeedItem>>? = null

  /**
   * The timestamp the feed was created.
   */
  var createdAt: Long? = null

  /**
   * The resource id for the feed.
   */
  var feedResourceId: String? = null

  /**
   * Type of the feed.
   */
  @Serializable(with = FeedType.FeedTypeLookup.FeedTypeSerializer::class)
  var feedType: FeedType? = null

  /**
   * The list of main FeedItems.
   */
  var items: List<FeedItem>? = null

  /**
   * The timestamp the feed was last accessed.
   */
  var lastAccessedAt: Long? = null

  /**
   * Must stay: the superclass call relies on Companion.serializer().
   */
  companion object
}
