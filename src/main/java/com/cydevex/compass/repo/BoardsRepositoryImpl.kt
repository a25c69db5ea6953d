/*
 * Turns the callback-style boards and deals services into suspend functions that return Resource
 * values instead of throwing. Each method builds a request, subscribes to the service call, and
 * resumes the coroutine with Resource.success of the emitted payload or Resource.error of the
 * failure. addToBoard chains three of these steps in order: it creates a board for the user, saves
 * the input's search onto that board, then attaches the board to the input's deals, and it stops
 * at the first error. The only shared state is the two injected services, and the board id from
 * the first step links the later two.
 */
package com.cydevex.compass.repo

import apiv3.ClientResponse
import apiv3.gen.boards.models.BoardListingReviewStage
import apiv3.gen.boards.service.AddListingsToBoardAPIRequest
import apiv3.gen.boards.service.AddSavedSearchToBoardRequest
import apiv3.gen.boards.service.CreateBoardRequest
import apiv3.gen.boards.service.CreateBoardResponse
import apiv3.gen.boards.service.DeleteBoardRequest
import apiv3.gen.boards.service.ReadListingUpdatesRequest
import apiv3.gen.boards.service.UpdateBoardListingsReviewStageAPIRequest
import apiv3.gen.boards.service.UpdateBoardListingsReviewStageAPIResponse
import apiv3.gen.boards.service.UpdateBoardRequest
import apiv3.gen.common.application.ResourceType
import apiv3.gen.deals.dealsmodel.DealLocatorRef
import apiv3.gen.deals.dealsservice.AttachResourceToDealRequest
import com.cydevex.corelibrary.constants.CompassErrorCodes
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.utils.CompassError
import com.cydevex.corelibrary.utils.CompassException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.AddToBoardInput
import unnamed.BoardCreated
import unnamed.BoardsApi
import unnamed.BoardsRepository
import unnamed.DealsApi

internal class BoardsRepositoryImpl(
    private val boardsService: BoardsApi,
    private val dealsService: DealsApi
) : BoardsRepository {

    /**
     * This public create sends only the name. It returns response.result, so callers get the
     * payload rather than the ClientResponse that createBoardForUser keeps.
     */
    override suspend fun createBoard(name: String?) = suspendCoroutine<Resource<Any?>> { continuation ->
        boardsService.createBoard(
                CreateBoardRequest().also {
                    it.boardName = name
                }, null
            ).subscribe(
            onNext = { response ->
                continuation.resume(Resource.success(response.result))
            },
            onError = { error ->
                continuation.resume(Resource.error(error))
            }
        )
    }

    /**
     * The steps run strictly in sequence because the later two need the id created by the first.
     * If a later step fails, the board created earlier stays in place, since no step here deletes
     * it.
     */
    override suspend fun addToBoard(input: AddToBoardInput): Resource<BoardCreated> {
        val createBoardForUserResponse = createBoardForUser(input)

        // The same error is passed on, so the caller sees the cause from the first step that
        // failed.
        if (createBoardForUserResponse.status == Resource.Status.ERROR) {
            return Resource.error(
                createBoardForUserResponse.error
            )
        }

        // createBoardForUser keeps the whole ClientResponse, so the id sits several levels down:
        // data, then result cast to CreateBoardResponse, then board, then id. A null at any level
        // gives a null boardId.
        val boardId = (createBoardForUserResponse.data as ClientResponse<*>?)
            ?.result
            .let {
                it as CreateBoardResponse?
            }
            ?.board
            ?.id

        // Both a null id and an empty-string id end here as UNKNOWN_ERROR, so the later steps are
        // never called with a blank id.
        if (boardId.isNullOrEmpty()) {
            return Resource.error(
                CompassException(
                    CompassError(
                        "boardId is null or empty",
                        CompassErrorCodes.UNKNOWN_ERROR.code,
                        null
                    )
                )
            )
        }

        val addSavedSearchToBoardResponse = addSavedSearchToBoard(
            boardId = boardId,
            input = input
        )
        // Only the status is checked, and the saved-search payload is discarded.
        if (addSavedSearchToBoardResponse.status == Resource.Status.ERROR) return Resource.error(
            addSavedSearchToBoardResponse.error
        )

        val attachCollectionToDealResponse = attachCollectionToDeal(
            boardId = boardId,
            input = input
        )
        if (attachCollectionToDealResponse.status == Resource.Status.ERROR) {
            return Resource.error(
                attachCollectionToDealResponse.error
            )
        }

        // source comes from the first step's ClientResponse, not from the saved-search or deal
        // calls.
        return Resource.success(
            BoardCreated(
                boardId = boardId,
                source = (createBoardForUserResponse.data as ClientResponse<*>?)?.source
            )
        )
    }

    /**
     * This uses the same bridge as the other methods, but the success value is typed as the
     * review-stage response.
     */
    override suspend fun updateBoardListingReviewStage(
        boardId: String,
        listingIds: List<String>,
        stage: BoardListingReviewStage
    ) = suspendCoroutine<Resource<UpdateBoardListingsReviewStageAPIResponse>> { continuation ->
        (boardsService.updateBoardListingsReviewStage(
                boardId,
                UpdateBoardListingsReviewStageAPIRequest().also {
                    // All the given ids are moved to the one stage in a single request.
                    it.listingIDSHAs = listingIds
                    it.reviewStage = stage
                }, null
            )).subscribe(
            onNext = {
                continuation.resume(Resource.success(it.result))
            },
            onError = {
                continuation.resume(Resource.error(it))
            }
        )
    }

    /**
     * The request is forwarded unchanged, and the board is chosen only by boardId, which may be
     * null.
     */
    override suspend fun updateBoard(
        boardId: String?,
        request: UpdateBoardRequest
    ) = suspendCoroutine<Resource<Any?>> { continuation ->
        boardsService.updateBoard(
                boardId,
                request,
                null
            ).subscribe(
            onNext = {
                continuation.resume(Resource.success(it.result))
            },
            onError = {
                continuation.resume(Resource.error(it))
            }
        )
    }

    /**
     * An empty DeleteBoardRequest is sent, so only boardId identifies what is removed.
     */
    override suspend fun deleteBoard(
        boardId: String?
    ) = suspendCoroutine<Resource<Any?>> { continuation ->
        boardsService.deleteBoard(
                boardId,
                DeleteBoardRequest(),
                null
            ).subscribe(
            onNext = {
                continuation.resume(Resource.success(it.result))
            },
            onError = {
                continuation.resume(Resource.error(it))
            }
        )
    }

    /**
     * Both boardId and request are nullable and are passed through without checks.
     */
    override suspend fun readListingUpdates(boardId : String?, request: ReadListingUpdatesRequest?) = suspendCoroutine<Resource<Any?>> { continuation ->
        boardsService.readListingUpdates(boardId, request, null).subscribe(
            onNext = {
                continuation.resume(Resource.success(it.result))
            },
            onError = {
                continuation.resume(Resource.error(it))
            }
        )
    }

    /**
     * The success value is it.result, the same unwrapping used by createBoard.
     */
    override suspend fun addListingsToBoard(
        boardId: String,
        request: AddListingsToBoardAPIRequest
    ) = suspendCoroutine<Resource<Any?>> { continuation ->
        boardsService.addListingsToBoard(
                boardId,
                request,
                null
            ).subscribe(

            onNext = {
                continuation.resume(Resource.success(it.result))
            },
            onError = {
                continuation.resume(Resource.error(it))
            }
        )
    }

    @Suppress("SpellCheckingInspection")
    private suspend fun addSavedSearchToBoard(
        boardId: String,
        input: AddToBoardInput
    ) = suspendCoroutine<Resource<Any?>> { continuation ->
        (boardsService.addSavedSearchToBoard(
                boardId,
                AddSavedSearchToBoardRequest().also {
                    // The id is sent twice: as the call's first argument and inside the request
                    // body.
                    it.boardId = boardId
                    it.name = input.name
                    // The input's filters become the stored search under the input's name.
                    it.search = input.filters
                    // This path always marks the saved search as not coming from the mobile app.
                    it.isMobileApp = false
                }, null
            )).subscribe(
            onNext = {
                continuation.resume(Resource.success(it.result))
            },
            onError = {
                continuation.resume(Resource.error(it))
            }
        )
    }

    @Suppress("SpellCheckingInspection")
    private suspend fun attachCollectionToDeal(
        boardId: String,
        input: AddToBoardInput
    ) = suspendCoroutine<Resource<Any?>> { continuation ->
        (dealsService.attachResourceToDeal(
                AttachResourceToDealRequest().also {
                    // The deals are located by type DEAL together with the input's dealIds, on
                    // behalf of input.userId.
                    it.userID = input.userId
                    it.dealLocatorResource = DealLocatorRef().also { ref ->
                        ref.type = ResourceType.DEAL
                        ref.ids = input.dealIds
                    }
                    // The board id is sent under the key "0" (the COLLECTION resource type).
                    it.resources = mapOf(
                        "0" to boardId
                    )
                }
            )).subscribe(
            onNext = {
                continuation.resume(Resource.success(it.result))
            },
            onError = {
                continuation.resume(Resource.error(it))
            }
        )
    }

    /**
     * Unlike createBoard, success here wraps the full response rather than response.result,
     * because addToBoard reads both result and source from it.
     */
    private suspend fun createBoardForUser(
        data: AddToBoardInput
    ) = suspendCoroutine<Resource<Any?>> { continuation ->
        (boardsService.createBoard(
                CreateBoardRequest().also {
                    it.userID = data.userId
                    // Only private boards start out with the input's entities
                    it.entityIdsToAdd = when (data.isPrivate == true) {
                        true -> data.entities
                        false -> emptyList()
                    }
                    it.boardName = data.name
                    // isPublic is the inverse of isPrivate: true gives false and false gives true.
                    // A null isPrivate stays null rather than taking a default.
                    it.isPublic = data.isPrivate?.not()
                }, null
            )).subscribe(
            onNext = { response ->
                continuation.resume(Resource.success(response))
            },
            onError = { error ->
                continuation.resume(Resource.error(error))
            }
        )
    }

}
