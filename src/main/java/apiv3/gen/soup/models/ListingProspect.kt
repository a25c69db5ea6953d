/*
 * Holds activity stats, a search result and loose nullable values, all defaulting to null, and
 * hands its generated kotlinx.serialization serializer to Model.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingProspect : Model<ListingProspect>(ListingProspect.serializer()), JavaIoSerializable {
  var activityStats: ListingProspectActivityStats? = null
  var result: SearchResult? = null
  var unsupportedCount: Int? = null
  /**
   * Encoded with the type's own ValueSerializer instead of the default one.
   */
  @Serializable(with = ListingProspectActivityType.ValueLookup.ValueSerializer::class)
  var unsupportedField: ListingProspectActivityType? = null
  var unsupportedTimestamp: Long? = null
  var unsupportedValue: String? = null

  companion object {}
}
