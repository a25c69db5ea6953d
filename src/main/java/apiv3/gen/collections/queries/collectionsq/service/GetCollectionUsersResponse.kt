/*
 * Holds the answer to a collection-users query: a status, the list of users and a separate list of
 * shared collaborators, each typed by its own model from the api package.
 */
package apiv3.gen.collections.queries.collectionsq.service

import apiv3.Model
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionUsersSharedCollaboratorModel
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionUsersUserModel
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All three properties are mutable and nullable with null defaults, so a no-argument instance
 * carries no status and no lists, and readers must null-check each one.
 */
@Serializable
public class GetCollectionUsersResponse(
	public var sharedCollaborators: List<GetCollectionUsersSharedCollaboratorModel>? = null,
	public var status: ResponseStatus? = null,
	public var users: List<GetCollectionUsersUserModel>? = null,
) : Model<GetCollectionUsersResponse>(GetCollectionUsersResponse.serializer()), JavaIoSerializable
