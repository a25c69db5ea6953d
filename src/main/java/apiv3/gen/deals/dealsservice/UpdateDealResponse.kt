package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The update was successful.
 *
 * @property deal The updated information about the deal.
 * @property enrichErrors A list of errors that occurred during the getting of deal information.
 * @property recentDeals A list of recent deals.
 * @property result Results of the bulk operation.
 * @property status The standard response status.
 */
@Serializable
public class UpdateDealResponse(
  public var deal: Deal? = null,
  public var enrichErrors: List<EnrichError>? = null,
  public var recentDeals: List<Deal>? = null,
  public var result: BulkResult? = null,
  public var status: ResponseStatus? = null,
) : Model<UpdateDealResponse>(serializer()),
    JavaIoSerializable {
  /**
   * Holds the plugin-generated serializer() used by the Model supertype call. Every property
   * defaults to null, so a response missing any field still decodes.
   */
  public companion object
}
