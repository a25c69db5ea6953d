/*
 * Drives the review of a collection's homes that still await the client's action. It pages them in
 * from the collections API. Each save or delete runs a repository command, may post a comment, and
 * then removes the home from the one shared list. The list object is published once per page
 * through listings, while single removals go out only as positions on removedPositions. The total
 * count goes down with each removal, which keeps hasMorePages and the completion check in step
 * with paging. The rating prompt's one-time flag lives in user-scoped settings.
 */
package com.cydevex.compass.viewmodels.collections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.boards.service.AddCommentRequest
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsFilter
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsQuery
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsPaginatedRequest
import apiv3.gen.common.application.Pagination
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.clientDashboard.data.repositories.ListingCommandsRepository
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.settings.CompassSettings
import com.cydevex.corelibrary.services.settings.SettingScope
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.launch
import snail.Observable
import unnamed.BoardsApi
import unnamed.CollectionListingsApi

/**
 * The homes of a collection waiting for the user's review, a page at a time: each is saved to the
 * collection (favorited) or deleted from it (trashed), with an optional comment, and leaves the
 * list. Once the last one is reviewed the store-rating prompt may be offered, once per user.
 */
class CollectionListingReviewViewModel(
    private val commandsRepository: ListingCommandsRepository,
    private val collectionsService: CollectionListingsApi,
    private val boardsService: BoardsApi,
    private val boardId: String,
    private val user: User?,
    private val appStateObserver: CompassSettings,
    private val reviewManager: ReviewManager,
) : ViewModel() {

    /**
     * Guards loadMore against overlapping requests; it is cleared on both success and error, so a
     * failed page can be retried at the same offset.
     */
    val isLoading = Observable<Boolean>().also { it.next(false) }
    /** The homes shown; the one list object, which reviewing shrinks (see removedPositions). */
    private val shown = mutableListOf<ListingCardViewModel>()
    /**
     * Emits the shown list object; after a removal it is not emitted again, and only
     * removedPositions is.
     */
    val listings = Observable<List<ListingCardViewModel>>().also { it.next(shown) }
    /**
     * Index in shown of a home just removed, emitted after the removal; e.g. removing the second
     * home emits 1.
     */
    val removedPositions = Observable<Int>()
    private val completion = MutableLiveData<Unit>()
    val completionEvent: LiveData<Unit> = completion

    /**
     * The server's count of homes still pending, taken from the last page and lowered by one per
     * review; 0 until a page answers, and 0 when the answer has no count.
     */
    private var total = 0

    init {
        loadMore()
    }

    fun collectionId(): String = boardId

    fun currentUser(): User? = user

    fun hasMorePages(): Boolean = shown.size < total

    /** The user chose not to be asked again before deleting a home. */
    fun skipDeleteConfirmation(): Boolean = appStateObserver.getBoolean(SKIP_DELETE_KEY, SettingScope.USER, false) == true

    /** The user chose not to be asked again before saving a home. */
    fun skipSaveConfirmation(): Boolean = appStateObserver.getBoolean(SKIP_SAVE_KEY, SettingScope.USER, false) == true

    fun loadMore() {
        if (isLoading.value == true) return
        isLoading.next(true)
        val request = GetCollectionListingsPaginatedRequest().apply {
            collectionId = boardId
            // Skip is the count still shown, so after reviewing 3 of 25 loaded homes the next page
            // starts at 22.
            pagination = Pagination(limit = PAGE_SIZE, skip = shown.size)
            query = CollectionListingsQuery().apply { listingsFilter = CollectionListingsFilter.PENDING_CLIENT_ACTION }
        }
        collectionsService.getListingsPaginated(request, null).subscribe(
            onNext = { response ->
                val page = response.result.currentPageListings.orEmpty().mapNotNull { l ->
                    l.listingData?.let { ListingCardViewModel(it, l.reviewStage?.currentStage) }
                }
                total = response.result.totalListings ?: 0
                shown += page
                listings.next(shown)
                isLoading.next(false)
            },
            onError = { isLoading.next(false) }
        )
    }

    fun saveListing(listingId: String?) = saveListingWithComment(listingId, null)

    fun deleteListing(listingId: String?) = deleteListingWithComment(listingId, null)

    fun saveListingWithComment(listingId: String?, comment: String?) {
        listingId ?: return
        review(listingId, comment) { commandsRepository.favoriteListing(boardId, setOf(listingId)) }
    }

    fun deleteListingWithComment(listingId: String?, comment: String?) {
        listingId ?: return
        review(listingId, comment) { commandsRepository.trashListing(boardId, listOf(listingId)) }
    }

    /** Whether the store-rating prompt may still be offered to this user. */
    fun promptState() = PromptState()

    inner class PromptState {
        // Enabled until the flag is stored; a missing setting reads as false.
        fun isEnabled(): Boolean = appStateObserver.getBoolean(PROMPT_SHOWN_KEY, SettingScope.USER, false) != true
    }

    /** Offers Play's in-app review over [activity], and remembers that it was offered. */
    fun showPrompt(activity: MainActivity) {
        // Stored before the flow is requested, so the prompt is not offered again even if the
        // request fails.
        appStateObserver.putBoolean(true, PROMPT_SHOWN_KEY, SettingScope.USER, false)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) reviewManager.launchReviewFlow(activity, request.result)
        }
    }

    private fun review(listingId: String, comment: String?, command: suspend () -> Resource<Unit>) {
        viewModelScope.launch {
            // On failure the home stays listed and no comment is sent.
            if (command().status != Resource.Status.SUCCESS) return@launch
            if (!comment.isNullOrBlank()) {
                // Sent only after the command succeeded; its result and errors are ignored and do
                // not hold back the removal.
                boardsService.addComment(boardId, AddCommentRequest(boardId = boardId, content = comment, listingIdSHA = listingId), null)
                    .subscribe(onNext = {}, onError = {})
            }
            // Looked up by id after the command returns, since earlier removals may have moved the
            // home.
            val position = shown.indexOfFirst { it.listing.listingIDSHA == listingId }
            // Already gone, e.g. a second review of the same home: nothing is removed or counted
            // twice.
            if (position < 0) return@launch
            total--
            shown.removeAt(position)
            removedPositions.next(position)
            // E.g. total 1 with one home shown: after its review both are 0 and completion fires;
            // with total 30 and 25 shown, reviewing all 25 leaves total 5 and no event.
            if (shown.isEmpty() && total <= 0) completion.value = Unit
        }
    }

    private companion object {
        const val PAGE_SIZE = 25
        const val SKIP_DELETE_KEY = "collection_review_skip_delete_confirmation"
        const val SKIP_SAVE_KEY = "collection_review_skip_save_confirmation"
        const val PROMPT_SHOWN_KEY = "collection_review_rating_prompt_shown"
    }
}
