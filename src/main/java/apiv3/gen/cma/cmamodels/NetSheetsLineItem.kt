package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/** # Net sheets line item */
@Serializable
public class NetSheetsLineItem(
  /** Flag indicating if the value is measured in % */
  public var isPercentage: Boolean? = null,
  /** Flag indicating if this LI is a range */
  public var isRange: Boolean? = null,
  /** Max value of the LI */
  public var maxValue: String? = null,
  /** Min value of the LI */
  public var minValue: String? = null,
  /** Name of the LI */
  public var name: String? = null,
) : Model<NetSheetsLineItem>(serializer()), JavaIoSerializable {
  /**
   * Holds the plugin-generated serializer() passed to Model above, and can take extension
   * functions declared in other files.
   */
  public companion object
}
