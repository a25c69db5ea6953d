/*
 * Loads the user's unshared boards sorted by UPDATED_AT, optionally filtered by a search query,
 * and wraps each one in i21. loading and refreshing guard against overlapping loads and are
 * cleared on both success and error. setEmptyState separately pushes an empty-screen flag through
 * boardsData.
 */
package com.cydevex.compass.viewmodels.me

import androidx.lifecycle.LiveData

import apiv3.ClientResponse
import apiv3.gen.boards.service.BoardsSortableFields
import apiv3.gen.boards.service.FindBoardsRequest
import apiv3.gen.boards.service.FindBoardsResponse
import apiv3.gen.boards.service.PersonTypeFilter

import com.cydevex.corelibrary.models.User
import com.instabug.library.aj9
import com.instabug.library.ek
import com.instabug.library.fk
import com.instabug.library.i21
import com.instabug.library.nc8
import com.instabug.library.ns9
import com.instabug.library.s31

class MeUnSharedCollectionViewModel(
    private val mobileAggregationService: fk,
    private val user: User?
) : ns9() {

    val loading: aj9<Boolean> = aj9(false)
    val refreshing: aj9<Boolean> = aj9(false)

    val boards = aj9<List<i21>>(s31.k())
    /**
     * Private backing value, exposed read-only as LiveData through boardsData.
     */
    private var mutableBoards = nc8<Boolean>()
    val boardsData: LiveData<Boolean> = mutableBoards

    fun loadRecentBoards(query: String? = null) {
        // Returns at once while either flag's b() is true. Both flags get c(true) here and
        // c(false) in each callback, so a call made during a request is dropped.
        if (loading.b() || refreshing.b()) return
        loading.c(true)
        refreshing.c(true)
        val criteria = FindBoardsRequest().apply {
            h(BoardsSortableFields.UPDATED_AT)
            a(user?.j())
            // user may be null, in which case null is passed.
            c(true)
            i(PersonTypeFilter.UNSHARED)
            if (query != null) k(query)
        }
        // Finds the boards with default options and subscribes with success and error handlers
        ek.b(mobileAggregationService, criteria, null, 2, null).subscribe(
            onNext = { results: ClientResponse ->
                refreshing.c(false)
                boards.c((results.result as FindBoardsResponse).a()?.map { board ->
                    i21(board)
                } ?: s31.k())
                loading.c(false)
            }, onError = { throwable: Throwable ->
                loading.c(false)
                refreshing.c(false)
            })
    }

    /**
     * This does not depend on boards, so the caller decides what counts as empty.
     */
    fun setEmptyState(isEmpty: Boolean) {
        mutableBoards.o(isEmpty)
    }
}
