/*
 * Describes one collection of matched listings: its ID, name, listings and two counts. It
 * serializes like the other models. Fields are private and can only be read through getters, which
 * return null when unset, so values arrive through deserialization.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.matches

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MatchesCollection : Model<MatchesCollection>(serializer()), JavaIoSerializable {
    private var collectionId: String? = null
    private var collectionName: String? = null
    private var listings: List<MatchesListing>? = null
    /**
     * Neither count is computed from listings here; both are stored as received.
     */
    private var totalNewMatches: Int? = null
    private var totalResults: Int? = null

    fun getCollectionId() = collectionId

    fun getCollectionName() = collectionName

    fun getListings() = listings

    fun getTotalResults() = totalResults

    fun getTotalNewMatches() = totalNewMatches
}
