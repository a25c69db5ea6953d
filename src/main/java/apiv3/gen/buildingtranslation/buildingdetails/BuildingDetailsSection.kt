/*
 * Holds a titled section of BuildingDetailsCategory groups, with an optional disclaimer and an
 * agent-only flag; every property is nullable and defaults to null.
 */
package apiv3.gen.buildingtranslation.buildingdetails

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class BuildingDetailsSection (
  var categories: List<BuildingDetailsCategory>? = null,
  var containAgentOnlyDetail: Boolean? = null,
  var sectionDisclaimer: String? = null,
  var title: String? = null,
) : Model<BuildingDetailsSection>(serializer()), JavaIoSerializable  {
companion object
}
