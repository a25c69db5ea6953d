/*
 * Holds the data for one search-suggestion entity as a kotlinx.serialization class whose
 * properties are all nullable and default to null. Its generated serializer is handed to the Model
 * base class, and it also implements JavaIoSerializable.
 */
package apiv3.gen.searchsuggest.api

import apiv3.Model
import apiv3.gen.common.utils.GeoBoundingBox
import apiv3.gen.listing.ListingType
import apiv3.gen.listing.RentalStatus
import apiv3.gen.listing.SaleStatus
import apiv3.gen.listing.ShortTermRentalStatus
import apiv3.gen.listing.listingstatus.ListingStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Because every property has a default, kotlinx.serialization treats each key as optional, so a
 * payload that omits a field decodes it as null. The SerialName annotations map the capitalised
 * property names to the wire keys. For example, buildingID is read from and written to
 * "buildingId", and locationID to "locationId".
 */
@Serializable
public class EntityInfo(
    public var address: String? = null,
    public var bathrooms: Double? = null,
    public var bedrooms: Double? = null,
    public var bestListingStatus: ListingStatus? = null,
    public var boundingBox: GeoBoundingBox? = null,
    @SerialName("buildingId")
    public var buildingID: String? = null,
    @SerialName("buildingIdSHA")
    public var buildingIDSHA: String? = null,
    public var city: String? = null,
    public var county: String? = null,
    public var exclusive: Boolean? = null,
    public var geography: String? = null,
    public var lastStatusChangeDate: Long? = null,
    public var latitude: Double? = null,
    @SerialName("listingIdSHA")
    public var listingIDSHA: String? = null,
    public var listingType: ListingType? = null,
    @SerialName("locationId")
    public var locationID: Int? = null,
    public var longitude: Double? = null,
    @SerialName("mrisId")
    public var mrisID: String? = null,
    public var newDevelopment: Boolean? = null,
    public var prettyAddress: String? = null,
    public var price: Double? = null,
    public var rentalStatus: RentalStatus? = null,
    public var salesStatus: SaleStatus? = null,
    @SerialName("seoId")
    public var seoID: String? = null,
    public var shortTermRentalStatus: ShortTermRentalStatus? = null,
    public var state: String? = null,
    public var zipCode: String? = null,
) : Model<EntityInfo>(serializer()), JavaIoSerializable
