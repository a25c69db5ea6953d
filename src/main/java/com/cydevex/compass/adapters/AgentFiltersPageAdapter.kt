package com.cydevex.compass.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cydevex.compass.fragments.AgentFiltersFragment
import com.cydevex.compass.models.ListUpdateInfo

/** The pages of the agent filters screen (buy, rent; one page for market watch), each a list of filters. */
class AgentFiltersPageAdapter(
    activity: FragmentActivity,
    private val pages: List<AgentFiltersFragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]

    /** Shows [filterWrappers] on the page at [index]; an index without a page is ignored. */
    fun setFilters(index: Int, filterWrappers: List<*>) {
        pages.getOrNull(index)?.updateFilters(filterWrappers)
    }

    /** Redraws the row that [listUpdateInfo] names on the page at [index]. */
    fun updateList(index: Int, listUpdateInfo: ListUpdateInfo) {
        pages.getOrNull(index)?.applyListUpdate(listUpdateInfo)
    }
}
