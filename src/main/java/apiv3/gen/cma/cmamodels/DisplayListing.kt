/*
 * Holds one listing's display fields as a kotlinx-serializable model: the generated serializer()
 * is handed to the Model base, and every property is nullable with a null default, so a key
 * missing from the input leaves that field null.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DisplayListing : Model<DisplayListing>(serializer()), JavaIoSerializable {
    var address: ListingValueString? = null
    var amenities: ListingValueStringMap? = null
    var bathrooms: ListingValueDouble? = null
    var bedrooms: ListingValueDouble? = null
    var city: ListingValueString? = null
    var closePrice: ListingValueDouble? = null
    /**
     * The closed, contract and listed dates are typed as 64-bit integer wrappers, not date types.
     */
    var closedDate: ListingValueI64? = null
    var contractDate: ListingValueI64? = null
    var cumulativeDaysOnMarket: ListingValueI32? = null
    var daysOnMarket: ListingValueI32? = null
    @SerialName("geoId")
    var geoID: ListingValueString? = null
    var hoaFee: ListingValueCharge? = null
    var lastAskingPrice: ListingValueDouble? = null
    var latitude: ListingValueDouble? = null
    var listedDate: ListingValueI64? = null
    var listingContacts: ListingValueContactArray? = null
    /**
     * This is the only field that is a plain list rather than a ListingValue wrapper.
     */
    var listingDetails: List<ListingDetail>? = null
    /**
     * The wire key stays "listingIdSHA", as with geoId above.
     */
    @SerialName("listingIdSHA")
    var listingIDSHA: ListingValueString? = null
    var listingStatus: ListingValueListingStatus? = null
    var localizedStatus: ListingValueString? = null
    var longitude: ListingValueDouble? = null
    var lotSizeInSquareFeet: ListingValueI32? = null
    var maintenanceCommonCharges: ListingValueCharge? = null
    var origListingPrice: ListingValueDouble? = null
    var pricePerSquareFoot: ListingValueDouble? = null
    var propertyTax: ListingValueCharge? = null
    var propertyType: ListingValueStringArray? = null
    var squareFeet: ListingValueDouble? = null
    var state: ListingValueString? = null
    var yearBuilt: ListingValueI32? = null
    var zipCode: ListingValueString? = null
}
