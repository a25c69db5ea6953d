/*
 * Holds the fields of a request to edit a saved search as a kotlinx-serializable model that can
 * also be Java-serialized. Every property is nullable and starts as null, so callers set only the
 * fields they need.
 */
package apiv3.gen.search.savedsearches

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.search.search.SearchQuery
import apiv3.serializers.SearchQuerySerializer
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class EditSavedSearchRequest : Model<EditSavedSearchRequest>(serializer()), JavaIoSerializable {
    /**
     * App version
     */
    public var appVersion: String? = null
    /**
     * Board id
     */
    public var boardId: String? = null
    public var customersUserId: String? = null
    public var experiments: List<String>? = null
    /**
     * If its mobile app
     */
    public var isMobileApp: Boolean? = null
    /**
     * Name of the saved search
     */
    public var name: String? = null
    /**
     * Remove from board
     */
    public var removeFromBoard: Boolean? = null
    /**
     * Saved search id
     */
    public var savedSearchId: String? = null
    /**
     * [SearchQuery] object
     */
    @Serializable(with = SearchQuerySerializer::class)
    public var searchQuery: SearchQuery? = null
    public var useLocationIds: Boolean? = null
    public var userId: String? = null
    /**
     * userType is encoded through UserType.Lookup.Serializer rather than UserType's default
     * serializer.
     */
    @Serializable(with = UserType.Lookup.Serializer::class)
    public var userType: UserType? = null
    /**
     * Map values go through the same lookup serializer as userType and may themselves be null,
     * while the keys stay plain strings.
     */
    public var userTypeOverrides: Map<String, @Serializable(with = UserType.Lookup.Serializer::class) UserType?>? = null

    public companion object
}
