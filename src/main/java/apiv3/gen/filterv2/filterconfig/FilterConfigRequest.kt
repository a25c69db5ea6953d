/*
 * Request model for filter-configuration queries. Every field is a nullable public JVM field that
 * stays null until set, and the serializer passed to Model handles serialization. Enum fields
 * travel as their codes through lookup serializers, and string lists go through
 * StringListSerializer.
 */
package apiv3.gen.filterv2.filterconfig

import apiv3.Model
import apiv3.gen.listing.ListingType
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

@Serializable
class FilterConfigRequest : Model<FilterConfigRequest>(serializer()), JavaIoSerializable {
  fun setIsDynamicFilters(value: Boolean?) {
    isDynamicFilters = value
  }

  fun setSearchType(value: SearchType?) {
    searchType = value
  }

  fun setGeography(value: String?) {
    geography = value
  }

  companion object

  @JvmField
  var enableNestedInfo: Boolean? = null
  @JvmField
  @Serializable(with = StringListSerializer::class)
  var experiments: kotlin.collections.List<String>? = null
  @JvmField
  @Serializable(with = StringListSerializer::class)
  var filterNames: kotlin.collections.List<String>? = null
  @JvmField
  var filterTypes: kotlin.collections.List<@Serializable(with = FilterType.Lookup.Serializer::class) FilterType?>? = null
  @JvmField
  @Serializable(with = StringListSerializer::class)
  var geographies: kotlin.collections.List<String>? = null
  @JvmField
  var geography: String? = null
  @JvmField
  var isDynamicFilters: Boolean? = null
  @JvmField
  @Serializable(with = ListingType.Lookup.Serializer::class)
  var listingType: ListingType? = null
  @JvmField
  @Serializable(with = ModeType.CodeLookup.CodeSerializer::class)
  var modeType: ModeType? = null
  @JvmField
  @Serializable(with = SearchType.CodeLookup.CodeSerializer::class)
  var searchType: SearchType? = null
}
