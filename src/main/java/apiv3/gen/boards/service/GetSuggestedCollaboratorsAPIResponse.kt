/*
 * Holds the suggested collaborators and response status for a board request; both fields default
 * to null and the generated serializer is passed to Model.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.boards.api.Collaborator
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetSuggestedCollaboratorsAPIResponse (
    var collaborators: List<Collaborator>? = null,
    var status: ResponseStatus? = null
): Model<GetSuggestedCollaboratorsAPIResponse>(serializer()) , JavaIoSerializable
