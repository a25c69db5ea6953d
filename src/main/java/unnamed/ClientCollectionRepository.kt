/*
 * Declares the suspending calls the collection screens make. Every call but acceptClientInvitation
 * wraps its answer in Resource. acceptClientInvitation reports only success or failure as a
 * Boolean.
 */
package unnamed

import apiv3.gen.acs.service.AcceptInvitationRequest
import apiv3.gen.acs.service.AcceptInvitationResponse
import apiv3.gen.collections.commands.collectionsc.service.CreateCollectionResponse
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionResponse
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersResponse
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserCollectionPermission
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserResponse
import com.cydevex.corelibrary.models.Resource

/**
 * A client's collections: reading one and its users, the user's collections page by page, accepting an
 * invitation (as a collaborator or through ACS), creating one and inviting users to one.
 */
interface ClientCollectionRepository {

    suspend fun getCollection(collectionId: String, isBranding: Boolean): Resource<GetCollectionResponse>

    suspend fun getCollectionUsers(collectionId: String): Resource<GetCollectionUsersResponse>

    suspend fun acceptClientInvitation(collectionId: String): Boolean

    /**
     * Returns one page of the user's collections matching searchTerm, limited to the given
     * permission. from and size choose the page.
     */
    suspend fun getCollectionForUser(
        searchTerm: String,
        from: Int,
        size: Int,
        collectionsPermission: GetCollectionsForUserCollectionPermission
    ): Resource<GetCollectionsForUserResponse>

    suspend fun acceptInvitation(collectionId: String, request: AcceptInvitationRequest): Resource<AcceptInvitationResponse>

    /**
     * dealId defaults to null, so a collection can be created without naming a deal.
     */
    suspend fun createClientCollection(name: String, description: String, dealId: String? = null): Resource<CreateCollectionResponse>

    /**
     * Resource<*> leaves the payload type open, so callers can inspect the Resource itself but
     * cannot read a typed body from it.
     */
    suspend fun sendClientInvitation(collectionId: String, invitedById: String, userIds: List<String>): Resource<*>
}
