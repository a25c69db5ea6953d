/*
 * Holds a cover section's optional agent information, logo link, logo visibility flag and title,
 * serialized through its Model base.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CoverSection(
  var agentsInfo: List<AgentInfo>? = null,
  var logoLink: String? = null,
  var showLogo: Boolean? = null,
  var title: String? = null
) : Model<CoverSection>(CoverSection.serializer()), JavaIoSerializable
