/*
 * Aggregated reply that bundles collateral categories and templates keyed by string, a nested
 * documents response and a status, all nullable.
 */
package apiv3.gen.mobileaggregation.service

import apiv3.Model
import apiv3.gen.collateral.collateralmodels.Category
import apiv3.gen.collateral.collateralmodels.Templates
import apiv3.gen.collateral.service.GetDocumentsResponse
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollateralsResponse(
    var categories: Map<String, Category>? = null,
    var documents: GetDocumentsResponse? = null,
    var status: ResponseStatus? = null,
    var templatesData: Map<String, Templates>? = null
): Model<GetCollateralsResponse>(serializer()), JavaIoSerializable {
    /**
     * The empty companion is where the serialization plugin places the generated serializer() that
     * the constructor passes to Model.
     */
    companion object;
}
