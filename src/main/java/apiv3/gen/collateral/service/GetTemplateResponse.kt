/*
 * Bundles a Template, a ResponseStatus and a list of EnrichError entries into a
 * kotlinx-serializable model, with each field nullable and null by default.
 */
package apiv3.gen.collateral.service

import apiv3.Model
import apiv3.gen.collateral.collateralmodels.Template
import apiv3.gen.common.application.EnrichError
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetTemplateResponse(
  var enrichErrors: List<EnrichError>? = null,
  var status: ResponseStatus? = null,
  var template: Template? = null
) : Model<GetTemplateResponse>(GetTemplateResponse.serializer()), JavaIoSerializable
