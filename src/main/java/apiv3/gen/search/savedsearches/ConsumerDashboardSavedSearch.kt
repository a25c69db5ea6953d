package apiv3.gen.search.savedsearches

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so kotlinx.serialization treats each as optional and decodes a
 * body that leaves any of them out.
 */
@Serializable
public class ConsumerDashboardSavedSearch : Model<ConsumerDashboardSavedSearch>(serializer()), JavaIoSerializable {
    /**
     * Found [SavedSearchResult]s
     */
    public var listings: List<SavedSearchResult>? = null
    /**
     * Saved search id
     */
    public var savedSearchId: String? = null
    /**
     * Name of the saved search
     */
    public var savedSearchName: String? = null
    /**
     * Total listings of the saved search
     */
    public var totalListings: Int? = null
    /**
     * Number of new matches of the saved search
     */
    public var totalNewMatches: Int? = null

    public companion object
}
