/*
 * Serializable summary of a group of listings, with room counts, lot size, price range, open
 * houses and several lists of enum values. Each enum list routes its elements through that enum's
 * own custom serializer, and the element type is nullable. Readers therefore have to handle null
 * entries as well as a null list.
 */
package apiv3.gen.listingtranslation.listingtranslationservice

import apiv3.Model
import apiv3.gen.listing.CompassListingType
import apiv3.gen.listing.listingstatus.ListingStatus
import apiv3.gen.listingtranslation.processedlisting.TransactionType
import apiv3.gen.openhouses.OpenHouse
import apiv3.gen.propertytype.PropertyType
import apiv3.gen.translationcommon.media.MediaCategory
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ClusterSummary: Model<ClusterSummary>(ClusterSummary.serializer()), JavaIoSerializable {
    var bathrooms: Double? = null
    var bedrooms: Double? = null
    var compassListingTypes: List<@Serializable(with = CompassListingType.ValueLookup.ValueSerializer::class) CompassListingType?>? = null
    var formattedLotSize: String? = null
    var openHouseInfo: List<OpenHouse>? = null
    /**
     * Declared as a plain list, so the code fixes neither how many values it holds nor their
     * order.
     */
    var priceRange: List<Double>? = null
    var propertyType: PropertyType? = null
    var savedListing: Boolean? = null
    var statuses: List<@Serializable(with = ListingStatus.Lookup.NullableSerializer::class) ListingStatus?>? = null
    /**
     * Elements use the serializer nested under TransactionType.CodeLookup, not the default enum
     * serializer.
     */
    var transactionTypes: List<@Serializable(with = TransactionType.CodeLookup.Serializer::class) TransactionType?>? = null
    var visualAssetCategories: List<@Serializable(with = MediaCategory.ValueLookup.MediaCategorySerializer::class) MediaCategory?>? = null
}
