/*
 * Carries an optional collection ID and user ID, both null unless set.
 */
package apiv3.gen.collections.queries.collectionsq.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The generated serializer() is passed to the Model base.
 */
@Serializable
class GetCollectionSuggestedCollaboratorsRequest (

	var collectionId: String? = null,
	var userId: String? = null,

) : Model<GetCollectionSuggestedCollaboratorsRequest>(serializer()), JavaIoSerializable {

}
