/*
 * Each call turns one service Observable into a suspend result by resuming the coroutine from
 * onNext or onError, so callers await a Resource instead of subscribing. This relies on the
 * Observable calling exactly one of the two for each request. Fetching collections also records
 * the reported total, which countCollections reads without making a request. @Volatile lets a read
 * on another thread see the value from the latest page.
 */
package com.cydevex.compass.repo

import apiv3.gen.boards.service.AddListingsToBoardAPIRequest
import apiv3.gen.boards.service.AddListingsToBoardAPIResponse
import apiv3.gen.boards.service.AddSavedSearchToBoardRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserResponse
import com.cydevex.corelibrary.models.Resource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.BoardsApi
import unnamed.CollectionsQueryService

/**
 * The calls behind adding listings or a saved search to one of the user's collections. Failures
 * come back as Resource.error instead of being thrown.
 */
class AddToCollectionRepo(
    private val boardsService: BoardsApi,
    private val collectionsService: CollectionsQueryService
) {

    /** The total the last collections page reported, null before the first page arrives. */
    @Volatile
    private var collectionsTotal: Int? = null

    /**
     * Passes null as the service's third argument; on success only the response's result is handed
     * back.
     */
    suspend fun addListingsToBoard(
        boardId: String?,
        request: AddListingsToBoardAPIRequest
    ) = suspendCoroutine<Resource<AddListingsToBoardAPIResponse>> { continuation ->
        boardsService.addListingsToBoard(boardId, request, null).subscribe(
            onNext = { response ->
                continuation.resume(Resource.success(response.result))
            },
            onError = { error ->
                continuation.resume(Resource.error(error))
            }
        )
    }

    /**
     * The total is stored before resuming, so a countCollections call made after this returns
     * success sees the new page's total.
     */
    suspend fun getCollectionsForUser(
        request: GetCollectionsForUserRequest
    ) = suspendCoroutine<Resource<GetCollectionsForUserResponse>> { continuation ->
        collectionsService.getCollectionsForUser(request).subscribe(
            onNext = { response ->
                collectionsTotal = response.result.total
                continuation.resume(Resource.success(response.result))
            },
            onError = { error ->
                continuation.resume(Resource.error(error))
            }
        )
    }

    /**
     * Null until getCollectionsForUser has succeeded once; a failed call leaves the earlier total
     * in place.
     */
    fun countCollections(): Int? = collectionsTotal

    /**
     * Success yields true without reading the response; boardId goes both in the call's first
     * argument and in the request body.
     */
    suspend fun linkSavedSearchToCollection(
        boardId: String?,
        savedSearchId: String,
        savedSearchName: String
    ) = suspendCoroutine<Resource<Boolean>> { continuation ->
        boardsService.addSavedSearchToBoard(
            boardId,
            AddSavedSearchToBoardRequest().also {
                it.boardId = boardId
                it.savedSearchId = savedSearchId
                it.name = savedSearchName
            },
            null
        ).subscribe(
            onNext = {
                continuation.resume(Resource.success(true))
            },
            onError = { error ->
                continuation.resume(Resource.error(error))
            }
        )
    }
}
