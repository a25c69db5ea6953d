/*
 * Builds board-listing queries and sends them through the injected repository, either to tally
 * activity per BoardSharedListingType or to fetch one page of listings. defaultQuery supplies a
 * base query over the REVIEW, COLLECTION_INTERESTED and COLLECTION_ARCHIVED stages.
 * getSharedListingActivityCounts makes two calls with one reused request, first with c(true) and
 * then with j(true), and derives the enum counts from the responses. getListings maps a listing
 * type to review stages and adds flags and an optional sort, while getRejectedListings asks only
 * for REVIEW_REJECTED.
 */
package com.cydevex.compass.usecases

import apiv3.gen.boards.models.BoardListingReviewStage
import apiv3.gen.boards.service.BoardListingBadgesEnrichmentOptions
import apiv3.gen.boards.service.BoardListingQuery
import apiv3.gen.boards.service.BoardListingsSort
import apiv3.gen.boards.service.BoardListingsSortBy
import apiv3.gen.boards.service.GetBoardRequest
import apiv3.gen.boards.service.GetBoardResponse
import apiv3.gen.search.search.SORT_ORDER

import com.cydevex.corelibrary.models.Resource
import com.instabug.library.qh0

class GetBoardListingsUseCase(private val boardsRepository: qh0) {

    companion object {
        /**
         * Each call builds a new query, so a caller's apply block never changes one shared
         * instance.
         */
        private fun defaultQuery(): BoardListingQuery = BoardListingQuery().apply {
            g(0)
            i(0)
            h(
                setOf(
                    BoardListingReviewStage.REVIEW,
                    BoardListingReviewStage.COLLECTION_INTERESTED,
                    BoardListingReviewStage.COLLECTION_ARCHIVED
                )
            )
        }
    }

    /**
     * The map is never null but may be partial, because a failed call adds none of its keys.
     * Callers must treat an absent entry differently from 0. Example: REVIEW 2,
     * COLLECTION_INTERESTED 5 and COLLECTION_ARCHIVED 1 give ALL 8, FAVORITES 5, NOT_INTERESTED 1
     * and PENDING_CLIENT_REVIEW 2.
     */
    suspend fun getSharedListingActivityCounts(boardId: String): Map<BoardSharedListingType, Int> {
        val counts = HashMap<BoardSharedListingType, Int>()
        val request = GetBoardRequest().apply {
            d(defaultQuery().apply { c(true) })
        }
        val commentsRes = boardsRepository.a(boardId, request)
        if (commentsRes.c() == Resource.Status.SUCCESS) {
            counts[BoardSharedListingType.COMMENTS] =
                (commentsRes.a() as GetBoardResponse?)?.b()?.b() ?: 0
            // Per-stage values come from a map keyed by each stage's b() value as a string. A
            // missing map or key counts as 0.
            val review =
                (commentsRes.a() as GetBoardResponse?)?.a()?.e()?.get(BoardListingReviewStage.REVIEW.b().toString()) as Int?
                    ?: 0
            val collectionInterested =
                (commentsRes.a() as GetBoardResponse?)?.a()?.e()
                    ?.get(BoardListingReviewStage.COLLECTION_INTERESTED.b().toString()) as Int?
                    ?: 0
            val collectionArchived =
                (commentsRes.a() as GetBoardResponse?)?.a()?.e()
                    ?.get(BoardListingReviewStage.COLLECTION_ARCHIVED.b().toString()) as Int?
                    ?: 0
            // ALL is the sum of the three stages that defaultQuery requests, so it stays
            // consistent with the three single-stage counts.
            counts[BoardSharedListingType.ALL] =
                ((collectionInterested + collectionArchived + review))
            counts[BoardSharedListingType.FAVORITES] = (collectionInterested)
            counts[BoardSharedListingType.NOT_INTERESTED] = (collectionArchived)
            counts[BoardSharedListingType.PENDING_CLIENT_REVIEW] = (review)
        }
        // The same request is reused with a tour-request query
        request.d(defaultQuery().apply { j(true) })
        // This call runs even if the first call failed, and each call's status is checked on its
        // own.
        val toursRes = boardsRepository.a(boardId, request)
        if (toursRes.c() == Resource.Status.SUCCESS) {
            counts[BoardSharedListingType.TOUR_REQUESTS] =
                ((toursRes.a() as GetBoardResponse?)?.b()?.b() ?: 0)
        }
        return counts
    }

    /**
     * Each call sends one request built from scratch, and the caller's offset is passed unchanged
     * to i.
     */
    suspend fun getListings(
        boardId: String,
        cmaEnabled: Boolean,
        listingType: BoardSharedListingType,
        sortOrder: SORT_ORDER?,
        sortField: BoardListingsSortBy?,
        offset: Int,
    ): Resource<*> {
        val typesToQuery = mutableSetOf<BoardListingReviewStage>()
        // COMMENTS and TOUR_REQUESTS cover all three stages, like ALL. They are narrowed instead
        // by the c or j flag set below.
        when (listingType) {
            BoardSharedListingType.PENDING_CLIENT_REVIEW -> typesToQuery.add(BoardListingReviewStage.REVIEW)
            BoardSharedListingType.FAVORITES -> typesToQuery.add(BoardListingReviewStage.COLLECTION_INTERESTED)
            BoardSharedListingType.NOT_INTERESTED -> typesToQuery.add(BoardListingReviewStage.COLLECTION_ARCHIVED)
            BoardSharedListingType.ALL,
            BoardSharedListingType.COMMENTS,
            BoardSharedListingType.TOUR_REQUESTS,
                -> {
                typesToQuery.add(BoardListingReviewStage.REVIEW)
                typesToQuery.add(BoardListingReviewStage.COLLECTION_INTERESTED)
                typesToQuery.add(BoardListingReviewStage.COLLECTION_ARCHIVED)
            }
        }
        val request = GetBoardRequest().apply {
            d(BoardListingQuery().apply {
                g(25)
                i(offset)
                // At most one of c and j is set, matching the same flags that
                // getSharedListingActivityCounts uses for its COMMENTS and TOUR_REQUESTS counts.
                when (listingType) {
                    BoardSharedListingType.COMMENTS -> c(true)

                    BoardSharedListingType.TOUR_REQUESTS -> j(true)
                    else -> {}
                }
                h(typesToQuery)
                d(cmaEnabled)
                e(true)
                f(true)
                a(BoardListingBadgesEnrichmentOptions().apply {
                    a(true)
                })
                // The sort object is added only when a field is given. sortOrder is applied
                // separately, so either one can be present without the other.
                sortField?.let {
                    b(BoardListingsSort().apply {
                        a(false)
                        b(it)
                    })
                }
                sortOrder?.let {
                    setSortOrder(it)
                }
            })
        }
        return boardsRepository.a(boardId, request)
    }

    /**
     * Unlike getListings, this sets no stage flags, badges or sort field, and the sort order is
     * required.
     */
    suspend fun getRejectedListings(boardId: String, sortOrder: SORT_ORDER, offset: Int): Resource<*> {
        val request = GetBoardRequest().apply {
            d(BoardListingQuery().apply {
                g(25)
                i(offset)
                h(mutableSetOf(BoardListingReviewStage.REVIEW_REJECTED))
                setSortOrder(sortOrder)
            })
        }
        return boardsRepository.a(boardId, request)
    }

}
