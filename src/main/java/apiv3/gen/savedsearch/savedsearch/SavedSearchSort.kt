/*
 * Sort setting for saved searches: a direction flag plus a sort field, which the custom serializer
 * writes as its integer code.
 */
package apiv3.gen.savedsearch.savedsearch

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SavedSearchSort : Model<SavedSearchSort>(), JavaIoSerializable {
  var orderAsc: Boolean? = null
  @Serializable(with = SavedSearchSortableFields.CodeLookup.SortableFieldsSerializer::class)
  var orderBy: SavedSearchSortableFields? = null
}
