/*
 * Response to a mark-not-interested request, carrying only a status field.
 */
package apiv3.gen.collections.commands.listingscommands.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The status stays null when the payload omits it, and the generated serializer is handed to the
 * Model base class.
 */
@Serializable
class MarkListingsNotInterestedResponse(
    var status: ResponseStatus? = null
) : Model<MarkListingsNotInterestedResponse>(serializer()), JavaIoSerializable
