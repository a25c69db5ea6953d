/*
 * Holds the result of a document fetch: the documents, any enrichment errors, a bulk result and a
 * status, all nullable.
 */
package apiv3.gen.collateral.service

import apiv3.Model
import apiv3.gen.collateral.collateralmodels.Documents
import apiv3.gen.common.application.BulkResult
import apiv3.gen.common.application.EnrichError
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Serialized under its own property names, unlike the request's renamed userID.
 */
@Serializable
class GetDocumentsResponse(
    var documents: Documents? = null,
    var enrichErrors: List<EnrichError>? = null,
    var result: BulkResult? = null,
    var status: ResponseStatus? = null
) : Model<GetDocumentsResponse>(GetDocumentsResponse.serializer()), JavaIoSerializable {
    companion object
}
