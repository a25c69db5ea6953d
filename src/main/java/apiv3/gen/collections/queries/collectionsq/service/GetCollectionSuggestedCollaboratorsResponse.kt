/*
 * Declares a serializable response carrying a status and a list of suggested collaborator models
 * for a collection, both nullable and null by default.
 */
package apiv3.gen.collections.queries.collectionsq.service

import apiv3.Model
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionSuggestedCollaboratorModel
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The class hands its own generated serializer to the Model base class, which takes this concrete
 * type as its type parameter.
 */
@Serializable
public class GetCollectionSuggestedCollaboratorsResponse(
	public var status: ResponseStatus? = null,
	public var suggestedCollaborators: List<GetCollectionSuggestedCollaboratorModel>? = null,
) : Model<GetCollectionSuggestedCollaboratorsResponse>(GetCollectionSuggestedCollaboratorsResponse.serializer()), JavaIoSerializable
