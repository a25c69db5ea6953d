package com.cydevex.compass.tasksharing.helpers.views

import androidx.recyclerview.widget.RecyclerView

/**
 * Creates a scroll listener that calls [onLoadMore] when more items should be loaded
 */
fun createLoadMoreListener(
    recyclerview: RecyclerView, onLoadMore: () -> Unit
): RecyclerView.OnScrollListener {
    // The layoutManager must be set before this call; the listener casts it to
    // LinearLayoutManager, so null or another type throws.
    return LoadMoreScrollListener(onLoadMore, recyclerview.layoutManager)
}
