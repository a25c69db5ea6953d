/*
 * Carries a list of collection models, a response status and an integer total, all mutable and
 * nullable.
 */
package apiv3.gen.collections.queries.collectionsq.service

import apiv3.Model
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModel
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The serializer() that kotlinx.serialization generates is passed to the Model base class.
 */
@Serializable
class GetCollectionsForUserResponse(
  var collections: List<GetCollectionsForUserCollectionModel>? = null,
  var status: ResponseStatus? = null,
  var total: Int? = null,
) : Model<GetCollectionsForUserResponse>(serializer()), JavaIoSerializable {
}
