/*
 * Serializable reply to the unmark-not-interested request; it carries only a status, which stays
 * null until something sets it.
 */
package apiv3.gen.collections.commands.listingscommands.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UnMarkListingsNotInterestedResponse :
    Model<UnMarkListingsNotInterestedResponse>(UnMarkListingsNotInterestedResponse.serializer()), JavaIoSerializable {
    var status: ResponseStatus? = null
}
