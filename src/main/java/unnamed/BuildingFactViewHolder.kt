package unnamed

import com.cydevex.compass.R

/** The rows of the building facts sheet: the layout of each view type. */
object BuildingFactViewHolder {
    fun viewHolderMap(): Map<Int, Int> = mapOf(
        0 to R.layout.sticky_list_section,
        1 to R.layout.list_item_building_facts
    )
}
