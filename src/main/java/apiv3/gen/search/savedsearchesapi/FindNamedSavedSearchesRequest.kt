/*
 * Holds the parameters of a named saved-search query as mutable nullable properties, so a caller
 * fills in only the filters, flags and sort it needs and leaves the rest null.
 */
package apiv3.gen.search.savedsearchesapi

import apiv3.Model
import apiv3.gen.savedsearch.savedsearch.SavedSearchSort
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The serializer() generated from this annotation is passed to Model, and the null defaults make
 * each field optional when decoding.
 */
@Serializable
class FindNamedSavedSearchesRequest(
    public var appVersion: String? = null,
    public var boardId: String? = null,
    public var customersUserId: String? = null,
    public var enableGeoAgnostic: Boolean? = null,
    public var excludeLinkedToCollection: Boolean? = null,
    public var experiments: List<String>? = null,
    public var includeDealSummary: Boolean? = null,
    public var includeSharedByUser: Boolean? = null,
    public var includeSharedWithUser: Boolean? = null,
    public var isMobileApp: Boolean? = null,
    public var limit: Int? = null,
    public var skip: Int? = null,
    public var sort: SavedSearchSort? = null,
    public var userId: String? = null,
) : Model<FindNamedSavedSearchesRequest>(serializer()), JavaIoSerializable
