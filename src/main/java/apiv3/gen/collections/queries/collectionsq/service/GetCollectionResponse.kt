/*
 * Holds a nullable collection model and a nullable response status, each defaulting to null.
 */
package apiv3.gen.collections.queries.collectionsq.service

import apiv3.Model
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionCollectionModel
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The plugin-generated serializer() for this class is handed to the Model base constructor.
 */
@Serializable
class GetCollectionResponse (

	// The target collection
	var collection: GetCollectionCollectionModel? = null,
	var status: ResponseStatus? = null,

) : Model<GetCollectionResponse>(serializer()), JavaIoSerializable {

}
