/*
 * Holds the collateral, its enrichment errors and a status for the reply, each null until set or
 * decoded.
 */
package apiv3.gen.collateral.service

import apiv3.Model
import apiv3.gen.collateral.collateralmodels.Collateral
import apiv3.gen.common.application.EnrichError
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollateralResponse :
	Model<GetCollateralResponse>(serializer()),
	JavaIoSerializable {
	var collateral: Collateral? = null
	var enrichErrors: List<EnrichError>? = null
	var status: ResponseStatus? = null
}
