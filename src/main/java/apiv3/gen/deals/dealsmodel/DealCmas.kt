/*
 * Wraps a nullable list of DealCma under data, so a missing list stays null rather than becoming
 * empty.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class DealCmas(
  public var `data`: List<DealCma>? = null
) : Model<DealCmas>(serializer()), JavaIoSerializable {
  public companion object {
  }
}
