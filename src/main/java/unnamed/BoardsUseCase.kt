package unnamed

import apiv3.gen.boards.api.ListingComment
import apiv3.gen.boards.models.BoardListingReviewStage
import apiv3.gen.boards.service.AddListingsToBoardAPIRequest
import com.cydevex.corelibrary.models.Resource

/** Changes to a board (a collection) through the boards service. */
class BoardsUseCase(private val repo: BoardsRepository) {

    /** Adds the listings to the board for its clients to review (stage REVIEW), which shares them. */
    suspend fun addListingsToBoard(boardId: String, listingIds: List<String>): Resource<Any?> =
        repo.addListingsToBoard(boardId, AddListingsToBoardAPIRequest().apply {
            boardID = boardId
            listingsToAdd = listingIds.map { ListingComment().apply { listingIdSHA = it; reviewStage = BoardListingReviewStage.REVIEW } }
        })
}
