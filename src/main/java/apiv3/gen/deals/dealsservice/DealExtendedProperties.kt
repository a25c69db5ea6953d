/*
 * Holds a deal's close date as a Long and its close price as a Double, both null when unset.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class DealExtendedProperties(
  public var closeDate: Long? = null,
  public var closePrice: Double? = null,
) : Model<DealExtendedProperties>(serializer()), JavaIoSerializable {
  public companion object
}
