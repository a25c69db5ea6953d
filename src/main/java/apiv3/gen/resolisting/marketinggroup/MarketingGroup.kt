/*
 * Carries four nullable display flags for marketing a listing, decoded by kotlinx serialization
 * and handed to Model through its generated serializer.
 */
package apiv3.gen.resolisting.marketinggroup

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MarketingGroup(

    @SerialName("internetAddressDisplayYN")
    var internetAddressDisplayYn: Boolean? = null,

    @SerialName("internetEntireListingDisplayYN")
    var internetEntireListingDisplayYn: Boolean? = null,

    @SerialName("vowAddressDisplayYN")
    var vowAddressDisplayYn: Boolean? = null,

    @SerialName("vowEntireListingDisplayYN")
    var vowEntireListingDisplayYn: Boolean? = null,

) : Model<MarketingGroup>(serializer()), JavaIoSerializable {

    companion object
}
