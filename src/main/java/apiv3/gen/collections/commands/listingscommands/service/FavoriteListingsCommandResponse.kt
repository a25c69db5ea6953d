/*
 * Returns only a nullable ResponseStatus for a favorite-listings command, encoded by the
 * serializer that kotlinx.serialization generates and passes to Model.
 */
package apiv3.gen.collections.commands.listingscommands.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class FavoriteListingsCommandResponse (
  var status: ResponseStatus? = null
): Model<FavoriteListingsCommandResponse>(FavoriteListingsCommandResponse.serializer()), JavaIoSerializable { companion object }
