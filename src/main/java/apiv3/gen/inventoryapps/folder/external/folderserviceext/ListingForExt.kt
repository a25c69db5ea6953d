/*
 * Holds a listing's location, size, price, contact and link details as nullable fields,
 * serializable through both kotlinx.serialization and Java IO.
 */
package apiv3.gen.inventoryapps.folder.external.folderserviceext

import apiv3.Model
import apiv3.gen.contactinfo.ContactInfo
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so kotlinx decoding accepts input that omits any field; the
 * plugin-generated serializer() is passed to the Model base constructor.
 */
@Serializable
class ListingForExt(
    var agentAddress: String? = null,
    var bathrooms: Double? = null,
    var bedrooms: Double? = null,
    var city: String? = null,
    var daysOnMarket: Int? = null,
    var formattedListingPrice: String? = null,
    var fullContacts: List<ContactInfo>? = null,
    var mediaUrl: String? = null,
    var pageLink: String? = null,
    var sourceDisplayName: String? = null,
    var state: String? = null,
    var timezone: String? = null,
    var unitNumber: String? = null,
    var unitType: String? = null,
    var zipcode: String? = null,
) : Model<ListingForExt>(serializer()), JavaIoSerializable {

}
