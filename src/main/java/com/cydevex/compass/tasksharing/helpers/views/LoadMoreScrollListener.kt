/*
 * Adapts EndlessScrollListener to a no-argument callback and drops the page number and view that
 * it reports. The layout manager is cast to LinearLayoutManager at construction, so a null or any
 * other manager throws there.
 */
package com.cydevex.compass.tasksharing.helpers.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.EndlessScrollListener

class LoadMoreScrollListener(

    private val onLoadMore: () -> Unit, layoutManager: RecyclerView.LayoutManager?
) :
    EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun onLoadMore(page: Int, view: RecyclerView) {
        onLoadMore.invoke()
    }
}
