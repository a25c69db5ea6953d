/*
 * Pairs a profile entity with a list of boards, both nullable and serialized through Model.
 */
package apiv3.gen.boards.api

import apiv3.Model
import apiv3.gen.profile.ttypes.Entity
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Collaborator : Model<Collaborator>(serializer()), JavaIoSerializable {
    var boards: List<Board>? = null
    var profile: Entity? = null
}
