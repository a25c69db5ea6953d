/*
 * Carries search interaction data, a click position and an edit flag, as a serializable model.
 */
package apiv3.gen.collateral.collateralmodels

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SearchStats(
  var clickPosition: Int? = null,
  var collateralUUID: String? = null,
  var isEdited: Boolean? = null,
  @SerialName("searchId")
  var searchID: String? = null,
) : Model<SearchStats>(serializer()), JavaIoSerializable
