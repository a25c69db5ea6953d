/*
 * Request parameters held as nullable properties that all default to null, so a caller can set any
 * subset and leave the rest unset.
 */
package apiv3.gen.similarhomes.similarhomesorchestrator

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both the map and each UserType value in userTypeOverrides may be null, so a key can map to null
 * while the map itself exists.
 */
@Serializable
class RecommendationsRequest(var anchorListings: List<String>? = null, var anonymousId: String? = null, var continuationToken: String? = null, var experiments: List<String>? = null, var numResults: Int? = null, var previousContinuationToken: String? = null, var start: Int? = null, var userId: String? = null, var userType: UserType? = null, var userTypeOverrides: Map<String, UserType?>? = null) : Model<RecommendationsRequest>(serializer()), JavaIoSerializable
