/*
 * Holds the result of creating a deal: the deal itself, any enrich errors, recent deals and a
 * status, all nullable and defaulting to null.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class CreateDealResponse(
  public var deal: Deal? = null,
  public var enrichErrors: List<EnrichError>? = null,
  public var recentDeals: List<Deal>? = null,
  public var status: ResponseStatus? = null,
) : Model<CreateDealResponse>(serializer()), JavaIoSerializable {
  public companion object
}
