package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page of a list when the user scrolls near its end: onLoadMore runs once the
 * last visible row comes within [visibleThreshold] rows of the end, then not again until the list
 * has grown. Pages count from 0 (the page shown first).
 */
abstract class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int = 5
) : RecyclerView.OnScrollListener() {

    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true

    /** Load page [page] of the list shown in [view]. */
    abstract fun onLoadMore(page: Int, view: RecyclerView)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        // A shorter list than before means it was replaced: start counting again.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (!loading && lastVisible + visibleThreshold > totalItemCount) {
            currentPage++
            loading = true
            onLoadMore(currentPage, recyclerView)
        }
    }

    /** Forgets the pages loaded, for a list that starts again from its first page. */
    fun resetState() {
        currentPage = 0
        previousTotalItemCount = 0
        loading = true
    }
}
