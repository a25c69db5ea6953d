/*
 * Holds the inputs of a matches-collections query and serializes through the serializer passed to
 * Model, also marked JavaIoSerializable. All fields are private and nullable. Only the deal ID and
 * the per-collection listing count have setters, so the other fields stay null unless
 * deserialization fills them.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.matches

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetMatchesCollectionsRequest : Model<GetMatchesCollectionsRequest>(serializer()), JavaIoSerializable {

    private var dealId: String? = null

    private var experiments: List<String>? = null

    private var numListingsPerCollection: Int? = null

    fun setDealId(dealId: String?) {
        this@GetMatchesCollectionsRequest.dealId = dealId
    }

    fun setNumListingsPerCollection(numListingsPerCollection: Int?) {
        this@GetMatchesCollectionsRequest.numListingsPerCollection = numListingsPerCollection
    }

    private var roles: List<Role>? = null

    private var userId: String? = null

    private var userType: UserType? = null

    /**
     * A key may map to an explicit null UserType, which is distinct from a key that is missing.
     */
    private var userTypeOverrides: Map<String, UserType?>? = null
}
