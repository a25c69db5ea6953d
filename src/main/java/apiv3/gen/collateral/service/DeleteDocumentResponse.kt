/*
 * Response to a document deletion, carrying only an optional ResponseStatus that defaults to null.
 */
package apiv3.gen.collateral.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class DeleteDocumentResponse(
    var status: ResponseStatus? = null
) : JavaIoSerializable, Model<DeleteDocumentResponse>(serializer())
