/*
 * Holds a nullable list of DealSavedSearch entries as a serializable model wired to its generated
 * serializer.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class DealSavedSearches(
  var data : List<DealSavedSearch>? = null,
) : JavaIoSerializable, Model<DealSavedSearches>(serializer())
{
  companion object
}
