/*
 * Response to the wildcard opt-in update, carrying only a status that stays null when absent. Its
 * generated serializer is handed to Model.
 */
package apiv3.gen.permissions.collaboration.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateTeamApplicationWildcardOptInResponse :
    Model<UpdateTeamApplicationWildcardOptInResponse>(serializer()),
    JavaIoSerializable {
    var status: ResponseStatus? = null
}
