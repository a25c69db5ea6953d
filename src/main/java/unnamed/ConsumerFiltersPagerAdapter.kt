package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cydevex.compass.fragments.ConsumerFiltersFragment
import com.cydevex.compass.models.ListUpdateInfo

/**
 * The pages of the consumer filters screen (buy, rent), each the list of filter rows. Each page is
 * made anew with the arguments of its one in [pages]; the pager keeps it, and restores it when the
 * activity is recreated, under the tag "f" + its position.
 */
class ConsumerFiltersPagerAdapter(
    private val activity: FragmentActivity,
    private val pages: List<ConsumerFiltersFragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = ConsumerFiltersFragment.newInstance(pages[position].arguments)

    private fun page(position: Int) = activity.supportFragmentManager.findFragmentByTag("f$position") as? ConsumerFiltersFragment

    /** The page at [position] is shown: its rows are drawn again from the current cells. */
    fun setSelectedTab(position: Int) {
        page(position)?.refreshCells()
    }

    /** Redraws the row that [listUpdateInfo] names on the page at [position]. */
    fun updateItem(position: Int, listUpdateInfo: ListUpdateInfo) {
        page(position)?.applyListUpdate(listUpdateInfo)
    }
}
