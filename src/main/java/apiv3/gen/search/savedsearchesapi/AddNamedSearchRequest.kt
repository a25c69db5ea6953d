/*
 * Holds the input of a request for adding a named saved search as a kotlinx-serializable class.
 * Every property is nullable and defaults to null, so a caller can set any subset. The generated
 * serializer is passed to the Model base, and only the search query is encoded through
 * SearchQuerySerializer instead of its default serializer.
 */
package apiv3.gen.search.savedsearchesapi

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.search.search.SearchQuery
import apiv3.serializers.SearchQuerySerializer
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Suppress("SpellCheckingInspection")
@Serializable
public class AddNamedSearchRequest(
    public var appVersion: String? = null,
    public var boardId: String? = null,
    public var clientNotificationFrequency: NotificationFrequency? = null,
    public var customersUserId: String? = null,
    public var experiments: List<String>? = null,
    public var isMobileApp: Boolean? = null,
    public var name: String? = null,
    public var populateInitialResults: Boolean? = null,
    @Serializable(with = SearchQuerySerializer::class) public var search: SearchQuery? = null,
    public var useLocationIds: Boolean? = null,
    public var userId: String? = null,
    public var userNotificationFrequency: NotificationFrequency? = null,
    public var userType: UserType? = null,
    public var userTypeOverrides: Map<String, UserType?>? = null,
): Model<AddNamedSearchRequest>(serializer()), JavaIoSerializable {
  /**
   * Declared empty so extensions can be attached to the companion, which also receives the
   * plugin-generated serializer().
   */
  public companion object
}
