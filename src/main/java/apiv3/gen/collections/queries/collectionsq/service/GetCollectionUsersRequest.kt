/*
 * Holds the inputs for querying a collection's users: collection and user ids, a mobile-app flag,
 * a list of roles, a user type, a nested user query and per-key user-type overrides. Every field
 * is mutable, nullable and defaults to null, so a caller sets only what it needs.
 */
package apiv3.gen.collections.queries.collectionsq.service

import apiv3.Model
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionUsersUserQuery
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * userTypeOverrides maps String keys to nullable UserType values, so a key can be present with a
 * null value, which differs from an absent key.
 */
@Serializable
public class GetCollectionUsersRequest(
	public var collectionId: String? = null,
	public var isMobileApp: Boolean? = null,
	public var roles: List<Role>? = null,
	public var userId: String? = null,
	public var userQuery: GetCollectionUsersUserQuery? = null,
	public var userType: UserType? = null,
	public var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<GetCollectionUsersRequest>(GetCollectionUsersRequest.serializer()), JavaIoSerializable
