/*
 * Carries only a nullable status; passing serializer() hands the Model base the kotlinx serializer
 * generated for this class.
 */
package apiv3.gen.collections.commands.listingscommands.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class UnFavoriteListingsCommandResponse
(
  var status: ResponseStatus? = null
) : Model<UnFavoriteListingsCommandResponse>(serializer()), JavaIoSerializable
