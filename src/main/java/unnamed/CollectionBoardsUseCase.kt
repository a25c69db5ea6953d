package unnamed

import apiv3.gen.collections.queries.collectionsq.api.GetCollectionUsersUserQuery
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionResponse
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersResponse
import com.cydevex.corelibrary.models.Resource

/** Reads one collection and its collaborators by the collection's id. */
class CollectionBoardsUseCase(
    private val collaborationService: ICollectionsRepository
) {
    suspend fun getCollection(collectionId: String): Resource<GetCollectionResponse> =
        collaborationService.getCollection(GetCollectionRequest(collectionId = collectionId))

    /** The users come with their person and contact details. */
    suspend fun getCollectionUsers(collectionId: String): Resource<GetCollectionUsersResponse> =
        collaborationService.getCollectionCollaborators(GetCollectionUsersRequest(
            collectionId = collectionId,
            userQuery = GetCollectionUsersUserQuery(includeContactInfo = true, includePersonInfo = true)
        ))
}
