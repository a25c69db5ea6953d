/*
 * Carries a templates reply, with status, bulk result and enrichment errors, each nullable and
 * null by default, serialized through the generated serializer handed to Model.
 */
package apiv3.gen.collateral.service

import apiv3.Model
import apiv3.gen.collateral.collateralmodels.Templates
import apiv3.gen.common.application.BulkResult
import apiv3.gen.common.application.EnrichError
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetTemplatesResponse : Model<GetTemplatesResponse>(serializer()), JavaIoSerializable {
  var enrichErrors: List<EnrichError>? = null

  var result: BulkResult? = null

  var status: ResponseStatus? = null

  var templates: Templates? = null
}
