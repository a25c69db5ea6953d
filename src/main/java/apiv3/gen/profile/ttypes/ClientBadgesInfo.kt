/*
 * Holds a client's counts of listing changes, saved searches and unread comments; every field is
 * nullable and starts null.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ClientBadgesInfo : Model<ClientBadgesInfo>(serializer()), JavaIoSerializable {
    /**
     * Read and written under the key customerId, not under the property name.
     */
    @SerialName("customerId")
    var customerID: String? = null
    var listingsAdded: Int? = null
    var listingsArchived: Int? = null
    var listingsPriceChanged: Int? = null
    var listingsStatusChanged: Int? = null
    var listingsUnarchived: Int? = null
    var savedSearches: Int? = null
    var unreadComments: Int? = null

    companion object
    
}
