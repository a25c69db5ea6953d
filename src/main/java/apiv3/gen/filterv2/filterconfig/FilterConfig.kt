/*
 * Describes one named filter configuration: its display, listing and search types, geography,
 * mlsId and the Filter entries it holds. As in Filter, every field is nullable with a null default
 * and enum fields use custom serializers.
 */
package apiv3.gen.filterv2.filterconfig

import apiv3.Model
import apiv3.gen.listing.ListingType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The property mlsID is read and written under the key mlsId because of its SerialName.
 */
@Serializable
class FilterConfig(

    @Serializable(with = DisplayType.Lookup.Serializer::class)
    public var displayType: DisplayType? = null,

    public var filterName: String? = null,

    public var filters: List<Filter>? = null,

    public var geography: String? = null,

    @Serializable(with = ListingType.Lookup.Serializer::class)
    public var listingType: ListingType? = null,

    @SerialName("mlsId")
    public var mlsID: String? = null,

    @Serializable(with = SearchType.CodeLookup.CodeSerializer::class)
    public var searchType: SearchType? = null

) : Model<FilterConfig>(serializer()), JavaIoSerializable {
    public companion object {}
}
