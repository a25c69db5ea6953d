/*
 * Holds the state of a dashboard comments section. It builds a list of comment items and two
 * counts from a preloaded aggregation, exposes them as LiveData, and reloads all three from the
 * repository when a comment thread reports changes. Each listing becomes one item, made from its
 * first comment and its listing data. A click on a thread opens an activity through the result
 * launcher, and that activity's result starts refreshComments. The refresh fetches the first page
 * in a coroutine and replaces the values only when the request succeeds.
 */
package com.cydevex.compass.clientDashboard.viewModels

import android.content.Intent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import com.cydevex.compass.activities.collections.CommentsThreadActivity
import com.cydevex.compass.clientDashboard.fragments.ClientDashboardFragmentDirections
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.corelibrary.models.Resource
import com.cydevex.router.models.nav.CommentsActivityNavData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.SectionViewModel
import unnamed.CommentItem
import com.cydevex.compass.clientDashboard.data.repositories.CommentsRepository
import unnamed.ClientDashboardAggregation
import unnamed.CommentsSortParams
import androidx.lifecycle.MutableLiveData
import unnamed.navigateSafely

/**
 * Backs the dashboard comments section. A null or empty dealId selects the consumer responses
 * and requests; any other value selects the client ones.
 */
class CommentsSectionViewModel(
    val dealId: String?,
    private val agentId: String?,
    private val commentsResult: ClientDashboardAggregation?,
    private val commentsRepository: CommentsRepository,
    private val resultLauncher: StartForResult?,
    private val viewModelScope: CoroutineScope
) : SectionViewModel() {

    /**
     * Starts at totalUnreadCommentListings from the selected branch, and each refresh writes the
     * same field. For example, an aggregation with 2 unread listings and 5 total results starts
     * this at 2. A missing aggregation or branch gives 0.
     */
    private val commentCount = MutableLiveData(
        if (dealId.isNullOrEmpty()) {
            commentsResult?.consumerComments?.totalUnreadCommentListings ?: 0
        } else {
            commentsResult?.clientComments?.totalUnreadCommentListings ?: 0
        }
    )

    val commentCountData: LiveData<Int> = commentCount

    /**
     * Holds totalResults from the selected branch, so with the example above it starts at 5.
     * Callers read it through getUnreadCount.
     */
    private val unreadCount = MutableLiveData(
        if (dealId.isNullOrEmpty()) {
            commentsResult?.consumerComments?.totalResults ?: 0
        } else {
            commentsResult?.clientComments?.totalResults ?: 0
        }
    )

    /**
     * Built once at construction from the preloaded aggregation, so the section shows data before
     * any network call. Each successful refresh replaces the whole list.
     */
    private val comments: MutableLiveData<List<CommentItem>> = MutableLiveData(
        if (dealId.isNullOrEmpty()) {
            createConsumerComments()
        } else {
            createClientComments()
        }
    )

    val commentsData: LiveData<List<CommentItem>> = comments

    /**
     * Passes "home_tab" as the source, along with the agent id and dealId, to the comments
     * section destination.
     */
    val onNavigateToComments: (View) -> Unit = { view ->
        view.findNavController().navigateSafely(
            ClientDashboardFragmentDirections.toCommentsAction(dealId, "home_tab", agentId)
        )
    }

    /**
     * The arguments are the view, the listing id, an ignored value and the item's list position.
     * Without a result launcher the click does nothing, because the refresh depends on the
     * returned result.
     */
    val onCommentThreadClick: (View, String?, String?, Int) -> Unit =
        { view, listingId, _, position ->
        if (resultLauncher != null) {
            val intent = Intent(view.context, CommentsThreadActivity::class.java)
            // product and productPage follow the same dealId rule as the rest of the class, so a
            // thread opened from the consumer section carries the consumer dashboard values.
            intent.putExtra(
                "data",
                CommentsActivityNavData(
                    listingId = listingId,
                    listItemPosition = position,
                    product = if (dealId.isNullOrEmpty()) "consumer_dashboard" else "client_dashboard",
                    productPage = if (dealId.isNullOrEmpty()) "consumer_dashboard_home" else "client_dashboard_home",
                    productPath = "comments_section",
                    dealId = dealId,
                    isClientDashboardFlow = true
                )
            )

            // The section reloads only when the thread reports that comments were updated or read.
            // A null result, or neither flag set, leaves the current values in place.
            resultLauncher.launch(intent) { result ->
                if (result?.getBoolean("comments_updated") == true || result?.getBoolean("comments_read") == true) {
                    refreshComments()
                }
            }
        }
    }

    /**
     * Keeps only listings that have at least one comment and non-null listing data, and uses the
     * first comment for the item. A listing with an empty comments list or null listingData is
     * dropped.
     */
    private fun createClientComments() = mutableListOf<CommentItem>().apply {
        commentsResult?.clientComments?.listings?.forEach { listing ->
            listing.comments?.firstOrNull()?.let { comment ->
                listing.listingData?.let { processedListing ->
                    add(
                        CommentItem(
                            id = listing.listingId,
                            comment = comment,
                            processedListing = processedListing
                        )
                    )
                }
            }
        }
    }

    /**
     * Works like createClientComments but reads the consumer branch, whose model exposes the id as
     * listingID.
     */
    private fun createConsumerComments() = mutableListOf<CommentItem>().apply {
        commentsResult?.consumerComments?.listings?.forEach { listing ->
            listing.comments?.firstOrNull()?.let { comment ->
                listing.listingData?.let { processedListing ->
                    add(
                        CommentItem(
                            id = listing.listingID,
                            comment = comment,
                            processedListing = processedListing
                        )
                    )
                }
            }
        }
    }

    /**
     * Public, so the host can call it directly as well as through the thread result callback.
     */
    fun refreshComments() {
        if (dealId.isNullOrEmpty()) {
            refreshConsumerComments()
        } else {
            refreshClientComments()
        }
    }

    private fun refreshClientComments() {
        // The setValue calls below must run on the main thread, so the supplied scope has to
        // dispatch there.
        viewModelScope.launch {
            // Always requests the first page, at offset 0, with a limit of three, sort parameter 0
            // and no filters.
            val result =
                commentsRepository.getClientCommentListings(
                    dealId = dealId,
                    offset = 0,
                    limit = 3,
                    sortParams = CommentsSortParams(0),
                    filters = null
                )


            // Any other status leaves all three values unchanged, and no error is exposed.
            if (result.status == Resource.Status.SUCCESS) {
                val newComments = mutableListOf<CommentItem>()
                val clientResponse =
                    result.data
                clientResponse?.listings?.forEach { listing ->
                    listing.comments?.firstOrNull()?.let { comment ->
                        listing.listingData?.let { processedListing ->
                            newComments.add(
                                CommentItem(
                                    id = listing.listingId,
                                    comment = comment,
                                    processedListing = processedListing
                                )
                            )
                        }
                    }
                }

                // The list and both counts are written from the same response, so they stay
                // consistent with each other.
                commentCount.setValue(result.data?.totalUnreadCommentListings ?: 0)
                comments.setValue(newComments)
                unreadCount.setValue(
                    result.data
                        ?.totalResults ?: 0
                )
            }
        }
    }

    private fun refreshConsumerComments() {
        viewModelScope.launch {
            // Unlike the client request, this call takes no dealId.
            val result =
                commentsRepository.getConsumerCommentListings(
                    offset = 0,
                    limit = 3,
                    sortParams = CommentsSortParams(0),
                    filters = null
                )


            // Mirrors the client branch: same paging, same skipping of listings without a comment
            // or listing data, and the same no-op on failure.
            if (result.status == Resource.Status.SUCCESS) {
                val newComments = mutableListOf<CommentItem>()
                val consumerResponse =
                    result.data
                consumerResponse?.listings?.forEach { listing ->
                    listing.comments?.firstOrNull()?.let { comment ->
                        listing.listingData?.let { processedListing ->
                            newComments.add(
                                CommentItem(
                                    id = listing.listingID,
                                    comment = comment,
                                    processedListing = processedListing
                                )
                            )
                        }
                    }
                }

                commentCount.setValue(result.data?.totalUnreadCommentListings ?: 0)
                comments.setValue(newComments)
                unreadCount.setValue(
                    result.data
                        ?.totalResults ?: 0
                )
            }
        }
    }

    /**
     * Returns the mutable holder itself, so callers can also write to it. It holds the
     * totalResults value.
     */
    fun getUnreadCount(): MutableLiveData<Int> {
        return unreadCount
    }

    companion object {
        /**
         * Uses only the preloaded aggregation and the same dealId rule to decide whether the
         * section has anything to show. For example, totalResults of 5 gives true, while 0, a
         * missing aggregation or a missing branch gives false.
         */
        fun hasComments(
            dealId: String?,
            commentsResult: ClientDashboardAggregation?
        ): Boolean {
            val count = if (dealId.isNullOrEmpty()) {
                commentsResult?.consumerComments?.totalResults
            } else {
                commentsResult?.clientComments?.totalResults
            }
            return (count ?: 0) > 0
        }
    }
}
