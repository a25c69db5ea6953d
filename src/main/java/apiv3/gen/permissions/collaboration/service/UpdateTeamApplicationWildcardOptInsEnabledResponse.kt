/*
 * A serializable response model holding only an optional status, null by default, which hands its
 * generated serializer to Model.
 */
package apiv3.gen.permissions.collaboration.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateTeamApplicationWildcardOptInsEnabledResponse(
    var status: ResponseStatus? = null,
) : Model<UpdateTeamApplicationWildcardOptInsEnabledResponse>(serializer()), JavaIoSerializable {
  companion object
}
