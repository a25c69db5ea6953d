/*
 * Serializable model holding one optional list of team entity ids.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class IndividualAgent(
    var teamEntityIds: List<String>? = null) : Model<IndividualAgent>(IndividualAgent.Companion.serializer()), JavaIoSerializable {
  /**
   * Hosts the generated serializer() that the constructor passes to Model.
   */
  companion object
}
