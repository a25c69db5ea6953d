/*
 * Pairs an optional id with an optional Cma, which is the form a deal attachment uses to refer to
 * a CMA.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.cma.cmamodels.Cma
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class DealCma(
  public var cma: Cma? = null,
  public var id: String? = null
) : Model<DealCma>(serializer()), JavaIoSerializable {
  public companion object {
  }
}
