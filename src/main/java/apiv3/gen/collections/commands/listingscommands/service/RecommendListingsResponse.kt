/*
 * Response to a recommend-listings request, holding only a nullable status.
 */
package apiv3.gen.collections.commands.listingscommands.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Because of its default, an empty payload decodes with a null status.
 */
@Serializable
class RecommendListingsResponse(
    var status: ResponseStatus? = null
) : Model<RecommendListingsResponse>(serializer()), JavaIoSerializable
