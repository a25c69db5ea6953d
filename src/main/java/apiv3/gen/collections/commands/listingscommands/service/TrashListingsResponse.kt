/*
 * Wraps only a nullable status as the reply to a trash-listings request; an omitted status decodes
 * as null.
 */
package apiv3.gen.collections.commands.listingscommands.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class TrashListingsResponse
(
  var status: ResponseStatus? = null
) : Model<TrashListingsResponse>(serializer()), JavaIoSerializable
