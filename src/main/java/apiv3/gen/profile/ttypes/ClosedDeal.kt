/*
 * Pairs an optional embedded Listing with a listing ID, two Boolean flags and a price override,
 * all nullable and null by default.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import apiv3.gen.listing.Listing
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ClosedDeal : Model<ClosedDeal>(serializer()), JavaIoSerializable {
    var disableLink: Boolean? = null
    var hidePrice: Boolean? = null
    var inlineListing: Listing? = null
    /**
     * Uses the key listingIdSHA when serialized, not the property name.
     */
    @SerialName("listingIdSHA")
    var listingIDSHA: String? = null
    var priceOverride: Double? = null

    companion object
    
}
