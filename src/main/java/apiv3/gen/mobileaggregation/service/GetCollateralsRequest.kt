/*
 * Groups optional category, document and template requests with a user identifier into one
 * kotlinx-serializable request, and passes its generated serializer to the Model base.
 */
package apiv3.gen.mobileaggregation.service

import apiv3.Model
import apiv3.gen.collateral.service.GetCategoriesRequest
import apiv3.gen.collateral.service.GetDocumentsRequest
import apiv3.gen.collateral.service.GetTemplatesRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollateralsRequest(
    @SerialName(value = "categoriesRequest")
    val categoriesRequest: GetCategoriesRequest? = null,
    @SerialName(value = "docRequest")
    val docRequest: GetDocumentsRequest? = null,
    @SerialName(value = "templatesRequest")
    val templatesRequest: GetTemplatesRequest? = null,
    @SerialName(value = "userId")
    var userID: String? = null
) : Model<GetCollateralsRequest>(GetCollateralsRequest.serializer()), JavaIoSerializable {

    companion object
}
