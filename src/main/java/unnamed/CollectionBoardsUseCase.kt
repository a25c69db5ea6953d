package unnamed

import apiv3.gen.collections.queries.collectionsq.api.GetCollectionUsersUserQuery
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionResponse
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersResponse
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionSearchResultsRequest
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionSearchResultsResponse
import apiv3.gen.search.search.SORT_ORDER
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

    /**
     * One page of the results of the collection's saved search [savedSearchId] that are not in the
     * collection yet (its unshared listings), in [sortOrder], starting [offset] results in.
     */
    suspend fun getUnsharedListings(collectionId: String, savedSearchId: String?, sortOrder: SORT_ORDER, offset: Int, limit: Int): Resource<GetCollectionSearchResultsResponse> =
        collaborationService.getCollectionSearchResults(GetCollectionSearchResultsRequest(
            collectionId = collectionId, savedSearchId = savedSearchId, sortOrder = sortOrder, skip = offset, limit = limit
        ))
}
