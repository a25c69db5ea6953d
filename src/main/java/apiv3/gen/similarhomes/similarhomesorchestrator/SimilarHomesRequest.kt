/*
 * A request model for a similar-homes query that kotlinx.serialization can encode and decode, and
 * that also implements JavaIoSerializable. Every field is a nullable var that defaults to null, so
 * callers set any subset and missing fields decode as null. It passes its generated serializer()
 * to Model.
 */
package apiv3.gen.similarhomes.similarhomesorchestrator

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * userEmphasis, userType and each value in userTypeOverrides go through the named Lookup
 * serializers instead of the default ones, and those map values may be null.
 */
@Serializable
class SimilarHomesRequest(
    var anchorListing: String? = null,
    var anonymousId: String? = null,
    var compassPropertyId: Long? = null,
    var experiments: MutableList<String>? = null,
    var isNewModel: Boolean? = null,
    var isSqftFilter: Boolean? = null,
    var numResults: Int? = null,
    var roles: MutableList<Role>? = null,
    var start: Int? = null,
    var userAgent: String? = null,
    @Serializable(with = SimilarHomesEmphasis.CodeLookup.Serializer::class)
    var userEmphasis: SimilarHomesEmphasis? = null,
    var userId: String? = null,
    @Serializable(with = UserType.Lookup.Serializer::class)
    var userType: UserType? = null,
    var userTypeOverrides: MutableMap<String, @Serializable(with = UserType.Lookup.Serializer::class) UserType?>? = null
) : Model<SimilarHomesRequest>(serializer()), JavaIoSerializable
