/*
 * Describes one query for a user's collections: scope flags, filters, paging, sorting, and the
 * caller's role and user-type details, all optional and null by default. The class is serialized
 * through the shared Model base, and several fields go through custom serializers.
 */
package apiv3.gen.collections.queries.collectionsq.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import unnamed.CollectionIdsSerializer
import unnamed.OverrideKeySerializer
import utils.JavaIoSerializable

/**
 * collectionPermission travels as its integer code via CodeSerializer, so an unrecognized code
 * reads back as null rather than failing. userType and the values of userTypeOverrides share
 * UserType's lookup serializer, and override keys use their own key serializer.
 */
@Serializable
class GetCollectionsForUserRequest(
    var appVersion: String? = null,
    var collectionFilter: GetCollectionsForUserCollectionFilter? = null,
    @Serializable(with = CollectionIdsSerializer::class)
    var collectionIds: MutableList<String>? = null,
    var collectionModelQuery: apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModelQuery? =
        null,
    @Serializable(with = GetCollectionsForUserCollectionPermission.ValueLookup.CodeSerializer::class)
    var collectionPermission: GetCollectionsForUserCollectionPermission? = null,
    var includePrivateCollections: Boolean? = null,
    var includePublicCollections: Boolean? = null,
    var isMobileApp: Boolean? = null,
    var pagination: apiv3.gen.common.application.Pagination? = null,
    var roles: MutableList<Role>? = null,
    var sort: apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModelSort? =
        null,
    var userId: String? = null,
    @Serializable(with = UserType.Lookup.Serializer::class)
    var userType: UserType? = null,
    var userTypeOverrides: MutableMap<@Serializable(with = OverrideKeySerializer::class) String,
        @Serializable(with = UserType.Lookup.Serializer::class) UserType?>? = null,
) : Model<GetCollectionsForUserRequest>(
  serializer()),
    JavaIoSerializable {
  companion object
}
