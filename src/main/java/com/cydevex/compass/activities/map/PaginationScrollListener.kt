/*
 * Loads more listings through the ViewModel each time EndlessScrollListener calls onLoadMore. The
 * page number and view are not used.
 */
package com.cydevex.compass.activities.map

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.EndlessScrollListener

class PaginationScrollListener(
    layoutManager: LinearLayoutManager,
    private val activity: BuildingActivity
) : EndlessScrollListener(layoutManager) {
    override fun onLoadMore(page: Int, view: RecyclerView) {
        activity.viewModel.loadListings()
    }
}
