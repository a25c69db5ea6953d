package apiv3.gen.userlistingrelation.userlistingrelationservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

// region SearchRelationsRequest
@Serializable
class SearchRelationsRequest : Model<SearchRelationsRequest>(serializer()), JavaIoSerializable {
    /**
     * The serialization plugin adds serializer() to this companion, and the Model constructor call
     * above receives it.
     */
    companion object

    /**
     * anonymous_id is the user's anonymous id.
     */
    var anonymousId: String? = null

    /**
     * experiments is the list of experiments that user is already bucketed on.
     */
    var experiments: kotlin.collections.List<String>? = null

    /**
     * relation_types describes which relations are being requested.
     */
    var relationTypes: kotlin.collections.List<apiv3.gen.userlistingrelation.userlistingrelationservice.UserListingRelationType?>? = null

    /**
     * search_query is the query which will be applied to get the listing result.
     */
    @Serializable(
        with = apiv3.serializers.SearchQuerySerializer::class
    )
    /**
     * Uses SearchQuerySerializer instead of the plugin-generated serializer for SearchQuery. Like
     * every field here, it defaults to null, so an absent key decodes to null.
     */
    var searchQuery: apiv3.gen.search.search.SearchQuery? = null

    /**
     * user_id is the id of the user that is making the :search request
     */
    var userId: String? = null

    /**
     * user_type indicates the user's type for enabling experiments.
     */
    var userType: apiv3.gen.listing.listingcompliance.UserType? = null

    /**
     * Per-user overrides of the user type, keyed by user.
     */
    var userTypeOverrides: kotlin.collections.Map<String, apiv3.gen.listing.listingcompliance.UserType?>? = null
}
// endregion SearchRelationsRequest
