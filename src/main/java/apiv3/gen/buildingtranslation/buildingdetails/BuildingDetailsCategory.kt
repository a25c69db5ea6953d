/*
 * Holds a named group of BuildingInfoItem entries, with both properties nullable and defaulting to
 * null, and passes its generated kotlinx serializer to the Model base.
 */
package apiv3.gen.buildingtranslation.buildingdetails

import apiv3.Model
import apiv3.gen.buildingtranslation.buildinginfoitem.BuildingInfoItem
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BuildingDetailsCategory (
  var fields: List<BuildingInfoItem>? = null,
  var name: String? = null,
) : Model<BuildingDetailsCategory>(serializer()), JavaIoSerializable  {
companion object
}
