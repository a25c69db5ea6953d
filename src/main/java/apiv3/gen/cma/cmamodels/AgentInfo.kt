/*
 * Holds an agent's image URL, info, name and person id as nullable strings, with serialization
 * through the generated serializer passed to Model.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
public class AgentInfo(
  public var imageUrl: String? = null,
  public var info: String? = null,
  public var name: String? = null,
  public var personId: String? = null,
) : Model<AgentInfo>(serializer()),
    JavaIoSerializable {
  public companion object

}
