/*
 * Holds the query's result: public and private collections in separate lists plus a status. Each
 * field stays null until assigned, and the class hands its kotlinx.serialization-generated
 * serializer to Model, as the request does.
 */
package apiv3.gen.collections.queries.collectionsforlistings.service

import apiv3.Model
import apiv3.gen.collections.queries.collectionsforlistings.api.GetCollectionsForListingsCollectionModel
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollectionsForListingsResponse() : Model<GetCollectionsForListingsResponse>(serializer()),
    JavaIoSerializable {
    var privateCollections: List<GetCollectionsForListingsCollectionModel>? = null
    var publicCollections: List<GetCollectionsForListingsCollectionModel>? = null
    var status: ResponseStatus? = null

    companion object
}
