package apiv3.gen.deals.dealsservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * PriceRange represents a upper bound and lower bound price option
 *
 * @property max The upper bound price.
 * @property min The lower bound price.
 */
@Serializable
public class PriceRange(
  public var max: Double? = null,
  public var min: Double? = null,
) : Model<PriceRange>(serializer()),
    JavaIoSerializable {
  /**
   * Holds the plugin-generated serializer() that the Model supertype call above receives.
   */
  public companion object
}
