/*
 * Request body for recommending listings under one collection ID: the listing IDs, comments keyed
 * by listing ID, the user ID and a mobile-app flag.
 */
package apiv3.gen.collections.commands.listingscommands.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The comment map and the ID list are separate fields, and nothing here requires them to cover the
 * same listings.
 */
@Serializable
class RecommendListingsRequest(
    var collectionId: String? = null,
    var isMobileApp: Boolean? = null,
    var listingIdToComment: Map<String, String>? = null,
    var listingsIds: List<String>? = null,
    var userId: String? = null
) : Model<RecommendListingsRequest>(serializer()), JavaIoSerializable
