/*
 * Builds board and collection requests from the saved-search identity and listing ids fixed at
 * construction, then passes each one to AddToCollectionRepo and returns its resource. Adding
 * listings marks every listing for review. Fetching collections asks for owned collections, newest
 * update first, 25 per page. Linking the saved search turns any exception into a plain false
 * result.
 */
package com.cydevex.compass.usecases

import apiv3.gen.boards.api.ListingComment
import apiv3.gen.boards.models.BoardListingReviewStage
import apiv3.gen.boards.service.AddListingsToBoardAPIRequest
import apiv3.gen.boards.service.AddListingsToBoardAPIResponse
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModelQuery
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModelSort
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModelSortOption
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserCollectionFilter
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserCollectionPermission
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserResponse
import apiv3.gen.common.application.Pagination
import com.cydevex.corelibrary.models.Resource
import com.cydevex.compass.repo.AddToCollectionRepo

class AddToCollectionUseCase(
    private val repo: AddToCollectionRepo,
    private val selectedSaveSearchId: String,
    private val selectedSaveSearchName: String,
    private val listingIDs: List<String>,
) {

    companion object {}

    /**
     * boardID is passed to the repository without a check, including when it is null.
     */
    suspend fun addListingsToBoard(boardID: String?): Resource<AddListingsToBoardAPIResponse> {
        val req = AddListingsToBoardAPIRequest()
        // Each listing id becomes one ListingComment in REVIEW stage, so an empty listingIDs list
        // sends an empty list.
        req.listingsToAdd = listingIDs.map { ListingComment().apply { listingIdSHA = it; reviewStage = BoardListingReviewStage.REVIEW } }
        return repo.addListingsToBoard(boardID, req)
    }

    suspend fun fetchCollections(filter: String?, offset: Int): Resource<GetCollectionsForUserResponse> {
        val request = GetCollectionsForUserRequest().apply {
            collectionModelQuery = GetCollectionsForUserCollectionModelQuery().apply {
                numMosaicImages = 1
            }
            collectionPermission = GetCollectionsForUserCollectionPermission.OWNED_COLLECTIONS
            // The name filter is set only for a non-null filter; an empty string still becomes a
            // search text.
            filter?.let {
                collectionFilter = GetCollectionsForUserCollectionFilter().apply {
                    textForSearchByName = it
                }
            }
            // The query was created just above, so these safe calls always reach it.
            collectionModelQuery?.includeDealSummaries = true
            collectionModelQuery?.includeIsUsersDefaultCollection = false
            sort = GetCollectionsForUserCollectionModelSort().apply {
                orderAsc = false
                sortOption = GetCollectionsForUserCollectionModelSortOption.UPDATED_AT
            }
            // The offset is a count of collections to skip, not a page number, so the third page
            // of 25 needs offset 50.
            pagination = Pagination().apply {
                limit = 25
                skip = offset
            }
        }

        return repo.getCollectionsForUser(request)
    }

    fun countCollections(): Int? {
        return repo.countCollections()
    }

    /**
     * Exceptions thrown by the repository come back as success(false), not as an error resource,
     * so callers see this failure only through the false value.
     */
    suspend fun linkSavedSearchToCollection(boardID: String?): Resource<Boolean> {
        return try {
            repo.linkSavedSearchToCollection(boardID, selectedSaveSearchId, selectedSaveSearchName)
        } catch (e: Exception) {
            Resource.success(false)
        }
    }
}
