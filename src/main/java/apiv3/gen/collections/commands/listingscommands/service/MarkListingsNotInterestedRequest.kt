/*
 * Request body that names, for each collection ID, a set of listing IDs to mark not interested for
 * one user.
 */
package apiv3.gen.collections.commands.listingscommands.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so kotlinx serialization treats each key as optional when
 * decoding.
 */
@Serializable
class MarkListingsNotInterestedRequest(
    var collectionIdToListingIds: Map<String, Set<String>>? = null,
    var isMobileApp: Boolean? = null,
    var userId: String? = null
) : Model<MarkListingsNotInterestedRequest>(serializer()), JavaIoSerializable
