/*
 * Carries the reply to a saved-search fetch: the SavedSearch found plus a ResponseStatus, both
 * nullable so either can be missing from the JSON.
 */
package apiv3.gen.search.savedsearches

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetSavedSearchResponse(
  @SerialName(value = "savedSearch")
  var savedSearch: SavedSearch? = null,
  @SerialName(value = "status")
  var status: ResponseStatus? = null,
) : Model<GetSavedSearchResponse>(serializer()), JavaIoSerializable {
  companion object
}
