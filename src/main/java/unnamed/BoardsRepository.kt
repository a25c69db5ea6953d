/*
 * Declares the suspend board calls that BoardsUseCase and board screens go through. Each call
 * wraps its outcome in a Resource, so callers check that wrapper rather than catch errors. Most
 * results are untyped, and several board ids are nullable in the signatures.
 */
package unnamed

import apiv3.gen.boards.models.BoardListingReviewStage
import apiv3.gen.boards.service.AddListingsToBoardAPIRequest
import apiv3.gen.boards.service.ReadListingUpdatesRequest
import apiv3.gen.boards.service.UpdateBoardListingsReviewStageAPIResponse
import apiv3.gen.boards.service.UpdateBoardRequest
import com.cydevex.corelibrary.models.Resource

/** Board (collection) commands: create, update, delete, and changes to a board's listings. */
interface BoardsRepository {
    suspend fun createBoard(name: String?): Resource<Any?>

    /**
     * Only this call and updateBoardListingReviewStage have typed results; here the result is the
     * board's id and where the answer came from.
     */
    suspend fun addToBoard(input: AddToBoardInput): Resource<BoardCreated>

    suspend fun updateBoardListingReviewStage(
        boardId: String,
        listingIds: List<String>,
        stage: BoardListingReviewStage
    ): Resource<UpdateBoardListingsReviewStageAPIResponse>

    suspend fun updateBoard(boardId: String?, request: UpdateBoardRequest): Resource<Any?>

    suspend fun deleteBoard(boardId: String?): Resource<Any?>

    suspend fun readListingUpdates(boardId: String?, request: ReadListingUpdatesRequest?): Resource<Any?>

    suspend fun addListingsToBoard(boardId: String, request: AddListingsToBoardAPIRequest): Resource<Any?>
}
