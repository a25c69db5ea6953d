/*
 * Holds recommended adjustment lists keyed by string. Model receives this class's generated
 * serializer, and the map defaults to null.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import apiv3.gen.aivaluation.adjustments.Adjustment
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable()
public class AIInputs(
  public var recommendedAdjustments: Map<String,List<Adjustment>>? = null,
) : Model<AIInputs>(serializer()),
    JavaIoSerializable {
  public companion object

}
