/*
 * Response model holding a status and a list of summarized sales entries, both null by default and
 * serialized through the serializer given to Model.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class LoadBuildingSummarizedSalesInfoResponse(
  var status: ResponseStatus? = null,
  var summarizedSalesInformation: List<SummarizedSalesInformation>? = null
) : Model<LoadBuildingSummarizedSalesInfoResponse>(serializer()), JavaIoSerializable
