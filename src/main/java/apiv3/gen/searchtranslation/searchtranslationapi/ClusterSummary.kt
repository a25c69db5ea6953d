/*
 * Holds aggregated listing data as a serializable model: numeric bathroom, bedroom and price-range
 * values, lot size text, open houses, a saved flag, and lists of listing types, statuses,
 * transaction types and media categories. Every property is nullable and defaults to null, so an
 * empty construction yields an all-null summary.
 */
package apiv3.gen.searchtranslation.searchtranslationapi

import apiv3.Model
import apiv3.gen.listing.CompassListingType
import apiv3.gen.listing.listingstatus.ListingStatus
import apiv3.gen.listingtranslation.processedlisting.TransactionType
import apiv3.gen.openhouses.OpenHouse
import apiv3.gen.propertytype.PropertyType
import apiv3.gen.translationcommon.media.MediaCategory
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Enum-valued properties and list elements use their own nullable serializers, so a PriceDetail or
 * SoldsLayerCategory code with no matching constant decodes to null instead of failing.
 */
@Serializable
class ClusterSummary(
    var bathrooms: Double? = null,
    var bedrooms: Double? = null,
    var compassListingTypes: List<@Serializable(CompassListingType.ValueLookup.ValueSerializer::class)CompassListingType?>? = null,
    var formattedLotSize: String? = null,
    var openHouseInfo: List<OpenHouse>? = null,
    var priceDetail: @Serializable(PriceDetail.Codes.Serializer::class) PriceDetail? = null,
    var priceRange: List<Int>? = null,
    var propertyType: PropertyType? = null,
    var savedListing: Boolean? = null,
    var soldsLayerCategory: @Serializable(SoldsLayerCategory.Codes.Serializer::class) SoldsLayerCategory? = null,
    var statuses: List<@Serializable(ListingStatus.Lookup.NullableSerializer::class)ListingStatus?>? = null,
    var transactionTypes: List<@Serializable(TransactionType.CodeLookup.Serializer::class)TransactionType?>? = null,
    var visualAssetCategories: List<@Serializable(MediaCategory.ValueLookup.MediaCategorySerializer::class)MediaCategory?>? = null
) : Model<ClusterSummary>(ClusterSummary.serializer()), JavaIoSerializable {
    /**
     * The empty companion lets companion extension functions be attached.
     */
    companion object
}
