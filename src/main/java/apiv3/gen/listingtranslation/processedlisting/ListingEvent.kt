/*
 * Holds one listing event as a kotlinx-serializable record whose JSON keys match its property
 * names, and passes its generated serializer to the Model base class.
 */
package apiv3.gen.listingtranslation.processedlisting

import apiv3.Model
import apiv3.gen.listing.listingstatus.ListingStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property is nullable and defaults to null, so JSON lacking any key still decodes, leaving
 * that property null.
 */
@Serializable
class ListingEvent (
    @SerialName("feedListingId")
    var feedListingId: String? = null,
    @SerialName("localizedStatus")
    var localizedStatus: String? = null,
    @SerialName("parcelTypes")
    var parcelTypes: MutableList<String>? = null,
    @SerialName("price")
    var price: Double? = null,
    @SerialName("source")
    var source: DatabaseSource? = null,
    @SerialName("status")
    var status: ListingStatus? = null,
    @SerialName("timestamp")
    var timestamp: Long? = null
) : Model<ListingEvent>(serializer()), JavaIoSerializable {
    companion object
}
