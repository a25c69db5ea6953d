/*
 * Holds optional search criteria as a kotlinx-serializable model, with every field defaulting to
 * null. Deal type, entity type and each property type are encoded through custom serializers
 * nested in their types' CodeLookup objects.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The generated serializer() is passed to the Model base class, which is typed to this same class.
 */
@Serializable
class SearchFilters (
  var compassOfficeIds: MutableList<String>? = null,
  @Serializable(with = DealType.CodeLookup.CodeSerializer::class)
  var dealType: DealType? = null,
  var displayNames: MutableList<String>? = null,
  @Serializable(with = SearchEntityType.CodeLookup.Serializer::class)
  var entityType: SearchEntityType? = null,
  var listingProspectFilter: ListingProspectSearchFilter? = null,
  var locationIds: MutableList<Long>? = null,
  var maxListPrice: Double? = null,
  var minListPrice: Double? = null,
  var profileViewerFilters: ProfileViewerFilters? = null,
  var propertyTypes: MutableList<@Serializable(with = PropertyType.CodeLookup.Serializer::class) PropertyType?>? = null,
  var saleManagerIds: MutableList<String>? = null,
) : Model<SearchFilters>(serializer()), JavaIoSerializable {
  /**
   * The empty companion object lets extension functions be declared on SearchFilters.Companion.
   */
  companion object;
}
