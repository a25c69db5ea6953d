package com.cydevex.compass.viewmodels.collections

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.ClientResponse
import apiv3.gen.comments.service.Comment
import apiv3.gen.comments.service.CreateCollectionListingCommentModel
import apiv3.gen.comments.service.CreateCollectionsListingsCommentsRequest
import apiv3.gen.comments.service.DeleteCollectionListingCommentRequest
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionCollectionModelQuery
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetClientCommentListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.GetConsumerCommentListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon.ListingComment
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.data.repositories.CommentsRepository
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.utils.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.CollectionListingCommentsApi
import unnamed.CollectionsQueryService
import unnamed.CommentThreadModel
import unnamed.CommentsSortParams
import unnamed.TripleSetHolder
import kotlin.coroutines.resume

/**
 * The comment thread of one listing (CommentsThreadFragment): the listing's comments in the
 * client's deal ([dealId]) or, without a deal, the signed-in consumer's, limited to the collection
 * [boardId] when one is given. They come from the dashboard's commented listings; a comment is
 * posted to, and deleted from, the listing in the collection that holds the thread. Without a
 * [listingId] it is the collection's own discussion: the collection's discussions, and a comment
 * posted to the collection with no listing.
 */
class CommentsThreadViewModel(
    private val boardId: String,
    private val listingId: String?,
    private val dealId: String,
    private val product: String?,
    private val productPage: String?,
    private val isClientDashboardFlow: Boolean,
    private val commentsRepository: CommentsRepository,
    private val listingCommentsApi: CollectionListingCommentsApi,
    private val collectionsQueryService: CollectionsQueryService,
    val currentUser: User?
) : ViewModel() {

    /** The thread's rows, oldest first, and whether they come from a background refresh. */
    val commentsResource = MutableLiveData<Resource<Pair<List<CommentThreadModel>, Boolean?>>>(Resource.loading())

    /** Success(true) asks the list to scroll to the newest comment (after the user posted one). */
    val scrollResource = MutableLiveData<Resource<Boolean>>()

    /** Fires after the user's comment was posted. */
    val commentPostedEvent = SingleLiveEvent<Boolean>()

    /** True when the last posted comment started the thread (the listing had no comments). */
    val newCommentState = MutableStateFlow(false)

    /** The listing's address for the header, once the thread is loaded. */
    val listingAddress: LiveData<String?> = MutableLiveData()

    /** The text being written in the comment bar. */
    val commentText = MutableLiveData("")

    /** What the screen hands back to its caller: the count and whether comments were read or changed. */
    var commentCount = 0
        private set
    var commentsRead = false
        private set
    var commentsUpdated = false
        private set

    private var comments: List<Comment> = emptyList()
    private var collectionId: String? = boardId.ifEmpty { null }
    private var polling: Job? = null

    init {
        fetchComments()
    }

    fun fetchComments(isRefreshing: Boolean = false) {
        viewModelScope.launch { load(isRefreshing) }
    }

    private suspend fun load(isRefreshing: Boolean) {
        if (listingId == null) return loadDiscussion(isRefreshing)
        val found = try {
            findListing()
        } catch (e: Exception) {
            if (!isRefreshing) commentsResource.value = Resource.error(e)
            return
        }
        val listingComments = found?.second.orEmpty()
        if (listingComments.any { it.isNewComment == true }) commentsRead = true
        comments = listingComments.mapNotNull { it.comment }.sortedBy { it.createdAt ?: 0L }
        commentCount = comments.size
        commentsResource.value = Resource.success(CommentThreadModel.fromComments(comments, currentUser) to isRefreshing)
    }

    private suspend fun loadDiscussion(isRefreshing: Boolean) {
        val request = GetCollectionRequest(collectionId = boardId, collectionQuery = GetCollectionCollectionModelQuery(includeDiscussions = true))
        val discussions = try {
            (call(collectionsQueryService.getCollection(request)) as? GetCollectionResponse)?.collection?.discussions.orEmpty()
        } catch (e: Exception) {
            if (!isRefreshing) commentsResource.value = Resource.error(e)
            return
        }.sortedBy { it.createdAt ?: 0L }
        commentCount = discussions.size
        commentsResource.value = Resource.success(CommentThreadModel.fromDiscussions(discussions, null, currentUser) to isRefreshing)
    }

    /**
     * The thread's listing among the commented listings (page by page): its collection and its
     * comments; null when the listing has no comments yet.
     */
    private suspend fun findListing(): Pair<String?, List<ListingComment>?>? {
        val filters = collectionId?.let { TripleSetHolder(secondSet = setOf(it)) }
        var offset = 0
        while (true) {
            val found: List<Triple<String?, String?, List<ListingComment>?>>
            val total: Int
            if (dealId.isNotEmpty()) {
                val res = commentsRepository.getClientCommentListings(dealId, offset, PAGE, CommentsSortParams(0), filters)
                if (res.status == Resource.Status.ERROR) throw res.error ?: IllegalStateException("comments not loaded")
                val data: GetClientCommentListingsResponse? = res.data
                found = data?.listings.orEmpty().map { Triple(it.listingId, it.collectionId, it.comments) }
                total = data?.totalResults ?: 0
                (listingAddress as MutableLiveData).value = data?.listings?.firstOrNull { it.listingId == listingId }
                    ?.listingData?.location?.prettyAddress ?: listingAddress.value
            } else {
                val res = commentsRepository.getConsumerCommentListings(offset, PAGE, CommentsSortParams(0), filters)
                if (res.status == Resource.Status.ERROR) throw res.error ?: IllegalStateException("comments not loaded")
                val data: GetConsumerCommentListingsResponse? = res.data
                found = data?.listings.orEmpty().map { Triple(it.listingID, it.collectionID, it.comments) }
                total = data?.totalResults ?: 0
                (listingAddress as MutableLiveData).value = data?.listings?.firstOrNull { it.listingID == listingId }
                    ?.listingData?.location?.prettyAddress ?: listingAddress.value
            }
            found.firstOrNull { it.first == listingId }?.let {
                collectionId = collectionId ?: it.second
                return it.second to it.third
            }
            offset += found.size
            if (found.isEmpty() || offset >= total) return null
        }
    }

    /** Posts the comment bar's text to the listing in the thread's collection. */
    fun postComment() {
        val content = commentText.value?.trim().orEmpty()
        val collection = collectionId
        if (content.isEmpty() || collection == null) return
        val startsThread = commentCount == 0
        viewModelScope.launch {
            val request = CreateCollectionsListingsCommentsRequest().apply {
                collectionListingComments = listOf(CreateCollectionListingCommentModel().apply {
                    collectionID = collection
                    listingID = listingId
                    this.content = content
                })
                isMobileApp = true
            }
            try {
                call(listingCommentsApi.createListingComment(request, null))
            } catch (e: Exception) {
                commentsResource.value = Resource.error(e)
                return@launch
            }
            commentText.value = ""
            commentsUpdated = true
            newCommentState.value = startsThread
            load(isRefreshing = false)
            scrollResource.value = Resource.success(true)
            commentPostedEvent.value = true
        }
    }

    /** Deletes the comment shown at [position] (a row of the thread). */
    fun deleteComment(position: Int) {
        val rowCommentId = commentsResource.value?.data?.first?.getOrNull(position)?.commentId
        val comment = comments.firstOrNull { it.commentID == rowCommentId } ?: return
        viewModelScope.launch {
            val request = DeleteCollectionListingCommentRequest().apply {
                collectionId = this@CommentsThreadViewModel.collectionId
                commentId = comment.commentID
                listingId = this@CommentsThreadViewModel.listingId
            }
            try {
                call(listingCommentsApi.deleteListingComment(request, null))
            } catch (e: Exception) {
                commentsResource.value = Resource.error(e)
                return@launch
            }
            commentsUpdated = true
            load(isRefreshing = true)
        }
    }

    fun showPostedFeedback(activity: Activity) {
        Toast.makeText(activity, R.string.comment_posted, Toast.LENGTH_SHORT).show()
    }

    /** While the screen shows, the thread is reloaded every [POLL_MS] to bring in new comments. */
    fun resume() {
        if (polling?.isActive == true) return
        polling = viewModelScope.launch {
            while (isActive) {
                delay(POLL_MS)
                load(isRefreshing = true)
            }
        }
    }

    fun pause() {
        polling?.cancel()
        polling = null
    }

    private suspend fun call(observable: snail.Observable<*>): Any? = suspendCancellableCoroutine { ctn ->
        observable.subscribe(
            onNext = { if (ctn.isActive) ctn.resume((it as? ClientResponse<*>)?.result) },
            onError = { if (ctn.isActive) ctn.resumeWith(Result.failure(it)) }
        )
    }

    private companion object {
        const val PAGE = 50
        const val POLL_MS = 10_000L
    }
}
