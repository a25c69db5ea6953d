package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cydevex.compass.fragments.ConsumerFiltersFragment
import com.cydevex.compass.models.ListUpdateInfo

/** The pages of the consumer filters screen (buy, rent), each the list of filter rows. */
class ConsumerFiltersPagerAdapter(
    activity: FragmentActivity,
    private val pages: List<ConsumerFiltersFragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]

    /** The page at [position] is shown: its rows are drawn again from the current cells. */
    fun setSelectedTab(position: Int) {
        pages.getOrNull(position)?.refreshCells()
    }

    /** Redraws the row that [listUpdateInfo] names on the page at [position]. */
    fun updateItem(position: Int, listUpdateInfo: ListUpdateInfo) {
        pages.getOrNull(position)?.applyListUpdate(listUpdateInfo)
    }
}
