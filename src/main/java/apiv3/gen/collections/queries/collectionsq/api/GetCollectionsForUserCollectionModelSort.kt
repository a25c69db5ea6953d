/*
 * Carries an optional sort request made of a direction flag and a sort option. Both default to
 * null, and the option is written and read as an integer code through OptionSerializer, not by
 * enum name.
 */
package apiv3.gen.collections.queries.collectionsq.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class GetCollectionsForUserCollectionModelSort(
  public var orderAsc: Boolean? = null,
  @Serializable(with = GetCollectionsForUserCollectionModelSortOption.OptionLookup.OptionSerializer::class)
  public var sortOption: GetCollectionsForUserCollectionModelSortOption? = null
) : Model<GetCollectionsForUserCollectionModelSort>(GetCollectionsForUserCollectionModelSort.serializer()),
    JavaIoSerializable {
  public companion object
}
