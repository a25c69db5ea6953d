/*
 * Turns two repositories and the session handler into actions on collections, also called boards.
 * Reads, creation, sharing and invitations go to the collection repository, while deleting,
 * leaving and listing-update reads go to the boards repository. The session user's person ID acts
 * as the inviter, the leaving member and the accepting user. Most methods return the repository
 * result unchanged; only leaveCollection (when the ID is missing) and acceptInvitationAsClient
 * build a Resource themselves.
 */
package com.cydevex.compass.clientDashboard.usecases

import apiv3.gen.acs.service.AcceptInvitationRequest
import apiv3.gen.boards.service.BoardListingUpdateType
import apiv3.gen.boards.service.ReadListingUpdatesRequest
import apiv3.gen.boards.service.UpdateBoardRequest
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.utils.CompassError
import com.cydevex.corelibrary.utils.CompassException
import unnamed.BoardsRepository
import unnamed.ClientCollectionRepository
import unnamed.SessionHandler

class ClientCollectionUseCase(
    private val boardsRepository: BoardsRepository,
    private val clientCollectionRepository: ClientCollectionRepository,
    val sessionManager: SessionHandler
) {
    // A board is a collection: its details and members are read from the collections service.
    suspend fun fetchBoardDetails(boardId: String) = clientCollectionRepository.getCollection(boardId, false)

    suspend fun fetchBoardMembers(boardId: String) = clientCollectionRepository.getCollectionUsers(boardId)

    /** Creates a collection with the name, for the deal when one is given. */
    suspend fun createCollection(collectionName: String, dealId: String?) =
        clientCollectionRepository.createClientCollection(collectionName, "", dealId)

    /**
     * pullFromServer defaults to false, the value fetchBoardDetails always passes, so this method
     * is the only way here to pass true.
     */
    suspend fun fetchCollection(
        boardId: String,
        pullFromServer: Boolean = false
    ) = clientCollectionRepository.getCollection(boardId, pullFromServer)

    /**
     * The inviter is the session user's person ID, or an empty string when there is no user. The
     * invitee list holds only withUserId.
     */
    suspend fun shareCollection(
        boardId: String,
        withUserId: String
    ) = clientCollectionRepository.sendClientInvitation(boardId, sessionManager.user?.personId.orEmpty(), listOf(withUserId))

    /** Deletes the collection (its owner's action). */
    suspend fun deleteCollection(boardId: String) = boardsRepository.deleteBoard(boardId)

    // Removes the current user from the board; fails when there is no user ID or no response.
    suspend fun leaveCollection(boardId: String) =
        sessionManager
            .user
            ?.personId
            ?.let { boardUserID ->
                boardsRepository.updateBoard(boardId, UpdateBoardRequest().apply {
                    // Only entitiesToRemove is set on the request, and it holds just the current
                    // user's ID.
                    entitiesToRemove = listOf(boardUserID)
                })
            }
            ?: Resource.error(CompassException(CompassError("userID is null", 0, null)))

    /**
     * The id goes both to the call and into the request body. userID is sent as null when no
     * session user exists.
     */
    suspend fun acceptInvitation(id: String) = clientCollectionRepository.acceptInvitation(id, AcceptInvitationRequest().apply {
        this.id = id
        userID = sessionManager.user?.personId
    })

    suspend fun acceptInvitationAsClient(id: String) =
        try {
            // Unlike the other methods, exceptions from this call are caught and returned as
            // Resource.error, and a normal result is wrapped in Resource.success.
            Resource.success(clientCollectionRepository.acceptClientInvitation(id))
        } catch (e: Exception) {
            Resource.error(e)
        }

    /**
     * The given SHAs go in one request with the fixed action ADDED_IN_REVIEW_STAGE, and boardID is
     * repeated inside the request body.
     */
    suspend fun readListingUpdates(boardID: String, shas: List<String>) =
        boardsRepository.readListingUpdates(
            boardID,
            ReadListingUpdatesRequest().apply {
                this.boardID = boardID
                listingIDSHAs = shas
                action = BoardListingUpdateType.ADDED_IN_REVIEW_STAGE
            }
        )
}
