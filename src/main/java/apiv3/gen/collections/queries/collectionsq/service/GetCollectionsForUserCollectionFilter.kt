/*
 * Holds two optional filter criteria for a collections-for-user request, a listing ID hash and
 * search text, serialized through the shared Model base.
 */
package apiv3.gen.collections.queries.collectionsq.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionsForUserCollectionFilter(
    var containingListingIdSHA: String? = null,
    var textForSearchByName: String? = null,
) : Model<GetCollectionsForUserCollectionFilter>(
  serializer()),
    JavaIoSerializable {
  companion object
}
