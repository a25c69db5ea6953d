/*
 * Holds the result of a listings load: a count, a list of processed listings and a response
 * status. Each defaults to null, and the generated serializer() is handed to Model.
 */
package apiv3.gen.soup.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class LoadListingsResponse(
  public var count: Int? = null,
  public var listings: List<ProcessedListing>? = null,
  public var status: ResponseStatus? = null,
) : Model<LoadListingsResponse>(serializer()),
  JavaIoSerializable
